// Stand-in for the WheelPicker library (not served by any reachable registry): the listener setter the app calls.
package com.aigestudio.wheelpicker.core;

public interface IWheelPicker {

    void setOnWheelChangeListener(AbstractWheelPicker.OnWheelChangeListener listener);
}
