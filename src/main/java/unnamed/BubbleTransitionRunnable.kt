/*
 * Animates a snapshot thumbnail from its recorded bounds onto the video bubble of the first
 * visible result item that entered from the composer, drawing it as an ImageView in the root
 * view's overlay. If no such bubble is found, or either rectangle has no area, the recycler is
 * made fully opaque and the continuation runs without animating. Otherwise a 300 ms animator
 * drives two listeners: one gets both rectangles and both radii, the other gets the overlay and
 * the continuation.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import com.daltarel.freepik.R
import kotlin.jvm.internal.Ref.FloatRef

class BubbleTransitionRunnable(
    private val sourceView: View,
    private val fragment: VideoModifierFragment,
    private val snapshot: VideoModifierFragment.ThumbnailInfo,
    private val items: List<*>
) : Runnable {
    override fun run() {
        // Created first so that every exit path, animated or not, runs the same follow-up action.
        val continuation = DeferredAction4(items, fragment, 1.toByte())
        val binding = fragment.binding
        val recycler = binding.recyclerView
        var bubbleView: View? = null
        for (index in 0 until recycler.childCount) {
            val child = recycler.getChildAt(index)
            // Children that have no view holder are skipped.
            val holder = recycler.N(child) ?: continue
            val item = fragment.adapterLazy.value.getItemAtPosition(holder.bindingAdapterPosition)
            if (item is ChatItem.VideoResultItem && item.enterFromComposer) {
                bubbleView = child.findViewById(R.id.videoBubble)
                break
            }
        }
        if (bubbleView == null) {
            fragment.binding.recyclerView.alpha = 1.0f
            continuation()
            return
        }
        val target: Rect = fragment.getRelativeBounds(bubbleView)
        val thumbInfo = snapshot
        val source = thumbInfo.bounds
        // A zero or negative width or height in either rectangle cancels the animation.
        if (target.width() <= 0 || target.height() <= 0 || source.width() <= 0 || source.height() <= 0) {
            fragment.binding.recyclerView.alpha = 1.0f
            continuation()
            return
        }
        val overlayContainer = fragment.binding.root
        val defaultRadius = fragment.resources.getDimension(R.dimen.corner_radius)
        val bubbleRadius = fragment.resources.getDimension(R.dimen.corner_radius_big)
        // The outline provider and the update listener get the same FloatRef, so both share one
        // mutable radius value.
        val currentRadius = FloatRef().apply { element = defaultRadius }
        val overlay = ImageView(fragment.requireContext()).apply {
            setImageDrawable(thumbInfo.drawable)
            scaleType = ImageView.ScaleType.CENTER_CROP
            clipToOutline = true
            outlineProvider = CornerOutlineProvider(currentRadius)
            // Views in a ViewOverlay are not laid out by their host, so the overlay is placed by
            // hand at the source bounds.
            layout(source.left, source.top, source.right, source.bottom)
        }
        overlayContainer.overlay.add(overlay)
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = AccelerateInterpolator2()
            addUpdateListener(
                ThumbnailUpdateListener(
                    currentRadius,
                    defaultRadius,
                    bubbleRadius,
                    overlay,
                    fragment,
                    source,
                    target
                )
            )
            addListener(ThumbnailAnimatorListener(fragment, overlayContainer, overlay, continuation))
        }
        animator.start()
    }
}
