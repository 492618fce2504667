/*
 * Binds the navigation rows of the voice filter list. Each row shows a title and an optional
 * subtitle, takes a background shape and bottom padding from its position in its group, and passes
 * taps on its container to the navigator listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.databinding.ItemVoiceFilterNavRowBinding

class NavRowAdapter(private val listener: VoiceFilterNavigator) :
    DelegateAdapter<VoiceFilterItem.VoiceFilterNavRow, NavRowAdapter.NavRowViewHolder>(VoiceFilterItem.VoiceFilterNavRow::class.java) {

    override fun createViewHolder(parent: ViewGroup): NavRowViewHolder {
        val binding = ItemVoiceFilterNavRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NavRowViewHolder(binding)
    }

    override fun bindViewHolder(
        item: VoiceFilterItem.VoiceFilterNavRow, holder: NavRowViewHolder, payloads: MutableList<Any>
    ) {
        val position = item.position
        with(holder.binding) {
            val resources = root.resources
            titleTv.text = item.title
            // A null subtitle becomes empty text, so a recycled row never shows an earlier item's
            // subtitle.
            valueTv.text = item.subtitle.orEmpty()

            // The when is used as an expression, so it must cover every Position it can receive. A
            // new position value needs its own shape here.
            val bg = when (position) {
                VoiceFilterItem.Position.SINGLE -> R.drawable.shape_voice_filter_row_single
                VoiceFilterItem.Position.TOP -> R.drawable.shape_voice_filter_row_top
                VoiceFilterItem.Position.BOTTOM -> R.drawable.shape_voice_filter_row_bottom
            }
            rowContainer.setBackgroundResource(bg)

            // Only TOP rows get the smaller gap_tiny, so the next row sits closer to them. SINGLE
            // and BOTTOM rows both get gap_small.
            val pad= when (position) {
                VoiceFilterItem.Position.TOP -> resources.getDimensionPixelSize(R.dimen.gap_tiny)
                else -> resources.getDimensionPixelSize(R.dimen.gap_small)
            }
            // Only the bottom padding is set, and it is set on every bind because recycled rows
            // may change position.
            root.setPadding(0, 0, 0, pad)
            rowContainer.setOnClickListener { listener.navigate(item) }
        }
    }

    inner class NavRowViewHolder(val binding: ItemVoiceFilterNavRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
