/*
 * Delegate adapter that renders each FilterSwitchItem as a titled switch row. The switch's checked
 * state comes from the item's selected flag, and tapping it reports the item through onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.materialswitch.MaterialSwitch

internal class FilterSwitchAdapter(
    val onItemClick: (FilterSwitchItem) -> Unit
) : DelegateAdapter<FilterSwitchItem, FilterSwitchAdapter.FilterSwitchViewHolder>(FilterSwitchItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemFilterSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterSwitchViewHolder(binding)
    }

    override fun bindViewHolder(
        item: FilterSwitchItem,
        viewHolder: FilterSwitchViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val binding = viewHolder.binding
        val switch: MaterialSwitch = binding.switchView
        // Set on every bind because view holders are recycled; payloads are ignored, so each bind
        // is a full rebind.
        switch.isChecked = item.selected
        // The listener is replaced on each bind, so a click reports the item currently bound, not
        // an earlier one.
        switch.setOnClickListener {
            onItemClick(item)
        }
        binding.titleTv.text = item.title
        // The progress view is always hidden in this row.
        binding.progressView.isVisible = false
    }

    inner class FilterSwitchViewHolder(val binding: ItemFilterSwitchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
