/*
 * Keeps an InsetsOwner's insets in step with window insets, both during an insets animation and
 * when insets are applied without one. onPrepare sets animating and wasAnimating, and onStart
 * clears animating. onProgress pushes each frame's insets to the owner. onEnd applies the last
 * applied insets if the animation had a positive duration. onApplyInsets records lastInsets and
 * pushes them to the owner right away only when no animation lies between onPrepare and onEnd. The
 * owner's consumes flag decides whether insets are returned consumed.
 */
package unnamed

import android.os.Build
import android.view.View

/**
 * The base callback receives 1 when the owner does not consume insets and 0 when it does.
 */
class InsetsAnimationCallback(val owner: InsetsOwner) :
    InsetsAnimation.Callback(if (!owner.consumes) 1 else 0), Runnable, ApplyInsetsListener,
    View.OnAttachStateChangeListener {

    var animating = false
    var wasAnimating = false
    var lastInsets: ViewInsets? = null

    override fun onEnd(animation: InsetsAnimation) {
        animating = false
        wasAnimating = false
        val insets = lastInsets
        if (animation.impl.durationMillis() > 0L && insets != null) {
            val impl = insets.impl
            owner.imeAnimator.setValue(InsetsConversions.toValues(impl.getInsets(8)))
            owner.navAnimator.setValue(InsetsConversions.toValues(impl.getInsets(8)))
            InsetsOwner.updateInsets(owner, insets)
        }
        // Clearing lastInsets stops a later posted run from reapplying stale insets.
        lastInsets = null
    }

    override fun onPrepare(animation: InsetsAnimation) {
        animating = true
        wasAnimating = true
    }

    override fun onProgress(
        insets: ViewInsets,
        runningAnimations: MutableList<InsetsAnimation>,
    ): ViewInsets {
        InsetsOwner.updateInsets(owner, insets)
        return if (owner.consumes) ViewInsets.CONSUMED else insets
    }

    override fun onStart(
        animation: InsetsAnimation,
        bounds: InsetsAnimation.Bounds,
    ): InsetsAnimation.Bounds {
        animating = false
        return bounds
    }

    override fun onApplyInsets(v: View, insets: ViewInsets): ViewInsets {
        lastInsets = insets
        val impl = insets.impl
        owner.navAnimator.setValue(InsetsConversions.toValues(impl.getInsets(8)))
        if (animating) {
            // Only on API level R does a posted run settle the animation state from the last
            // applied insets.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                v.post(this)
            }
        } else if (!wasAnimating) {
            owner.imeAnimator.setValue(InsetsConversions.toValues(impl.getInsets(8)))
            InsetsOwner.updateInsets(owner, insets)
        }
        return if (owner.consumes) ViewInsets.CONSUMED else insets
    }

    override fun onViewAttachedToWindow(v: View) { v.requestApplyInsets() }
    override fun onViewDetachedFromWindow(v: View) {}
    override fun run() {
        if (animating) {
            animating = false
            wasAnimating = false
            val insets = lastInsets
            if (insets != null) {
                owner.imeAnimator.setValue(InsetsConversions.toValues(insets.impl.getInsets(8)))
                InsetsOwner.updateInsets(owner, insets)
                lastInsets = null
            }
        }
    }
}
