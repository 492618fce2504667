/*
 * Drives two unrelated animations from one ValueAnimator update listener, with the variant byte
 * choosing the behaviour on every frame. Variant 0 sizes a view in the camera activity's binding
 * to the animator's integer value, setting the same value for width and height. In that variant an
 * optional callback runs once, on the first frame whose animated fraction reaches one half. Any
 * other variant moves two thumbnail indicator items between two sizes in opposite directions,
 * driven by a float value. The target, first and second fields are cast to different types per
 * variant, so the constructor arguments must match the chosen variant or the first update throws a
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.CreationsThumbnailIndicatorView;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch: 0 is the camera resize, and every other value takes the thumbnail
     * branch.
     */
    public final byte variant;
    public final KeyEvent.Callback target;
    public final Object first;
    public final Object second;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                CameraActivity cameraActivity = (CameraActivity) this.target;
                // The holder is supplied by the caller and persists across frames, so the callback
                // cannot fire again on later frames where the fraction stays at 0.5 or above; a
                // holder that is already true never fires it.
                FlagHolder halfwayReached = (FlagHolder) this.first;
                NoArgFunction noArgFunction = (NoArgFunction) this.second;
                String[] strArr = CameraActivity.p;
                int intValue = ((Integer) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).intValue();
                CameraBinding cameraBinding = cameraActivity.binding;
                // With no binding, the update ends by throwing instead of resizing.
                if (cameraBinding != null) {
                    ViewGroup.LayoutParams layoutParams = cameraBinding.l.getLayoutParams();
                    layoutParams.width = intValue;
                    layoutParams.height = intValue;
                    CameraBinding cameraBinding2 = cameraActivity.binding;
                    if (cameraBinding2 != null) {
                        cameraBinding2.l.setLayoutParams(layoutParams);
                        // The fraction comes from the animator, not the integer size, so the
                        // callback fires at the midpoint of the timing regardless of the start and
                        // end sizes.
                        if (!halfwayReached.element && valueAnimator.getAnimatedFraction() >= 0.5f) {
                            halfwayReached.element = true;
                            if (noArgFunction != null) {
                                noArgFunction.invoke();
                            }
                        }
                    } else {
                        l87.g("binding");
                        throw null;
                    }
                } else {
                    l87.g("binding");
                    throw null;
                }
                break;
            default:
                CreationsThumbnailIndicatorView creationsThumbnailIndicatorView = (CreationsThumbnailIndicatorView) this.target;
                CreationsThumbnailIndicatorView.a firstItem = (CreationsThumbnailIndicatorView.a) this.first;
                CreationsThumbnailIndicatorView.a secondItem = (CreationsThumbnailIndicatorView.a) this.second;
                int i = CreationsThumbnailIndicatorView.q;
                float floatValue = ((Float) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).floatValue();
                int startSize = creationsThumbnailIndicatorView.d;
                int endSize = creationsThumbnailIndicatorView.c;
                // Both items run between the same two sizes in opposite directions, so their sum
                // stays constant apart from int truncation: with startSize 40, endSize 100 and
                // value 0.25, the first gets 55 and the second gets 85.
                CreationsThumbnailIndicatorView.c(firstItem.a, (int) ((endSize - startSize) * floatValue + startSize));
                CreationsThumbnailIndicatorView.c(secondItem.a, (int) ((startSize - endSize) * floatValue + endSize));
                break;
        }
    }

    public AnimationUpdateListener(KeyEvent.Callback target, Object first, Object second, byte variant) {
        this.variant = variant;
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
