package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.EffectsFilterOptionViewBinding

/** One tab of the elements filter sheet: its label, and for the selected tab a check and a 2 dp stroke. */
data class ElementsFilterTabItem(
    val tab: ElementTab,
    val label: String,
    val selected: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = tab

    override fun content(): Any = this
}

/** The rows of the elements filter sheet, drawn like the effects filter options. */
class ElementsFilterTabDelegate(
    private val onTabSelected: (ElementTab) -> Unit,
) : DelegateAdapter<ElementsFilterTabItem, ElementsFilterTabDelegate.TabViewHolder>(ElementsFilterTabItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TabViewHolder(EffectsFilterOptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: ElementsFilterTabItem,
        holder: TabViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val binding = holder.binding
        val card = binding.root
        binding.titleTv.text = model.label
        // Holders are recycled, so the check icon and stroke are set in both branches.
        if (model.selected) {
            binding.checkIv.visibility = View.VISIBLE
            card.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, card.resources.displayMetrics).toInt()
        } else {
            binding.checkIv.visibility = View.GONE
            card.strokeWidth = 0
        }
        card.setOnClickListener { onTabSelected(model.tab) }
    }

    class TabViewHolder(val binding: EffectsFilterOptionViewBinding) : RecyclerView.ViewHolder(binding.root)
}
