/*
 * Shows the controller's popup window and makes its content visible. It fades the content in when
 * the controller asks for animation and the anchor is laid out. Otherwise the content appears at
 * full opacity at once.
 */
package unnamed;

import android.view.View;

public final class PopupShowRunnable implements Runnable {
    public final PopupController controller;

    public PopupShowRunnable(PopupController popupController) {
        this.controller = popupController;
    }

    @Override
    public final void run() {
        PopupController popupController = this.controller;
        popupController.popupWindow.showAtLocation(popupController.contentView, 55, 0, 0);
        ViewAnimator runningAnimator = popupController.animator;
        // Any earlier animation is cancelled so that two fades do not compete over alpha.
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        if (popupController.animateOnShow) {
            View view = popupController.anchor;
            if (view != null && view.isLaidOut()) {
                // The fade starts from transparent. The listener shows the view when the fade
                // starts. When it ends, the listener pins alpha to 1 and clears the animator, so a
                // later show has nothing stale to cancel.
                popupController.contentView.setAlpha(0.0f);
                ViewAnimator fadeIn = KeyEventHelper.animate(popupController.contentView);
                fadeIn.alpha(1.0f);
                popupController.animator = fadeIn;
                fadeIn.setListener(new CommonUtils() {

                    @Override
                    public final void onAnimationEnd() {
                        PopupController popupController = PopupShowRunnable.this.controller;
                        popupController.contentView.setAlpha(1.0f);
                        popupController.animator.setListener(null);
                        popupController.animator = null;
                    }

                    @Override
                    public final void onAnimationStart() {
                        PopupShowRunnable.this.controller.contentView.setVisibility(View.VISIBLE);
                    }
                });
                // Returning here keeps the immediate-visible path below from overriding the fade.
                return;
            }
        }
        popupController.contentView.setAlpha(1.0f);
        popupController.contentView.setVisibility(View.VISIBLE);
    }
}
