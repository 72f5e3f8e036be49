package com.config.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * What:验证码时间倒计时
 */
public class CountDownUtil extends CountDownTimer {

    private Button mTextView ;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *   to {@link #start()} until the countdown is done and {@link #onFinish()}
     *    is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountDownUtil(long millisInFuture, long countDownInterval,Button textView) {
        // The button is held for the timer's whole life, so every tick and the finish touch it
        // directly; it must outlive the countdown or the timer must be cancelled.
        super(millisInFuture, countDownInterval);
        mTextView = textView ;
    }

    @Override
    public void onFinish() {
        // Re-enables the button here; clickable is never set to false in this class, so whoever
        // starts the timer is expected to disable it.
        mTextView.setClickable(true);
        mTextView.setBackgroundColor(Color.parseColor("#4CB9E4"));
        mTextView.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only the seconds remain visible, e.g. 59500 ms left gives "59秒".
        mTextView.setText(getIntervalUpdateTime(millisUntilFinished) + "");
    }


    /**
     * 格式化剩余时间，只保留秒数
     */
    public String getIntervalUpdateTime(long intervalTime) {
        StringBuilder stringBuilder = new StringBuilder();

        // Integer division truncates, so 1999 ms shows as 1 second and the last tick before finish
        // can show 0.
        long interval = intervalTime / 1000;
        // Days, hours and minutes are stripped off and discarded, so 61000 ms shows "1秒", not 61
        // seconds.
        if (interval >= 86400) {
            int days = (int) (interval / 86400);
            interval -= days * 86400L;
        }
        if (interval >= 3600) {
            int hours = (int) (interval / 3600);
            interval -= hours * 3600L;
        }

        if (interval >= 60) {
            int minutes = (int) (interval / 60);
            interval -= minutes * 60L;
        }
        int detailSecond = 0;
        if (interval >= 0) {
            detailSecond = (int) interval;
        }

        stringBuilder.setLength(0);

        if (detailSecond >= 0) {
            stringBuilder.append(detailSecond).append("秒");
        }
        return stringBuilder.toString();
    }


}
