/*
 * Renders VoiceFilterItem.NavRow entries for a delegate adapter. createViewHolder inflates the row
 * layout, checks that four child views are present, and wraps three of them plus the root in a
 * binding. bindViewHolder sets the title and value text, chooses the background shape and bottom
 * padding from the item's vertical position, and sends row clicks to the listener with the bound
 * item.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class VoiceFilterNavRowDelegate(
    private val listener: VoiceFilterNavRowListener,
) : DelegateAdapter<VoiceFilterItem.NavRow, VoiceFilterNavRowDelegate.RowViewHolder>(
    VoiceFilterItem.NavRow::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): RowViewHolder {
        val view = Layouts.inflate(parent, R.layout.item_voice_filter_nav_row, parent, false)
        // missingId follows each lookup in turn, so the error names the first view that is absent.
        // If titleTv is missing, missingId is R.id.titleTv when Errors.fail runs.
        var missingId = R.id.chevronIv
        if ((ChildViews.find(R.id.chevronIv, view) as ImageView?) != null) {
            missingId = R.id.rowContainer
            val rowContainer = ChildViews.find(R.id.rowContainer, view) as LinearLayout?
            if (rowContainer != null) {
                missingId = R.id.titleTv
                val titleTv = ChildViews.find(R.id.titleTv, view) as TextView?
                if (titleTv != null) {
                    missingId = R.id.valueTv
                    val valueTv = ChildViews.find(R.id.valueTv, view) as TextView?
                    if (valueTv != null) {
                        // chevronIv is only checked for presence and is not kept in the binding. A
                        // root that is not a FrameLayout makes this cast throw.
                        val binding = VoiceFilterNavRowBinding(view as FrameLayout, rowContainer, titleTv, valueTv)
                        return RowViewHolder(binding = binding)
                    }
                }
            }
        }
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        item: VoiceFilterItem.NavRow,
        viewHolder: RowViewHolder,
        payloads: List<Any>,
    ) {
        val position = item.position
        val binding = viewHolder.binding
        val root = binding.root as FrameLayout
        val rowContainer = binding.rowContainer as LinearLayout
        val res = root.resources
        (binding.titleTv as TextView).text = item.title
        (binding.valueTv as TextView).text = item.value.orEmpty()
        rowContainer.setBackgroundResource(
            when (position) {
                VoiceFilterItem.VerticalPosition.SINGLE -> R.drawable.shape_voice_filter_row_single
                VoiceFilterItem.VerticalPosition.TOP -> R.drawable.shape_voice_filter_row_top
                VoiceFilterItem.VerticalPosition.BOTTOM -> R.drawable.shape_voice_filter_row_bottom
            },
        )
        // TOP rows get gap_tiny bottom padding, and SINGLE and BOTTOM rows get gap_small.
        val titleOffset =
            if (position == VoiceFilterItem.VerticalPosition.TOP) {
                res.getDimensionPixelSize(R.dimen.gap_tiny)
            } else {
                res.getDimensionPixelSize(R.dimen.gap_small)
            }
        root.setPadding(0, 0, 0, titleOffset)
        // The click listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        rowContainer.setOnClickListener {
            listener.invoke(item)
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its delegate instance.
     */
    inner class RowViewHolder(
        val binding: VoiceFilterNavRowBinding,
    ) : RecyclerView.ViewHolder(
            binding.root as FrameLayout,
        )
}
