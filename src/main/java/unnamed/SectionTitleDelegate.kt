/*
 * Renders section header items as a single title row. createViewHolder inflates the title layout,
 * and bindViewHolder fills its text view from the item's string resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SectionTitleDelegate : DelegateAdapter<SectionHeaderItem, SectionTitleDelegate.SectionTitleViewHolder>(
    SectionHeaderItem::class.java
) {
    inner class SectionTitleViewHolder(val binding: ItemSectionTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun bindViewHolder(model: SectionHeaderItem, viewHolder: SectionTitleViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        /**
         * titleRes is passed as a resource id, so the text is looked up in resources. Payloads are
         * ignored, and every bind sets the full text again.
         */
        viewHolder.binding.sectionTitleTv.setText(model.titleRes)
    }

    override fun createViewHolder(parent: ViewGroup) = SectionTitleViewHolder(
        ItemSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
