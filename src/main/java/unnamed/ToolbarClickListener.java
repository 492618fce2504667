/*
 * Handles three click actions on the text-to-image input screen, picked by the kind byte. Kind 0
 * changes the input card's sheet state according to the screen mode. Kind 1 starts generation. Any
 * other kind leaves edit mode, or performs back navigation when not editing.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.tti.presentation.ui.TextToImageInputFragment;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;

public final class ToolbarClickListener implements View.OnClickListener {

    public final byte kind;
    public final TextToImageInputFragment presenter;

    public ToolbarClickListener(TextToImageInputFragment presenter, byte kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextToImageInputFragment screen = this.presenter;
        switch (this.kind) {
            case 0:
                int ordinal = screen.mode.ordinal();
                // Modes with ordinal 0 or 1 expand the card, and ordinal 2 shrinks it after
                // dropping the keyboard and prompt focus. Any other ordinal ends in the
                // no-branch-matched call.
                if (ordinal == 0 || ordinal == 1) {
                    screen.setCardState(AnimatedHeightHost.SheetState.EXPANDED);
                    return;
                }
                if (ordinal != 2) {
                    PaddingInsetsListener2.throwNoWhenBranchMatched();
                    return;
                }
                KeyboardUtils.hideKeyboard(screen);
                TtiHolder binding = screen.binding;
                // A null binding skips clearing the prompt focus, but the card state still
                // changes.
                if (binding != null) {
                    ((ReferenceEditText) binding.promptInput).clearFocus();
                }
                // While editing the card collapses; otherwise it returns to its normal height.
                screen.setCardState(screen.getViewModel().isEditing() ? AnimatedHeightHost.SheetState.COLLAPSED : AnimatedHeightHost.SheetState.NORMAL);
                return;
            case 1:
                screen.generate();
                return;
            default:
                // While editing, this click sends ExitEditMode and the screen stays open.
                if (screen.getViewModel().isEditing()) {
                    screen.getViewModel().onEvent(new TextToImageViewModel.Event.ExitEditMode());
                    return;
                } else {
                    // When not editing, the press is handed to the activity's
                    // OnBackPressedDispatcher.
                    screen.requireActivity().getOnBackPressedDispatcher().d();
                    return;
                }
        }
    }
}
