package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class SectionTitleDelegate : DelegateAdapter<SectionHeaderItem, SectionTitleDelegate.SectionTitleViewHolder>(
    SectionHeaderItem::class.java
) {
    inner class SectionTitleViewHolder(val binding: ItemSectionTitleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Payloads are ignored, so every bind sets the whole title.
     */
    override fun bindViewHolder(model: SectionHeaderItem, viewHolder: SectionTitleViewHolder, payloads: List<Any>) {
        viewHolder.binding.sectionTitleTv.text = model.title
    }

    /**
     * attachToParent is false because RecyclerView attaches holder views itself.
     */
    override fun createViewHolder(parent: ViewGroup) = SectionTitleViewHolder(
        ItemSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
