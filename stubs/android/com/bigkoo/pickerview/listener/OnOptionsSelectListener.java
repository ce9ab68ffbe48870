package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Replacement for Android-PickerView's OnOptionsSelectListener (not served for the support
 * library): gets the chosen positions of an OptionsPickerView (one list here: options2 and
 * options3 are 0) and the confirm button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
