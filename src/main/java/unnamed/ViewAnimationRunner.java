/*
 * Runnable whose kind byte picks one action on the stored view: kind 0 restores full opacity and
 * zero vertical offset, and any other kind passes the view to a static method of
 * InAppMessageImmersiveBaseView.
 */
package unnamed;

import android.view.View;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

public final class ViewAnimationRunner implements Runnable {
    public final byte kind;
    public final View view;

    public ViewAnimationRunner(View view, byte b) {
        this.kind = b;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Returns the view to its resting look, fully opaque and not shifted vertically.
                this.view.setAlpha(1.0f);
                this.view.setTranslationY(0.0f);
                return;
            default:
                InAppMessageImmersiveBaseView.e(this.view);
                return;
        }
    }
}
