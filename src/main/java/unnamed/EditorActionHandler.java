/*
 * Handles IME editor actions for two fragments, chosen by mode. Mode 0 treats the search action or
 * an Enter key-down as a submit, which hides the keyboard and clears FolderContentFragment's
 * search focus. Any other mode responds only to the search action, by hiding the keyboard. The
 * return value reports whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
   public final byte mode;
   public final Fragment fragment;

   public EditorActionHandler(Fragment fragment, byte mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
      switch (this.mode) {
         case 0: {
            final FolderContentFragment folderContentFragment = (FolderContentFragment) this.fragment;
            boolean consume = false;
            // Search action or Enter key pressed down
            if (actionId == 3 || (keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
               consume = true;
               ToastUtils.hideKeyboard((Fragment) folderContentFragment);
               folderContentFragment.clearSearchFocus();
            }
            return consume;
         }
         default: {
            final ToggleBinder toggleBinder = (ToggleBinder) this.fragment;
            // An Enter press is not handled in this mode, so it returns false and stays with the
            // text view.
            final boolean b = actionId == 3;
            if (b) {
               ToastUtils.hideKeyboard((Fragment) toggleBinder);
            }
            return b;
         }
      }
   }
}
