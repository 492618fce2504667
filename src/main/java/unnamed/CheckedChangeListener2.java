/*
 * One checked-change listener class serves two kinds of switch, chosen by the kind byte; first and
 * second hold the objects for that kind and are cast on every event.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {

    public final byte kind;
    public final Object first;
    public final Object second;

    public CheckedChangeListener2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                FormSwitchFieldItem formSwitchFieldItem = (FormSwitchFieldItem) this.first;
                FormSwitchFieldDelegate formSwitchFieldDelegate = (FormSwitchFieldDelegate) this.second;
                // Kind 0 forwards the item's inputId and the new state only when the state differs
                // from the item's stored checked flag, so setting the switch to the value the item
                // already holds triggers no callback.
                if (z != formSwitchFieldItem.checked) {
                    formSwitchFieldDelegate.callback.invoke(formSwitchFieldItem.inputId, Boolean.valueOf(z));
                    return;
                }
                return;
            default:
                // Any kind other than 0 ignores the new state and passes the option view to the
                // listener's callback.
                SwitchOptionListener switchOptionListener = (SwitchOptionListener) this.first;
                SwitchOptionView switchOptionView = (SwitchOptionView) this.second;
                switchOptionListener.callback.invoke(switchOptionView);
                return;
        }
    }
}
