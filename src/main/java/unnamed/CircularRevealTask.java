/*
 * Runs one of two UI actions, picked by the mode byte that each constructor fixes. Mode 0 plays a
 * 300 ms decelerating circular reveal of a camera activity's root view, centered at (x, y). If
 * that view is detached, or the activity is finishing or destroyed, mode 0 instead makes the root
 * opaque and calls fadeInPreview. Any other mode hands the coordinates and the adapter to a static
 * method on the adapter class.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.daltarel.freepik.databinding.ActivityCameraBinding;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;

public final class CircularRevealTask implements Runnable {
    public final byte mode;
    public final int x;
    public final int y;
    /**
     * Holds the activity in mode 0 and the adapter in mode 1. run casts it according to mode, so
     * the pairing the constructors set must hold.
     */
    public final Object target;

    public CircularRevealTask(CameraActivity activity, int x, int y) {
        this.mode = 0;
        this.target = activity;
        this.x = x;
        this.y = y;
    }

    public CircularRevealTask(int x, int y, ContentCardAdapter adapter) {
        this.mode = 1;
        this.x = x;
        this.y = y;
        this.target = adapter;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Object target = this.target;
        int centerY = this.y;
        int centerX = this.x;
        switch (mode) {
            case 0:
                CameraActivity activity = (CameraActivity) target;
                ActivityCameraBinding binding = activity.binding;
                // The binding is read again and checked before each use. If it was never set, an
                // exception is thrown instead of carrying on.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A circular reveal needs an attached view, so if any of these checks fails the
                // else branch runs and shows the content without animation.
                if (binding.getRoot().isAttachedToWindow() && !activity.isFinishing() && !activity.isDestroyed()) {
                    float maxRadius = activity.maxDistanceToCorner(centerX, centerY);
                    ActivityCameraBinding revealBinding = activity.binding;
                    if (revealBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The circle grows from radius 0 to the value from maxDistanceToCorner for
                    // this center. The listener built with the activity receives the animator's
                    // callbacks.
                    Animator revealAnimator =
                            ViewAnimationUtils.createCircularReveal(
                                    revealBinding.getRoot(), centerX, centerY, 0f, maxRadius);
                    revealAnimator.setDuration(300L);
                    revealAnimator.setInterpolator(new DecelerateInterpolator());
                    revealAnimator.addListener(new CameraRevealListener(activity));
                    ActivityCameraBinding visibleBinding = activity.binding;
                    if (visibleBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    visibleBinding.getRoot().setAlpha(1f);
                    revealAnimator.start();
                } else {
                    ActivityCameraBinding fallbackBinding = activity.binding;
                    if (fallbackBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fallbackBinding.getRoot().setAlpha(1f);
                    activity.fadeInPreview();
                }
                break;
            default:
                ContentCardAdapter.i(centerX, centerY, (ContentCardAdapter) target);
                break;
        }
    }
}
