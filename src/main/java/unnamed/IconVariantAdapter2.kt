/*
 * A delegate adapter for IconVariantItem rows. Each row inflates an IconVariantionSelectorBinding
 * and shows the item's variants in a nested horizontal list. Binding builds a fresh
 * CompositeAdapter whose only delegate, under key 0, is an IconVariantAdapter. That adapter passes
 * each value it reports to ICONS_VIEW_CALLBACK.toIconDetails.
 */
package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class IconVariantAdapter2(private val ICONS_VIEW_CALLBACK: IconsViewCallback) :
    DelegateAdapter(IconVariantItem::class.java) {

    override fun bindViewHolder(
        model: Any,
        viewHolder: ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // The cast relies on this delegate receiving only IconVariantItem models, the class it
        // registers in its constructor.
        val data = (model as IconVariantItem).variants
        // An empty variant list is bound too, so the holder drops whatever it showed before.
        (viewHolder as VariantViewHolder).bind(data)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = IconVariantionSelectorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return VariantViewHolder(binding)
    }

    inner class VariantViewHolder(private val binding: IconVariantionSelectorBinding) :
        ViewHolder(binding.root) {


        /**
         * Every call installs a new layout manager and composite adapter, so nothing carries over
         * from an earlier bind. variations is copied, null entries included, into a new
         * ArrayList<Any?> before submitList.
         */
        fun bind(variations: List<Variations?>) {
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

            val adapters = SparseArray<IconVariantAdapter>()
            adapters.put(0, IconVariantAdapter { t ->
                ICONS_VIEW_CALLBACK.toIconDetails(t)
            })

            val globalAdapter = CompositeAdapter(adapters)
            binding.dataListRv.layoutManager = layoutManager
            binding.dataListRv.adapter = globalAdapter

            val items = ArrayList<Any?>()
            items.addAll(variations)
            globalAdapter.submitList(items)
        }
    }
}
