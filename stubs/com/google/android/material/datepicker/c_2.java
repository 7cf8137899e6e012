// Stand-in for Material's date-input focus listener: clears the focus of every other field when one gains it.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.EditText;

public class c_2 implements View.OnFocusChangeListener {
    public final EditText[] editTexts;

    public c_2(EditText[] editTexts) {
        this.editTexts = editTexts;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        view.clearFocus();
    }
}
