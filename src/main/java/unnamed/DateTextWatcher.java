/*
 * Passes the dates parsed from a text field into a shared controller. One callback clears the
 * controller's stored date to null, the other stores the given date, and both then call
 * controller.b with the start and end layouts and the validator.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateTextWatcher extends com.google.android.material.datepicker.b {
    public final t6a controller;
    public final TextInputLayout startLayout;
    public final TextInputLayout endLayout;
    public final i38$a validator;

    public DateTextWatcher(t6a controller, String pattern, SimpleDateFormat format, TextInputLayout textInputLayout, com.google.android.material.datepicker.a constraints, TextInputLayout startLayout, TextInputLayout endLayout, i38$a validator) {
        super(pattern, format, textInputLayout, constraints);
        this.controller = controller;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.validator = validator;
    }

    @Override // com.google.android.material.datepicker.b
    public final void a() {
        // The date is written before controller.b runs, so b always sees this field's latest
        // value.
        this.controller.e = null;
        this.controller.b(this.startLayout, this.endLayout, this.validator);
    }

    @Override // com.google.android.material.datepicker.b
    public final void b(Long date) {
        this.controller.e = date;
        this.controller.b(this.startLayout, this.endLayout, this.validator);
    }
}
