/*
 * Handles key presses for one of two hosts chosen by kind. With kind 0 the host is the two-factor
 * screen, where key code 67 on press-down erases the last entered character. With any other kind
 * the host is the collection dialog, where key code 66 on release submits it.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public final class CodeFieldKeyListener implements View.OnKeyListener {

    public final byte kind;
    public final androidx.fragment.app.Fragment host;

    public CodeFieldKeyListener(androidx.fragment.app.Fragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                TwoFactorAuthFragment fragment = (TwoFactorAuthFragment) host;
                // The key is consumed on press-down even when the code is empty; the release
                // returns false.
                if (keyCode == 67 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String code = fragment.getEnteredCode();
                    if (code.length() > 0) {
                        // length minus one indexes the field holding the last character, e.g. code
                        // 123 clears and selects field 2, and the view model then receives 12.
                        int currentIndex = code.length() - 1;
                        List list = fragment.codeFields;
                        if (list != null) {
                            ((EditText) list.get(currentIndex)).setText("");
                            fragment.selectCodeField(currentIndex);
                            String updatedCode = fragment.getEnteredCode();
                            fragment.getViewModel().onEvent(new TwoFactorViewModel.Event.CodeChanged(updatedCode));
                        } else {
                            // An unset field list ends in an exception instead of a silent skip.
                            ObjectUtilsKt.throwUninitialized("codeFields");
                            throw null;
                        }
                    }
                    return true;
                }
                return false;
            default:
                CreateCollectionDialog dialog = (CreateCollectionDialog) host;
                // Hides the keyboard before submitting; other keys and press-down return false so
                // default handling continues.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_UP) {
                    Context context = dialog.requireContext();
                    context.getClass();
                    ViewExtensionsKt.hideKeyboard(view, context);
                    dialog.submitCollection();
                    return true;
                }
                return false;
        }
    }
}
