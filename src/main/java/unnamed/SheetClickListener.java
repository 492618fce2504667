/*
 * Click listener shared by several SfxGeneratorFragment controls. The byte given at construction
 * picks the action: going back, toggling the sheet height, toggling looping in the view model, or
 * starting generation.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class SheetClickListener implements View.OnClickListener {
    public final byte kind;
    public final SfxGeneratorFragment fragment;

    public SheetClickListener(SfxGeneratorFragment sfxGeneratorFragment, byte b) {
        this.kind = b;
        this.fragment = sfxGeneratorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        SfxGeneratorFragment sfxGeneratorFragment = this.fragment;
        // Kind 0 goes back, 1 toggles the sheet and 2 sends the loop event; 3 or any other value
        // falls through to onGenerateClicked.
        switch (b) {
            case 0:
                sfxGeneratorFragment.requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 1:
                AnimatedHeightHost.SheetState sheetState = sfxGeneratorFragment.sheetState;
                switch (sheetState) {
                    // From EXPANDED, the keyboard is hidden and input focus is dropped before
                    // collapsing to NORMAL; every other state expands instead.
                    case EXPANDED:
                        ColorResolver.hideKeyboard(sfxGeneratorFragment);
                        ViewBindings3 binding = sfxGeneratorFragment.binding2;
                        ((EditText) binding.inputView).clearFocus();
                        sfxGeneratorFragment.setSheetState(AnimatedHeightHost.SheetState.NORMAL);
                        return;
                }
                sfxGeneratorFragment.setSheetState(AnimatedHeightHost.SheetState.EXPANDED);
                return;
            case 2:
                sfxGeneratorFragment.getViewModel().onEvent(SfxGeneratorViewModel.UiEvent.LoopToggled.INSTANCE);
                return;
            default:
                sfxGeneratorFragment.onGenerateClicked();
                return;
        }
    }
}
