/*
 * Handles two click actions on the two-factor screen, chosen by the kind byte. The first focuses
 * the code input field and posts a follow-up runnable to it. The second asks the view model to
 * validate the code, then hides the keyboard and clears the field's focus.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class SearchFieldClickListener implements View.OnClickListener {
    public final byte kind;
    public final TwoFactorAuthFragment fragment;

    public SearchFieldClickListener(TwoFactorAuthFragment twoFactorAuthFragment, byte b) {
        kind = b;
        fragment = twoFactorAuthFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Focus is requested first, and the runnable is posted to the field's queue, so it
                // runs only after this click handling returns.
                LayoutBinding layoutBinding = fragment.binding;
                layoutBinding.getClass();
                ((EditText) layoutBinding.listContainer).requestFocus();
                LayoutBinding layoutBinding2 = fragment.binding;
                layoutBinding2.getClass();
                ((EditText) layoutBinding2.listContainer).post(new SwitchRunnable(fragment, (byte) 11));
                break;
            default:
                // Validation is requested before the keyboard is hidden.
                fragment.getViewModel().onEvent(TwoFactorViewModel.Event.ValidateCode.INSTANCE);
                // requireContext requires the fragment to be attached.
                Object systemService = fragment.requireContext().getSystemService("input_method");
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                LayoutBinding layoutBinding3 = fragment.binding;
                layoutBinding3.getClass();
                // Hides the keyboard with the field's window token and no flags; focus is cleared
                // afterwards.
                inputMethodManager.hideSoftInputFromWindow(((EditText) layoutBinding3.listContainer).getWindowToken(), 0);
                LayoutBinding layoutBinding4 = fragment.binding;
                layoutBinding4.getClass();
                ((EditText) layoutBinding4.listContainer).clearFocus();
                break;
        }
    }
}
