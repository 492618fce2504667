package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class MultiTextAddAdapter(val callbacks: AddClickHandler) :
    DelegateAdapter(MultiTextAddItem::class.java) {

    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Casts throw if another item or holder type arrives; the adapter is registered for
        // MultiTextAddItem.
        item as MultiTextAddItem
        holder as ViewHolder

        // Listener is reset on each bind so a recycled row reports its current item.
        holder.binding.root.setOnClickListener {
            callbacks.onAddClicked(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ViewBindings.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val binding: ViewBindings) : RecyclerView.ViewHolder(binding.root)
}
