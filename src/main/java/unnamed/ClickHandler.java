package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * kind 0 toggles the expand mode, and any other kind calls onActionClick().
 */
public final class ClickHandler implements View.OnClickListener {
    public final AiGenerationFragment owner;
    public final byte kind;

    public ClickHandler(AiGenerationFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AiGenerationFragment owner = this.owner;

                // Leaving EXPANDED hides the keyboard and clears the input focus before switching
                // to NORMAL. Every other mode switches to EXPANDED.
                switch (owner.expandMode) {
                    case EXPANDED:{
                        ToastUtils.hideKeyboard(owner);
                        ScreenViewHolder screenViewHolder = owner.viewHolder;
                        ((EditText) screenViewHolder.inputField).clearFocus();
                        owner.setExpandMode(ExpandState.Mode.NORMAL);
                        return;
                    }
                    default:
                        owner.setExpandMode(ExpandState.Mode.EXPANDED);
                        return;
                }
            // Every path in case 0 returns, so it never falls through into this branch.
            default:
                AiGenerationFragment owner2 = this.owner;
                owner2.onActionClick();
        }
    }
}
