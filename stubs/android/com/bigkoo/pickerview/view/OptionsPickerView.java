package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Replacement for Android-PickerView's OptionsPickerView (not served for the support library): one
 * wheel of the items given to setPicker (shown by toString); the chosen position goes to the
 * OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;
    private int count;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel(0, 0, 0, null);
    }

    public void setPicker(List<T> items) {
        count = items.size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            // Items are always shown by String.valueOf, so a null item shows as "null"; the
            // library shows items that implement IPickerViewData by their getPickerViewText
            // instead.
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMaxValue(Math.max(0, count - 1));
        wheel.setDisplayedValues(count > 0 ? names : null);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit(View submit) {
        if (count > 0 && options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
        }
    }
}
