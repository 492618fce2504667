/*
 * Draws thread connector lines beside a comment list. onDraw first finds the x of the avatar
 * column from the first visible comment row. It then draws, for each visible row, a branch to a
 * reply or thread toggle, or a stem below a comment that starts a thread. The rows are read from
 * items by adapter position.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ThreadLineDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Must be updated to match the adapter contents. Positions past its end are skipped, and a
     * stale list draws lines for the wrong rows.
     */
    var items: List<DelegateAdapterItem> = emptyList()

    /**
     * Reply rows sit this far to the right, so it is subtracted to get back to the root avatar
     * column.
     */
    val indentPx = context.resources.getDimensionPixelSize(R.dimen.comment_reply_indent)
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 2dp wide. For example, at density 3 it is 6px.
        strokeWidth = 2f * context.resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The coordinates assume the avatar is on the left, so nothing is drawn in right-to-left
        // layouts.
        if (items.isEmpty() || parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) return
        val itemList = items
        linePaint.color = parent.context.getColor(R.color.mc_comment_skeleton_bar)

        // Find avatar X position from the first visible comment/reply
        var avatarCenterX: Float? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION || pos >= itemList.size) continue
            val comment = itemList[pos] as? CommentView ?: continue
            val avatarIv = child.findViewById<View>(R.id.avatarIv) ?: continue
            // This is the avatar centre in parent coordinates. For example, a child.left of 0, an
            // avatar left of 48 and a width of 40 give 68; for a reply with a 32px indent it
            // becomes 36.
            avatarCenterX = child.left + avatarIv.left + avatarIv.width / 2f
            if (comment.isReply) avatarCenterX -= indentPx
            break
        }
        // If no visible comment row has an avatar, no lines are drawn.
        avatarCenterX ?: return

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION || pos >= itemList.size) continue
            val item = itemList[pos]

            if (item is ThreadToggleItem) {
                // Thread toggle: vertical line from the row top to the toggle's center, then across to the toggle
                val toggleIv = child.findViewById<View>(R.id.threadToggleTv) ?: continue
                val toggleCenterY = (child.top + toggleIv.top) + toggleIv.height / 2f
                canvas.drawLine(avatarCenterX!!, child.top.toFloat(), avatarCenterX, toggleCenterY, linePaint)
                val toggleLeft = (child.left + toggleIv.left).toFloat()
                canvas.drawLine(avatarCenterX, toggleCenterY, toggleLeft, toggleCenterY, linePaint)
            } else if (item is CommentView) {
                if (item.isReply) {
                    // A reply's line covers the full row height so that stacked replies join up. A
                    // horizontal branch then runs to the left edge of the avatar at its vertical
                    // centre.
                    canvas.drawLine(avatarCenterX!!, child.top.toFloat(), avatarCenterX, child.bottom.toFloat(), linePaint)
                    val avatarIv = child.findViewById<View>(R.id.avatarIv) ?: continue
                    val avatarCenterY = (child.top + avatarIv.top) + avatarIv.height / 2f
                    val avatarLeft = (child.left + avatarIv.left).toFloat()
                    canvas.drawLine(avatarCenterX, avatarCenterY, avatarLeft, avatarCenterY, linePaint)
                } else {
                    val comment = itemList[pos] as? CommentView ?: continue
                    val rootId = comment.id
                    // A comment starts a thread only if the next item is a toggle or a reply with
                    // the same rootId. The last item has no next item, so it never qualifies.
                    val threadBelow = itemList.getOrNull(pos + 1)
                    val isParentOfThread = when (threadBelow) {
                        is ThreadToggleItem -> threadBelow.rootId == rootId
                        is CommentView -> threadBelow.isReply && threadBelow.rootId == rootId
                        else -> false
                    }
                    if (isParentOfThread) {
                        val avatarIv = child.findViewById<View>(R.id.avatarIv) ?: continue
                        // The stem starts below the avatar and runs to the bottom of the row,
                        // where the lines of the reply or toggle rows continue it.
                        val lineTopY = (child.top + avatarIv.bottom).toFloat()
                        canvas.drawLine(avatarCenterX, lineTopY, avatarCenterX, child.bottom.toFloat(), linePaint)
                    }
                }
            }
        }
    }
}
