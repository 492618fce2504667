/*
 * Handles key presses for two fragments, chosen by a kind byte. Kind 0 turns backspace in a
 * multi-field code input into clearing the last filled field, moving focus there and sending the
 * shortened code to the view model. Any other kind hides the keyboard and saves a collection when
 * Enter is released. Returning true consumes the event, while false leaves it to the view.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public final class FragmentKeyListener implements View.OnKeyListener {
    public final byte kind;
    public final androidx.fragment.app.d fragment;

    public FragmentKeyListener(androidx.fragment.app.d fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        byte kind = this.kind;
        final androidx.fragment.app.d fragment = this.fragment;
        switch (kind) {
            case 0: {
                CodeInputFragment codeInputFragment = (CodeInputFragment) fragment;
                // Backspace pressed: clear the last filled field
                if (keyCode != 67 || event.getAction() != KeyEvent.ACTION_DOWN) {
                    // Acting only on key-down means one press clears one field, instead of acting
                    // again on key-up.
                    return false;
                }
                String code = codeInputFragment.getCode();
                // An empty code clears nothing but still consumes the event. The last index
                // assumes fields fill from the start: code "123" clears field 2.
                if (code.length() > 0) {
                    int lastIndex = code.length() - 1;
                    List codeFields = codeInputFragment.codeFields;
                    if (codeFields == null) {
                        Intrinsics.throwUninitialized("codeFields");
                        throw null;
                    }
                    ((EditText) codeFields.get(lastIndex)).setText("");
                    codeInputFragment.focusField(lastIndex);
                    // The code is read again after clearing, so the view model receives the
                    // shortened code.
                    String updatedCode = codeInputFragment.getCode();
                    codeInputFragment.getViewModel().onAction(new CodeInputViewModel.Action.CodeChanged(updatedCode));
                }
                return true;
            }
            default: {
                EditCollectionFragment editCollectionFragment = (EditCollectionFragment) fragment;
                // Enter released: hide the keyboard and save
                if (keyCode != 66 || event.getAction() != KeyEvent.ACTION_UP) {
                    // Key-down and other keys pass through, so the save runs once per Enter press.
                    return false;
                }
                view.getClass();
                Context context = editCollectionFragment.requireContext();
                context.getClass();
                ViewUtils2.hideKeyboard(view, context);
                editCollectionFragment.saveCollection();
                return true;
            }
        }
    }
}
