/*
 * Acts only when an animation ends: it sets the from slot's container to the selected width and
 * the to slot's container to the unselected width, then makes the to slot's overlay visible.
 * Start, cancel and repeat are ignored.
 */
package unnamed

import android.animation.Animator
import android.view.View
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.CreationsThumbnailIndicatorView

internal class ThumbnailIndicatorAnimatorListener(
private val indicatorView: CreationsThumbnailIndicatorView,
private val fromSlot: CreationsThumbnailIndicatorView.ThumbHolder,
private val toSlot: CreationsThumbnailIndicatorView.ThumbHolder
) : Animator.AnimatorListener {
override fun onAnimationStart(animation: Animator) = Unit
override fun onAnimationCancel(animation: Animator) = Unit
override fun onAnimationRepeat(animation: Animator) = Unit
override fun onAnimationEnd(animation: Animator) {
CreationsThumbnailIndicatorView.applyWidth(
fromSlot.container,
indicatorView.selectedWidth
)
CreationsThumbnailIndicatorView.applyWidth(
toSlot.container,
indicatorView.unselectedWidth
)
toSlot.overlay.visibility = View.VISIBLE
}
}
