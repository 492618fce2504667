package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Section header row of the style selector, drawn with the palette selector's header layout. */
class StylesSectionHeaderDelegate(itemClass: Class<out StylesSectionHeader>) :
    DelegateAdapter<StylesSectionHeader, RecyclerView.ViewHolder>(itemClass) {
    inner class HeaderViewHolder(val binding: ColorPaletteSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HeaderViewHolder(
        ColorPaletteSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    override fun bindViewHolder(
        item: StylesSectionHeader,
        holder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        (holder as HeaderViewHolder).binding.title.text = item.title
    }
}
