/*
 * Shows each CommunityVerticalView as a chip in a delegate adapter. createViewHolder inflates the
 * chip layout into a holder, and bindViewHolder fills the chip's text and icon from the item's
 * vertical. It also sends taps to interactionListener with the bound item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip

class ChipAdapter(
    /** Receives the tapped vertical. */
    val interactionListener: (CommunityVerticalView) -> Unit
) : DelegateAdapter<CommunityVerticalView, ChipAdapter.ChipViewHolder>(CommunityVerticalView::class.java) {

    inner class ChipViewHolder(val binding: ChipPair) : RecyclerView.ViewHolder(binding.startChip)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false because the RecyclerView attaches item views itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community_vertical_chip, parent, false)
        /**
         * The inflated root is cast to Chip, so the layout's root must be a Chip or this throws
         * ClassCastException.
         */
        return ChipViewHolder(
            ChipPair(view as Chip, view)
        )
    }

    override fun bindViewHolder(
        item: CommunityVerticalView,
        holder: ChipViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // Payloads are ignored. Each bind resets the text, icon and click listener, so a recycled
        // holder never keeps the previous item's listener.
        holder.binding.endChip.apply {
            with(item.vertical) {
                // titleRes is resolved through the chip's own context.
                text = context.getString(titleRes)
                setChipIconResource(iconRes)
            }
            setOnClickListener {
                interactionListener(item)
            }
        }
    }
}
