/*
 * A Runnable whose job the constructor chooses through kind. Kind 0 plays a circular reveal of a
 * camera activity's root view from a centre point. Kind 1 hands the centre point and an adapter to
 * ContentCardAdapter.i. The target is stored as Object and cast back in run according to kind.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RevealTask implements Runnable {
    /**
     * Set to 0 by the CameraActivity constructor and to 1 by the adapter constructor.
     */
    public final byte kind;
    public final int centerX;
    public final int centerY;
    public final Object target;

    public RevealTask(int centerX, int centerY, ContentCardAdapter target) {
        this.kind = 1;
        this.centerX = centerX;
        this.centerY = centerY;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object target = this.target;
        int centerY = this.centerY;
        int centerX = this.centerX;
        switch (kind) {
            case 0:
                CameraActivity cameraActivity = (CameraActivity) target;
                CameraBinding cameraBinding = cameraActivity.binding;
                if (cameraBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // If the root is detached, or the activity is finishing or destroyed, no animation
                // is started: the root is made fully opaque and the reveal is finished at once.
                if (!cameraBinding.root.isAttachedToWindow() || cameraActivity.isFinishing() || cameraActivity.isDestroyed()) {
                    CameraBinding fallbackBinding = cameraActivity.binding;
                    if (fallbackBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fallbackBinding.root.setAlpha(1.0f);
                    cameraActivity.finishReveal();
                    return;
                }
                float radius = cameraActivity.computeRadius(centerX, centerY);
                CameraBinding revealBinding = cameraActivity.binding;
                if (revealBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // The reveal grows from radius 0 at the given centre to the radius computed by the
                // activity, over 300 ms with deceleration.
                Animator animator = ViewAnimationUtils.createCircularReveal(revealBinding.root, centerX, centerY, 0.0f, radius);
                animator.setDuration(300L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addListener(new RevealListener(cameraActivity));
                CameraBinding visibleBinding = cameraActivity.binding;
                if (visibleBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // Alpha is set to 1 right before start, so the root is opaque while the clip
                // grows.
                visibleBinding.root.setAlpha(1.0f);
                animator.start();
                return;
            default:
                ContentCardAdapter.i(centerX, centerY, (ContentCardAdapter) target);
                return;
        }
    }

    public RevealTask(CameraActivity target, int centerX, int centerY) {
        this.kind = 0;
        this.target = target;
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
