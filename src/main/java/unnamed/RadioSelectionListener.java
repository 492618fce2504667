/*
 * Reports a user's radio choice to the delegate's listener as the field's input id and the String
 * tag of the checked button.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioInputAdapterDelegate delegate;
    public final FormRadioFieldView field;

    public RadioSelectionListener(FormRadioFieldView formRadioField, RadioInputAdapterDelegate radioInputAdapterDelegate) {
        this.field = formRadioField;
        this.delegate = radioInputAdapterDelegate;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        radioGroup.getClass();
        // When the check is cleared, RadioGroup passes -1, the lookup finds nothing and nothing is
        // reported.
        View view = (RadioButton) radioGroup.findViewById(i);
        String str = null;
        Object tag;
        if (view != null) {
            tag = view.getTag();
        } else {
            tag = null;
        }
        if (tag instanceof String) {
            str = (String) tag;
        }
        // Non-String tags are dropped, and a value equal to the current selection is not reported
        // again.
        if (str != null && !str.equals(this.field.getSelectedValue())) {
            this.delegate.getListener().invoke(this.field.getInputId(), str);
        }
    }
}
