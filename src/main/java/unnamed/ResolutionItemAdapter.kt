/*
 * Binds video-edit resolution items into RecyclerView rows for a delegate adapter. Each row shows
 * a name and a credits-per-second badge, plus a check icon and a card stroke when selected. The
 * stroke converts a fixed dp value to pixels using the display metrics captured when the holder is
 * created. Tapping a row passes its item to onResolutionClick.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class ResolutionItemAdapter(
    private val onResolutionClick: SwitchDispatcher,
) : DelegateAdapter<VideoEditResolutionItem, ResolutionItemAdapter.ResolutionViewHolder>(VideoEditResolutionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ResolutionViewHolder(
            ItemVideoEditResolutionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    /**
     * Payloads are ignored, so every bind redraws the whole row and replaces its click listener
     * with one for the current item.
     */
    override fun bindViewHolder(
        item: VideoEditResolutionItem,
        holder: ResolutionViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val resolution = item as VideoEditResolutionItem
        val viewHolder =
            holder as ResolutionViewHolder
        val binding = viewHolder.binding

        binding.resolutionNameTv.text = resolution.name
        // Example: a credits value of 5 shows as "5/s".
        binding.creditsBadge.setCreditsText("${resolution.credits}/s")
        binding.creditsBadge.setVisible(true)

        val selected = resolution.selected
        binding.selectedCheckIv.setVisible(selected)
        // Example: at density 2.0, 2dp gives a 4px stroke. Unselected cards are set to 0, so a
        // recycled row that was selected loses its outline.
        binding.resolutionCard.strokeWidth = if (selected) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                CARD_STROKE_WIDTH_DP,
                viewHolder.displayMetrics,
            ).toInt()
        } else {
            0
        }

        binding.root.setOnClickListener {
            onResolutionClick(resolution)
        }
    }

    inner class ResolutionViewHolder(val binding: ItemVideoEditResolutionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val displayMetrics: DisplayMetrics = itemView.displayMetrics()
    }

    companion object {
        private const val CARD_STROKE_WIDTH_DP = 2f
    }
}
