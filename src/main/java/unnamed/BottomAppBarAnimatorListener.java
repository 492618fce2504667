/*
 * Animator listener that calls BottomAppBar.E with the stored menu view, position and flag,
 * passing false as the last argument, but only when the animation ends without being cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    /**
     * Set by onAnimationCancel; Android also calls onAnimationEnd after a cancel, so this flag is
     * what suppresses the final call.
     */
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final int targetPosition;
    public final boolean attached;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.targetPosition = i;
        this.attached = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar2 = this.bottomAppBar;
            bottomAppBar2.E(this.menuView, this.targetPosition, this.attached, false);
        }
    }
}
