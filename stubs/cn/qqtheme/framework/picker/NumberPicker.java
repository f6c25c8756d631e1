// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.NumberPicker (not served by any
// registry here): an OptionPicker whose options are the whole numbers of a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class NumberPicker extends OptionPicker {

    public NumberPicker(Activity activity) {
        super(activity, new String[0]);
    }

    /** Options startNumber..endNumber, both included. */
    public void setRange(int startNumber, int endNumber) {
        options.clear();
        for (int i = startNumber; i <= endNumber; i++) {
            options.add(String.valueOf(i));
        }
        selectedIndex = 0;
    }

    /** Selects the option equal to number; a number outside the range leaves the selection. */
    public void setSelectedItem(int number) {
        int index = options.indexOf(String.valueOf(number));
        if (index >= 0) {
            selectedIndex = index;
        }
    }
}
