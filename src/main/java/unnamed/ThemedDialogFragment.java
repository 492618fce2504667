/*
 * Dialog fragment that creates a ThemedDialog with its theme and adjusts that dialog according to
 * the DialogFragment style.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		return new ThemedDialog(getContext(), getTheme());
	}

	@Override
	public final void setupDialog(Dialog dialog, int i) {
		if (!(dialog instanceof ThemedDialog)) {
			super.setupDialog(dialog, i);
			return;
		}
		ThemedDialog themedDialog = (ThemedDialog) dialog;
		// STYLE_NO_TITLE and STYLE_NO_FRAME set behavior state 1. STYLE_NO_INPUT first blocks
		// focus and touch, then does the same. Any other style leaves the dialog unchanged.
		if (i != 1 && i != 2) {
			if (i != 3) {
				return;
			}
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}
		themedDialog.getBehavior().setState(1);
	}
}
