/*
 * Transition listener for the full-screen image screen. Whenever the transition stops, it updates
 * the PhotoView's attacher so the image fits the final layout, then detaches itself. On a normal
 * end it also hides system bars through a SystemBarsController implementation chosen by API level,
 * after applying transient behavior; a cancel only updates the attacher.
 */
package unnamed

import android.os.Build
import android.transition.Transition
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity
import com.github.chrisbanes.photoview.PhotoView

class FullScreenTransitionListener(@JvmField val activity: FullScreenImageActivity) : Transition.TransitionListener {

    override fun onTransitionCancel(transition: Transition) {
        val binding = activity.binding
        if (binding != null) {
            val photoViewAttacher = (binding.photoView as PhotoView).attacher
            if (photoViewAttacher != null) {
                photoViewAttacher.update()
            }
        }
        // Removing itself keeps this listener from firing again if the same transition runs later.
        transition.removeListener(this)
    }

    override fun onTransitionEnd(transition: Transition) {
        val innerActivity = activity.window
        val decorView = activity.window.decorView
        val insetsHelper = InsetsHelper(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // API 35 and up, API 30 to 34, and anything older each get their own implementation of the
        // same interface.
        val windowInsetsController: SystemBarsController.Impl = if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            SystemBarsController.Api35Impl(innerActivity, insetsHelper)
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            SystemBarsController.Api30Impl(innerActivity, insetsHelper)
        } else {
            SystemBarsController.Api20Impl(innerActivity, insetsHelper)
        }
        windowInsetsController.applyTransientBehavior()
        windowInsetsController.hide(519)
        val binding = activity.binding
        if (binding != null) {
            val photoViewAttacher = (binding.photoView as PhotoView).attacher
            if (photoViewAttacher != null) {
                photoViewAttacher.update()
            }
        }
        // The attacher is updated before detaching, the same as on cancel.
        transition.removeListener(this)
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }

    override fun onTransitionStart(transition: Transition) {
    }
}
