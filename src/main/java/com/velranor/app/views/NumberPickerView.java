/*
 * Extends NumberPicker with a way to swap the displayed strings and with a listener typed to this
 * class.
 */
package com.velranor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 数字滚轮：显示文字由 refreshByNewDisplayedValues 给出，值在 min 与 max 之间
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 换上新的显示文字，值的范围先置为 0 到 values.length - 1 */
    public void refreshByNewDisplayedValues(String[] values) {
        // Clearing the old strings first keeps NumberPicker from indexing the old array while the
        // range changes; for example, going from 3 to 5 items, max 4 would read past index 2 of
        // the old array.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Passes this NumberPickerView, not the base NumberPicker, to the caller's
                // listener.
                listener.onValueChange(NumberPickerView.this, oldVal, newVal);
            }
        });
    }

    /** 从 fromValue 滚到 toValue */
    public void smoothScrollToValue(int fromValue, int toValue) {
        setValue(toValue);
    }
}
