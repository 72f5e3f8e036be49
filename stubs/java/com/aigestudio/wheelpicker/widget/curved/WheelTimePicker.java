// Stand-in for the WheelPicker library's time wheel (not served by any reachable registry).
package com.aigestudio.wheelpicker.widget.curved;

import android.content.Context;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

public class WheelTimePicker extends AbstractWheelPicker {

    private int mDigitType = 1;

    public WheelTimePicker(Context context) {
        super(context);
    }

    /** 2: hours and minutes in two digits. */
    public void setDigitType(int type) {
        mDigitType = type;
    }

    /** Selects that time and reports it as "HH:mm" (two digits) or "H:mm". */
    public void setCurrentTime(int hour, int minute) {
        select(hour * 60 + minute, String.format(mDigitType == 2 ? "%02d:%02d" : "%d:%02d", hour, minute));
    }
}
