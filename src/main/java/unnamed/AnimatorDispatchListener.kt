/*
 * One listener class serves several animations. The callback that fires and the kind given at
 * construction decide how target is cast and what runs, so target must be the type that kind
 * expects or the cast throws ClassCastException. Kind 0 drives a ViewPager2 fake drag that begins
 * on start and ends on cancel or end.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.ar.core.InstallActivity

// Shared animator listener: [kind] selects which handler runs on [target]; every other
// kind falls back to the default no-op behaviour.
class AnimatorDispatchListener(val target: Any, val kind: Byte) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        when (kind.toInt()) {
            0 -> (target as ViewPager2).beginFakeDrag()
            2 -> (target as AnimationOwner).controller.setAnimating(true)
            else -> super.onAnimationStart(animation)
        }
    }
    override fun onAnimationCancel(animation: Animator) {
        when (kind.toInt()) {
            0 -> (target as ViewPager2).endFakeDrag()
            else -> super.onAnimationCancel(animation)
        }
    }
    override fun onAnimationRepeat(animation: Animator) {
        when (kind.toInt()) {
            // Advances the offset by the number of STEPS and wraps on the color count: offset 1
            // with four steps and three colors gives (1 + 4) % 3 = 2. An empty color list throws
            // ArithmeticException.
            1 -> { super.onAnimationRepeat(animation); val py = target as CircularIndicatorAnimator; py.colorIndexOffset = (py.colorIndexOffset + CircularIndicatorAnimator.STEPS.size) % py.spec.colors.size }
            5 -> { super.onAnimationRepeat(animation); val t = target as LinearIndicatorAnimator; t.colorIndex = (t.colorIndex + 1) % t.spec.colors.size; t.colorsDirty = true }
            else -> super.onAnimationRepeat(animation)
        }
    }
    override fun onAnimationEnd(animation: Animator) {
        when (kind.toInt()) {
            0 -> (target as ViewPager2).endFakeDrag()
            3 -> {
                super.onAnimationEnd(animation)
                val sy = target as AnimatedDrawable
                AnimatedDrawable.onAnimationFinished(sy)
                val callbacks = sy.callbacks
                // The finish hook always runs first, but the registered callbacks are notified
                // only when the list exists and ignoreCallbacks is false.
                if (callbacks != null && !sy.ignoreCallbacks) {
                    for (callback in callbacks) callback.onAnimationEnd(sy)
                }
            }
            4 -> AnimatedStateHolder.applyState(-1, (target as AnimatedStateHolder).target)
            6 -> (target as InstallActivity).a()
            else -> super.onAnimationEnd(animation)
        }
    }
}
