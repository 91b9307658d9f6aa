// Stand-in for material's MaterialTimePicker delayed lambda (obfuscated name; private in the served library): resets
// the checked state of the text input presenter after the view is laid out.
package com.google.android.material.timepicker;

public final class e_2 {
    public final TimePickerTextInputPresenter presenter;

    public e_2(TimePickerTextInputPresenter presenter) {
        this.presenter = presenter;
    }

    public void n() {
        presenter.resetChecked();
    }
}
