// Stand-in for the WheelPicker library (not served by any reachable registry): a view that holds one selected
// item, draws it, and tells its listener when it stops on an item. No touch scrolling: the item is chosen
// through the subclasses' setters.
package com.aigestudio.wheelpicker.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class AbstractWheelPicker extends View implements IWheelPicker {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnWheelChangeListener mListener;
    private String mCurrentText = "";
    private int mTextColor = Color.BLACK;
    private int mCurrentTextColor = Color.BLACK;
    private int mLabelColor = Color.BLACK;
    private int mItemSpace;

    public AbstractWheelPicker(Context context) {
        super(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(40);
    }

    @Override
    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        mListener = listener;
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setCurrentTextColor(int color) {
        mCurrentTextColor = color;
        invalidate();
    }

    public void setLabelColor(int color) {
        mLabelColor = color;
        invalidate();
    }

    public void setTextSize(int size) {
        mPaint.setTextSize(size);
        requestLayout();
    }

    public void setItemSpace(int space) {
        mItemSpace = space;
        requestLayout();
    }

    /** Selects the item, as the wheel does when it stops on it. */
    protected void select(int position, String text) {
        mCurrentText = text;
        invalidate();
        if (mListener != null) {
            mListener.onWheelSelected(position, text);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mPaint.getTextSize() * 3 + mItemSpace * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
        mPaint.setColor(mLabelColor);
        canvas.drawLine(getPaddingLeft(), y - mPaint.getTextSize() - mItemSpace / 2f,
                getWidth() - getPaddingRight(), y - mPaint.getTextSize() - mItemSpace / 2f, mPaint);
        mPaint.setColor(mCurrentText.isEmpty() ? mTextColor : mCurrentTextColor);
        canvas.drawText(mCurrentText, getWidth() / 2f, y, mPaint);
    }

    /**
     * Nothing in this stub calls onWheelScrollStateChanged, since the view cannot scroll; the
     * library's wheel reports its scroll states while it is turned.
     */
    public interface OnWheelChangeListener {
        void onWheelSelected(int position, String data);

        void onWheelScrollStateChanged(int state);
    }

    public static class SimpleWheelChangeListener implements OnWheelChangeListener {
        @Override
        public void onWheelSelected(int position, String data) {
        }

        @Override
        public void onWheelScrollStateChanged(int state) {
        }
    }
}
