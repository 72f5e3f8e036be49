/*
 * Lets the user pick a start and an end date-time in a dialog, with the choice driven by wheel
 * pickers. One of the two text fields is active (grey, held in mDateText), and wheel selections
 * rewrite only that field. Tapping a field makes it active and fills it with the current date and
 * time if it is empty. Each picker must be passed through setContentView, which places it in the
 * date or the time container. Confirm hands both texts to the sure listener; cancel notifies its
 * listener and then closes the dialog.
 */
package com.config.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;
import com.aigestudio.wheelpicker.core.IWheelPicker;
import com.aigestudio.wheelpicker.widget.curved.WheelDatePicker;
import com.aigestudio.wheelpicker.widget.curved.WheelTimePicker;
import com.wellafen.heyi365.shop.R;

public class
DialogUtil extends Dialog {

    private View root ;
    private IWheelPicker picker ;


    private TextView mSureText ;
    private TextView mCancleText ;
    private TextView mStartTimeText ;
    private TextView mEndTimeText ;

    private ViewGroup dateContainer;
    private ViewGroup timeContainer;

    private TextView mDateText ;
    private OnDialogSureListener mOnDialogSureListener = null ;
    private OnDialogCancleListener mOnDialogCancleListener = null ;

    private WheelDatePicker mWheelDatePicker = null ;
    private WheelTimePicker mWheelTimePicker = null ;

    /**
     * Sets up a dialog with no title and a transparent window that ignores touches outside it,
     * then inflates the layout whose containers later receive the pickers.
     */
    public DialogUtil(Activity context,String stime , String etime , WheelDatePicker wheelDatePicker , WheelTimePicker wheelTimePicker) {
        super(context);

        mWheelDatePicker = wheelDatePicker ;
        mWheelTimePicker = wheelTimePicker ;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        root = getLayoutInflater().inflate(R.layout.dialog, null);
        dateContainer = (ViewGroup) root.findViewById(R.id.m_dialog_datecontainer);
        timeContainer = (ViewGroup) root.findViewById(R.id.m_dialog_timecontainer);

        initView(stime,etime);
    }

    public void setOnDialogSureListener(OnDialogSureListener onDialogSureListener){
        this.mOnDialogSureListener = onDialogSureListener ;
    }

    public void setOnOnDialogCancleListener(OnDialogCancleListener onDialogCancleListener){
        this.mOnDialogCancleListener = onDialogCancleListener ;
    }

    private void initView(String sTime , String eTime) {

        mSureText = (TextView) root.findViewById(R.id.m_dialog_sure);
        mCancleText = (TextView) root.findViewById(R.id.m_dialog_cancel);

        mStartTimeText = (TextView) root.findViewById(R.id.m_dialog_start_time);
        mEndTimeText = (TextView) root.findViewById(R.id.m_dialog_end_time);

        mStartTimeText.setBackgroundColor(Color.rgb(228,228,228));
        // The start field is active when the dialog opens, so the first wheel changes go to it.
        mDateText = mStartTimeText ;

        mStartTimeText.setText(sTime);
        mEndTimeText.setText(eTime);

        mSureText.setOnClickListener(onClickListener);
        mCancleText.setOnClickListener(onClickListener);
        mStartTimeText.setOnClickListener(onClickListener);
        mEndTimeText.setOnClickListener(onClickListener);
    }

    @Override
    public void setContentView(View view) {
        // The content is always the inflated root, whatever view is passed; a view that is neither
        // picker type is just not added to any container.
        if (view instanceof WheelDatePicker) {
            picker = (IWheelPicker) view;

            picker.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
                @Override
                public void onWheelSelected(int position, String data) {
                    String str = FHelperUtil.getTextString(mDateText);
                    // With no space in the field, the whole text becomes the padded date;
                    // otherwise only the part before the first space is replaced. For example "D
                    // T" becomes "newD T".
                    if(str.indexOf(" ")==-1){
                        mDateText.setText(FHelperUtil.getZeroDate(data));
                    }else{
                        // 只替换日期部分，保留空格后的时间
                        mDateText.setText(FHelperUtil.getZeroDate(data) + " " + str.substring(str.indexOf(" ")+1, str.length()));
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });
            dateContainer.addView(view);
        } else if (view instanceof WheelTimePicker) {
            picker = (IWheelPicker) view;

            picker.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
                @Override
                public void onWheelSelected(int position, String data) {
                    // Rebuilds the active field from the part that getDateString returns for its
                    // current text, then a space, then the chosen time.
                    mDateText.setText(FHelperUtil.getDateString(FHelperUtil.getTextString(mDateText)," ",1)+" "+data);
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });
            timeContainer.addView(view);
        }
        super.setContentView(root);
    }



    /**
     * One listener handles all four views and tells them apart by id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.m_dialog_sure:
                    if(mOnDialogSureListener != null){
                        // Confirm does not close the dialog, and the texts are passed on even when
                        // empty.
                        mOnDialogSureListener.onSureClick(FHelperUtil.getTextString(mStartTimeText) , FHelperUtil.getTextString(mEndTimeText));
                    }
                    break ;
                case R.id.m_dialog_cancel:
                    if(mOnDialogCancleListener != null){
                        mOnDialogCancleListener.onCancleClick();
                    }
                    // The cancel listener runs before the dialog is cancelled, so it still sees
                    // the dialog open.
                    cancel();
                    break ;
                case R.id.m_dialog_start_time: {
                    // The grey and white backgrounds are swapped, and mDateText is pointed at this
                    // field so that later wheel selections write here.
                    mStartTimeText.setBackgroundColor(Color.rgb(228,228,228));
                    mEndTimeText.setBackgroundColor(Color.rgb(255,255,255));
                    mDateText = mStartTimeText ;

                    String startTime = FHelperUtil.getTextString(mStartTimeText);

                    // An empty start field is filled with the current date and time when it is
                    // selected, as the end field is.
                    if(startTime.isEmpty()){
                        // StringData is called twice and refills its shared list each time; index
                        // 1 is the date and index 2 is the time, for example "…-3-05" and "9:07".
                        String mDate = DataString.StringData().get(1) ;
                        String mTime = DataString.StringData().get(2) ;

                        mStartTimeText.setText(mDate+" "+mTime);
                    }
                    break ;
                }
                case R.id.m_dialog_end_time: {
                    mStartTimeText.setBackgroundColor(Color.rgb(255,255,255));
                    mEndTimeText.setBackgroundColor(Color.rgb(228,228,228));
                    // From here on, wheel selections change the end field.
                    mDateText = mEndTimeText ;

                    String endTime = FHelperUtil.getTextString(mEndTimeText);

                    if(endTime.isEmpty()){
                        String mDate = DataString.StringData().get(1) ;
                        String mTime = DataString.StringData().get(2) ;

                        mEndTimeText.setText(mDate+" "+mTime);
                    }
                    break ;
                }
            }
        }
    };

    /**
     * Receives the raw field texts, unvalidated and in start, end order.
     */
    public interface OnDialogSureListener{
        public void onSureClick(String startTime , String endTiem);
    }

    public interface OnDialogCancleListener{
        public void onCancleClick();
    }

    /**
     * Public wrapper that closes the dialog without notifying the cancel listener.
     */
    public void cancleDialog(){
        cancel();
    }
}
