package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class SectionHeaderAdapter2() : DelegateAdapter(SectionItem::class.java) {
    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val sectionItem = item as SectionItem
        val sectionHeaderViewHolderItem = holder as SectionHeaderViewHolder
        sectionHeaderViewHolderItem.binding.secondView.text = sectionItem.title
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout root must be a TextView. A null root throws, and any other view type fails
        // the cast.
        val binding = (ObjectFactory.inflateView(parent, R.layout.lora_section_header_view, parent, false)
            ?: ErrorUtils.throwNullPointer("rootView")) as TextView
        // The same TextView is passed as both binding arguments.
        return SectionHeaderViewHolder(FiltersToolbarBinding(binding, binding))
    }
    class SectionHeaderViewHolder(val binding: FiltersToolbarBinding) : RecyclerView.ViewHolder(binding.firstView)
}
