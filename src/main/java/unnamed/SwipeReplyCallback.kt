package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R

/**
 * An [ItemTouchHelper.Callback] that enables right-swipe-to-reply on rows.
 *
 * - **Direction:** right swipe only, and only for rows that [canSwipe] accepts.
 * - **Trigger:** the row follows the finger up to [iconSize]; reaching that distance while
 *   dragging fires [onReply] once per gesture together with a haptic.
 * - **Indicator:** a reply icon at the row's left edge fades in as the row moves.
 * - **No dismissal:** escape velocity, swipe threshold and velocity threshold are set so a
 *   swipe never completes as a dismissal.
 */
class SwipeReplyCallback(
    private val canSwipe: (position: Int) -> Boolean,
    private val onReply: (position: Int) -> Unit
) : ItemTouchHelper.Callback() {

    /**
     * Loaded on the first frame with visible progress and reused after that; if the resource can't
     * be loaded it stays null and loading is retried on the next frame.
     */
    private var replyIcon: Drawable? = null

    /** Whether the reply already fired during the current gesture. */
    private var hapticTriggered = false

    companion object {
        /** Swipe distance at which the reply fires; the row is not dragged further than this. */
        private val iconSize = DimensionUtils.toPx(64).toFloat()

        /** Width and height of the reply icon. */
        private val iconWidth = DimensionUtils.toPx(24)
        /**
         * The icon is square, so half its width is also half its height.
         */
        private val iconHalfHeight = iconWidth / 2

        /** Gap between the row's left edge and the icon. */
        private val iconMargin = DimensionUtils.toPx(20)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val position = viewHolder.bindingAdapterPosition
        // Rows without a valid adapter position, or refused by canSwipe, get no flags and can't be
        // swiped or dragged.
        if (position == RecyclerView.NO_POSITION || !canSwipe(position)) return 0
        // Drag flags are 0, so rows can't be reordered.
        return makeMovementFlags(0, ItemTouchHelper.RIGHT)
    }

    /** Rows are never reordered. */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /** A swipe never completes (see the thresholds below), so there is nothing to do here. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    /** No fling, however fast, turns into a dismissal. */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

    /** The row would have to travel its full width to count as swiped, which the clamped drag never allows. */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 1f

    /** See [getSwipeEscapeVelocity]. */
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = Float.MAX_VALUE

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only rightward movement up to the trigger distance is shown.
        val clampedDX = dX.coerceIn(0f, iconSize)

        // Fire exactly once per gesture, the moment the finger drags the row to the trigger distance.
        if (isCurrentlyActive && !hapticTriggered && clampedDX >= iconSize) {
            // The latch is set before the callbacks, so any draw they cause sees it and does not
            // fire again.
            hapticTriggered = true
            viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            onReply(viewHolder.bindingAdapterPosition)
        }

        val context = recyclerView.context
        val itemView = viewHolder.itemView
        // For example, a drag of half of iconSize gives 0.5, which becomes alpha 127.
        val fraction = (clampedDX / iconSize).coerceIn(0f, 1f)

        // At rest nothing is drawn, and the drawable is not loaded.
        if (fraction > 0f) {
            val drawable = replyIcon ?: context.getDrawable(R.drawable.ic_reply)?.also { replyIcon = it }
            if (drawable != null) {
                val itemTop = itemView.top
                val itemLeft = itemView.left
                val centerY = itemTop + (itemView.height / 2)

                // The icon stays fixed at the row's left edge, vertically centered, and fades in
                // with the swipe progress.
                val left = itemLeft + iconMargin
                drawable.alpha = (fraction * 255f).toInt()
                drawable.setBounds(left, centerY - iconHalfHeight, left + iconWidth, centerY + iconHalfHeight)
                drawable.draw(canvas)
            }
        }

        // Passing clampedDX instead of dX stops the row at iconSize and keeps it from moving left.
        super.onChildDraw(canvas, recyclerView, viewHolder, clampedDX, dY, actionState, isCurrentlyActive)
    }

    /** Resets the reply latch once the gesture ends. */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Cleared only when the row goes idle, so the next gesture can fire again.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            hapticTriggered = false
        }
    }
}
