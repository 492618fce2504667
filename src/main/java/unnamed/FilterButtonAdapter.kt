/*
 * Binds FilterItem models to button rows in a RecyclerView through the DelegateAdapter base.
 * createViewHolder inflates the row binding, and bindViewHolder fills that binding with the
 * model's title, selection state, start icon and click handler. Clicks are passed to the
 * onItemClick lambda given to the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class FilterButtonAdapter(
    private val onItemClick: (FilterItem) -> Unit
) : DelegateAdapter<FilterItem, RecyclerView.ViewHolder>(FilterItem::class.java) {

    inner class FilterButtonViewHolder(
        val binding: FilterButtonRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A ResourceProvider is created once per holder from the row's context, so binds reuse it
         * and do not build a new one.
         */
        val iconProvider = ResourceProvider(itemView.context)
    }

    override fun bindViewHolder(
        model: FilterItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast assumes the holder came from createViewHolder; any other holder type throws
        // ClassCastException. The payloads argument is ignored, so every bind rewrites the whole
        // row.
        with((viewHolder as FilterButtonViewHolder)) {
            with(binding.filterButtonBv) {
                text = model.title
                isSelected = model.isSelected
                // The listener is set again on each bind, so a recycled row reports the model it
                // currently shows.
                setOnClickListener {
                    onItemClick(model)
                }
                val iconRes = iconProvider.getDrawable(model.iconId)

                // The icon goes in the left slot with its intrinsic size, and the other three
                // slots are cleared.
                setCompoundDrawablesWithIntrinsicBounds(iconRes, null, null, null)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = FilterButtonRowBinding.inflate(inflater, parent, false)
        return FilterButtonViewHolder(binding)
    }
}
