/*
 * Stops the refresh layout from taking a drag once the gesture moves at least as far sideways as
 * up or down, which leaves horizontal swipes to its children. The decision is made on the first
 * qualifying move, is held until the finger lifts or the gesture is cancelled, and is reset on
 * each new touch-down.
 */
package com.config.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 解决下拉刷新与横向滑动的冲突。
 */
public class SwipeRefreshLayoutUtil extends SwipeRefreshLayout {

    private float startX ;
    private float startY ;
    private boolean mIsVpDragger ;
    public SwipeRefreshLayoutUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction() ;
        switch (action){
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY() ;
                startX = ev.getX() ;
                mIsVpDragger = false ;
                break ;
            case MotionEvent.ACTION_MOVE:
                if(!mIsVpDragger){
                    final float mEndY = ev.getY();
                    final float mEndX = ev.getX() ;
                    final float distanceX = Math.abs(mEndX - startX) ;
                    final float distanceY = Math.abs(mEndY - startY) ;

                    // A tie counts as horizontal: dx 10 and dy 10 are not intercepted, and every
                    // later move in this gesture returns false.
                    if (distanceX >= distanceY){
                        mIsVpDragger = true ;
                        return false ;
                    }
                }else{
                    return false ;
                }
                break ;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false ;
                break ;
        }
        // Down events and mainly vertical moves reach the normal pull-to-refresh handling.
        return super.onInterceptTouchEvent(ev);
    }
}
