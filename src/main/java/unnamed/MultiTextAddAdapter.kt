/*
 * Shows the add row of a multi-text form field in a delegate-based RecyclerView and reports taps
 * through callbacks. createViewHolder inflates the row binding without attaching it to the parent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** callbacks receives the inputId of the field whose add row was tapped. */
class MultiTextAddAdapter(val callbacks: (String) -> Unit) :
    DelegateAdapter<MultiTextAddItem, MultiTextAddAdapter.ViewHolder>(MultiTextAddItem::class.java) {

    override fun bindViewHolder(
        item: MultiTextAddItem,
        holder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {

        // The listener is set again on each bind, so a recycled row reports its current item's
        // inputId; payloads are ignored.
        holder.binding.root.setOnClickListener {
            callbacks(item.inputId)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ItemFormMultiTextAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val binding: ItemFormMultiTextAddBinding) : RecyclerView.ViewHolder(binding.root)
}
