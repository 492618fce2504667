/*
 * Shows a grid of ImageLink thumbnails in a PopupWindow placed above an anchor view and forwards
 * taps to onItemClick. The first showPopup inflates the layout and sets up the binding, adapter
 * and window; later calls reuse them and only submit new data and reposition. Showing scales and
 * fades the card in. Any dismiss() first runs hideAnimated, and only when that ends does it really
 * dismiss, clear isShown and call onDismiss.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView

@Suppress("DEPRECATION")
class ReferencesPopup(
    val context: Context,
    val onItemClick: (ImageLink) -> Unit,
    val onDismiss: () -> Unit
) {

    /**
     * Created on the first showPopup and reused afterwards; null before that.
     */
    var popupWindow: android.widget.PopupWindow? = null
    /**
     * Set in the same first-show branch as binding, so neither may be read before showPopup has
     * run once.
     */
    lateinit var adapter: ReferencesAdapter
    /**
     * True from the end of showPopup until the hide animation started by dismiss() completes.
     */
    var isShown = false

    /** The popup's card, its grid and the row count it was built for (popup_image_references). */
    class Binding(val first: MaterialCardView, val second: RecyclerView, val third: Int)

    lateinit var binding: Binding
    var isMeasured = false

    /**
     * Fades the card out while shrinking it to 30% over 200 ms, then calls onEnd; its caller here
     * is the popup's dismiss override.
     */
    fun hideAnimated(onEnd: () -> Unit) {
        val root = binding.first
        root.animate()
            .alpha(0f)
            .scaleX(0.3f)
            .scaleY(0.3f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            .start()
    }

    fun showPopup(anchor: View, data: List<ImageLink>) {
        // A call made while the popup is visible is dropped entirely, including its data.
        if (isShown) return

        if (popupWindow == null) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.popup_image_references, null, false)
            // A missing grid or title view fails at once with the resource name; the title lookup
            // only checks that the view is present.
            val recyclerView = ViewLookup.findChild(R.id.referencesRecyclerView, view) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.referencesRecyclerView))
                )
            ViewLookup.findChild(R.id.titleTextView, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.titleTextView))
                )
            // The inflated root itself must be the MaterialCardView, or this cast throws.
            binding = Binding(first = view as MaterialCardView, second = recyclerView, third = 5)
            adapter = ReferencesAdapter { ref: ImageLink -> onItemClick(ref) }
            val layoutManager = GridLayoutManager(context, 3)
            binding.second.layoutManager = layoutManager
            with(binding.second) {
                this.adapter = this@ReferencesPopup.adapter
                setHasFixedSize(true)
                setItemAnimator(null)

                // The minimum width fits three cells: (70 dp + 2 × 4 dp) × 3 = 234 dp, under the
                // 280 dp window width set below.
                val spacing = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4.0f,
                    context.resources.displayMetrics
                )
                val thumbnailSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    70.0f,
                    context.resources.displayMetrics
                )
                val calculatedWidth =
                    (thumbnailSize +
                        spacing * 2) * 3
                setMinimumWidth(calculatedWidth.toInt())
            }
            // Overriding dismiss() makes every dismissal, including one from an outside touch,
            // play hideAnimated before the window closes; isShown is cleared and onDismiss called
            // only afterwards.
            popupWindow = object : android.widget.PopupWindow(view,
              TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    280.0f,
                    context.resources.displayMetrics
                ).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            ) {
                override fun dismiss(): Unit {
                    hideAnimated {
                        super.dismiss()
                        isShown = false
                        onDismiss()
                    }
                }
            }
            popupWindow?.setBackgroundDrawable(ColorDrawable(0))
            popupWindow?.isOutsideTouchable = true
            popupWindow?.isTouchable = true
            binding.first.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(
                    0,
                    android.view.View.MeasureSpec.UNSPECIFIED
                ),
                android.view.View.MeasureSpec.makeMeasureSpec(
                    0,
                    android.view.View.MeasureSpec.UNSPECIFIED
                )
            )
        }
        // Submitted on every show, so reopening with new links refreshes the grid.
        adapter.submitList(data)

        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.resources.displayMetrics
        )
        val gap = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8.0f, context.resources.displayMetrics
        )
        val arrowHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8.0f, context.resources.displayMetrics
        ) * 2
        val headerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24.0f, context.resources.displayMetrics
        )
        // Each row is a 70 dp thumbnail plus 4 dp spacing on both sides, 78 dp in all.
        val rowHeight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                70.0f,
                context.resources.displayMetrics
            ) +
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, context.resources.displayMetrics) * 2
        // Estimated height: for 4 links, rows = ceil(4 / 3) = 2 and natH = 16 + 24 + 8 + 2 × 78 +
        // 16 = 220 dp in pixels; with no links it is 64 dp.
        val rows = kotlin.math.ceil(data.size / 3.0).toInt()
        val natH =
            (arrowHeight + headerHeight + gap + rowHeight * rows + margin).toInt()

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // Placing the window's top natH plus 12 dp above the anchor's top leaves the estimated
        // card bottom 12 dp clear of the anchor.
        val yOff = -natH -
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12.0f,
                context.resources.displayMetrics
            ).toInt()

        val popup = popupWindow ?: return
        // Gravity.NO_GRAVITY makes x and y the absolute screen coordinates of the window's
        // top-left; x sits 16 dp right of the anchor's left edge.
        popup.showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            location[0] + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16.0f,
                context.resources.displayMetrics
            ).toInt(), location[1] + yOff
        )
        // Resets to the hidden pose first, because the reused card still holds the alpha and scale
        // left by the previous hide animation.
        binding.first.apply {
            alpha = 0f
            scaleX = 0.3f
            scaleY = 0.3f
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                // The view's animator keeps the last hide's listener, which would dismiss this show.
                .setListener(null)
                .setInterpolator(DecelerateInterpolator()).start()
        }
        // Set only after the window is shown, so an early return above leaves it false.
        isShown = true
    }
}
