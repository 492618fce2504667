/*
 * Renders a section header row for a delegate adapter. createViewHolder inflates the header
 * binding into a HeaderViewHolder, and bindViewHolder copies the item's title into that binding.
 * Payloads are ignored, so every bind rewrites the whole title.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ColorPaletteSectionHeaderDelegate(itemClass: Class<out ColorPaletteSectionHeaderView>) :
    DelegateAdapter<ColorPaletteSectionHeaderView, RecyclerView.ViewHolder>(itemClass) {
    inner class HeaderViewHolder(val binding: ColorPaletteSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HeaderViewHolder(
        ColorPaletteSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    override fun bindViewHolder(
        item: ColorPaletteSectionHeaderView,
        holder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val header = item as ColorPaletteSectionHeaderView
        /**
         * This cast works only for holders built by createViewHolder above; any other holder type
         * throws ClassCastException.
         */
        val viewHolder = holder as HeaderViewHolder
        viewHolder.binding.title.text = header.title
    }
}
