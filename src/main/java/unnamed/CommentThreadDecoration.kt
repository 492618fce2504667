/*
 * Draws connector lines for a comment thread behind a RecyclerView's rows, using the flat `items`
 * list that the caller sets to match adapter positions. `onDraw` first finds one x position for
 * the thread line from the first visible comment row that has an avatar. It then walks the visible
 * children: reply rows get a full-height line plus a branch to the avatar, root comments followed
 * by their own reply or toggle get a line below the avatar, and toggle rows get an elbow to the
 * toggle text. Nothing is drawn when `items` is empty, when the layout is right-to-left, or when
 * no row yields an x.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class CommentThreadDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Indexed by adapter position. Rows whose position is at or past this list's size are skipped,
     * so they get no lines.
     */
    var items: List<DelegateAdapterItem> = listOf()
    /**
     * Used to move a reply avatar's x back to the root avatar's column.
     */
    private val replyIndentPx =
        context.resources.getDimensionPixelSize(R.dimen.comment_reply_indent)

    private val linePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // A 2dp stroke in pixels, e.g. density 3 gives 6px.
            strokeWidth = 2f * context.resources.displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Read once so the whole pass uses a single list reference.
        val flatItems = items
        if (flatItems.isEmpty()) return
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) return

        linePaint.color = parent.context.getColor(R.color.mc_comment_skeleton_bar)

        // Thread line X: the root avatar center, taken from the first visible comment
        // (reply rows are shifted back by the reply indent).
        val parentLineX =
            (0 until parent.childCount)
                .firstNotNullOfOrNull { index ->
                    val view = parent.getChildAt(index)
                    val adapterPosition = parent.getChildAdapterPosition(view)
                    // NO_POSITION rows, such as rows being removed, have no item to look up.
                    if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= flatItems.size) {
                        return@firstNotNullOfOrNull null
                    }
                    // Example: view.left 0, avatar.left 48, avatar width 40 gives x 68; for a
                    // reply with an indent of 32 it gives 36, the root's avatar center.
                    val candidate = flatItems[adapterPosition] as? CommentItem ?: return@firstNotNullOfOrNull null
                    val avatar = view.findViewById<View>(R.id.avatarIv) ?: return@firstNotNullOfOrNull null
                    (view.left + avatar.left + (avatar.width / 2f)).let { x ->
                        if (candidate.isReply) x - replyIndentPx else x
                    }
                } ?: return

        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val adapterPosition = parent.getChildAdapterPosition(view)
            if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= flatItems.size) continue

            when (val item = flatItems[adapterPosition]) {
                is CommentItem -> {
                    if (item.isReply) {
                        // Spans the full row height so that consecutive reply rows join into one
                        // unbroken line.
                        canvas.drawLine(
                            parentLineX,
                            view.top.toFloat(),
                            parentLineX,
                            view.bottom.toFloat(),
                            linePaint,
                        )
                        // The branch runs at the avatar's vertical center and stops at its left
                        // edge.
                        val avatar = view.findViewById<View>(R.id.avatarIv) ?: continue
                        val branchY = view.top + avatar.top + (avatar.height / 2f)
                        canvas.drawLine(
                            parentLineX,
                            branchY,
                            view.left + avatar.left.toFloat(),
                            branchY,
                            linePaint,
                        )
                        continue
                    }

                    // Draw one end of the parent-to-child segment on each root comment row.
                    // The toggle row draws the elbow and the next reply draws the segment.
                    val parentId = item.id
                    // True only if the next item is this comment's toggle (same id) or a reply
                    // whose parentId is this comment. Example: a root at position 4 with a
                    // matching reply at 5 draws a line.
                    val hasFollowingChld =
                        item.isReply.not() &&
                            flatItems.getOrNull(adapterPosition + 1)?.let { nextItem ->
                                when {
                                    nextItem is ThreadToggleItem -> nextItem.id == parentId
                                    nextItem is CommentItem -> nextItem.isReply && nextItem.parentId == parentId
                                    else -> false
                                }
                            } == true
                    if (hasFollowingChld) {
                        val avatar = view.findViewById<View>(R.id.avatarIv) ?: continue
                        // Starts at the avatar's bottom so the line does not cross the avatar.
                        canvas.drawLine(
                            parentLineX,
                            view.top + avatar.bottom.toFloat(),
                            parentLineX,
                            view.bottom.toFloat(),
                            linePaint,
                        )
                    }
                }

                is ThreadToggleItem -> {
                    // Toggle rows without the toggle view are skipped.
                    val actionView = view.findViewById<View>(R.id.threadToggleTv) ?: continue
                    // Elbow from the thread line to the vertical center of the toggle view.
                    val branchY = view.top + actionView.top + (actionView.height / 2f)
                    // Stops at branchY, so the thread line ends at the toggle's elbow rather than
                    // running to the row bottom.
                    canvas.drawLine(
                        parentLineX,
                        view.top.toFloat(),
                        parentLineX,
                        branchY,
                        linePaint,
                    )
                    canvas.drawLine(
                        parentLineX,
                        branchY,
                        view.left + actionView.left.toFloat(),
                        branchY,
                        linePaint,
                    )
                }
            }
        }
    }
}
