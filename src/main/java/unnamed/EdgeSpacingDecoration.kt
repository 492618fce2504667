/*
 * Adds edgeSpacing on the trailing side of a RecyclerView's last item. That is the right side in
 * left-to-right layouts and the left side in right-to-left layouts.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The direction is read from the first view that is decorated and then cached, so later calls
     * reuse it.
     */
    private var isRtl: Boolean? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (isRtl == null) {
            isRtl = view.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }
        val position = parent.getChildAdapterPosition(view)

        if (position == 0) {
            if (!isRtl!!) {
                outRect.left = outRect.left
            } else {
                outRect.right = outRect.right
            }
        }

        // The adapter has to be attached here because it is read with !!. With 5 items, only
        // position 4 gets the extra spacing.
        if (position == parent.adapter!!.itemCount - 1) {
            if (!isRtl!!) {
                outRect.right += edgeSpacing
            } else {
                outRect.left += edgeSpacing
            }
        }
    }
}
