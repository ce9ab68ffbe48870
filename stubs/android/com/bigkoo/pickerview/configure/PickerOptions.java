package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Replacement for Android-PickerView's PickerOptions (not served for the support library): the
 * settings a builder collects for its picker view. 0 colours/sizes mean the default.
 */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] label = new String[6];
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String title = "";
    public int titleSize;
    public int titleColor;
    public int submitColor;
    public int cancelColor;
    public int bgColor;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
