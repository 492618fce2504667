/*
 * Handles the search action of a text field by hiding the soft keyboard and clearing focus, which
 * consumes the event; any other action returns false and is left to default handling.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

public final class KeyboardDismissListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is the IME search action
        if (i != 3) {
            return false;
        }
        Context context = textView.getContext();
        ViewExtensionsKt.hideKeyboard(textView, context);
        textView.clearFocus();
        return true;
    }
}
