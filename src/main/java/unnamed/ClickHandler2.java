/*
 * Routes clicks on a view to the VideoModifierScreen given at construction. onClick calls
 * owner.onActionClicked for kind 0 and for every other kind value alike, so the stored kind does
 * not change what a click does.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierScreen;

public final class ClickHandler2 implements View.OnClickListener {

    public final byte $kind;
    public final VideoModifierScreen owner;

    public ClickHandler2(VideoModifierScreen screen, byte b) {
        this.$kind = b;
        this.owner = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$kind) {
            case 0:
                this.owner.onActionClicked();
                break;
            default:
                this.owner.onActionClicked();
                break;
        }
    }
}
