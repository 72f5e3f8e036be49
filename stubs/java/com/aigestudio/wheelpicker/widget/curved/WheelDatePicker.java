// Stand-in for the WheelPicker library's date wheel (not served by any reachable registry).
package com.aigestudio.wheelpicker.widget.curved;

import android.content.Context;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

public class WheelDatePicker extends AbstractWheelPicker {

    public WheelDatePicker(Context context) {
        super(context);
    }

    /** Selects that day and reports it as "y-M-d". */
    public void setCurrentDate(int year, int month, int day) {
        select(day - 1, year + "-" + month + "-" + day);
    }
}
