/*
 * Serves as the focus listener for two fragments, with kind choosing how a focus change is
 * handled. Kind 0 passes the new focus state to the image generator's clear-button update. Any
 * other kind treats the fragment as the share bottom sheet and dismisses its popup when the field
 * loses focus.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final byte kind;
    public final Fragment fragment;

    public FocusChangeHandler(Fragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        byte kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ((ImageGeneratorFragment) fragment).updateClearButton(z);
                return;
            default:
                ShareProjectBottomSheet shareProjectBottomSheet = (ShareProjectBottomSheet) fragment;
                // Gaining focus does nothing here; only losing focus closes the popup.
                if (!z) {
                    PopupController popupController = shareProjectBottomSheet.emailInputWatcher;
                    // The popup reference can be null, and dismiss is skipped in that case.
                    if (popupController != null) {
                        popupController.dismiss();
                    }
                }
                return;
        }
    }
}
