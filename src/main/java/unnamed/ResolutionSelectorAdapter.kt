/*
 * Renders selectable resolution rows, showing each item's id with a check mark and outline when
 * selected and reporting taps by id.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class ResolutionSelectorAdapter(
    /** Receives the tapped resolution (the item's id). */
    private val selectionListener: (String) -> Unit
) : DelegateAdapter<SelectableItem, ResolutionSelectorAdapter.ResolutionItemViewHolder>(SelectableItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ResolutionSelectorItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResolutionItemViewHolder(binding)
    }

    /**
     * Payloads are ignored; each bind redraws the whole row.
     */
    override fun bindViewHolder(
        res: SelectableItem,
        holder: ResolutionItemViewHolder,
        partial: List<DelegateAdapterItem.Payload>
    ) {
        with(holder.binding) {
            selectedCheckIv.isVisible = res.selected

            // Converts 2 dp to pixels, e.g. 6 px at density 3; unselected rows set 0 so a recycled
            // row drops an earlier outline.
            ratioView.strokeWidth = if (res.selected) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, holder.displayMetrics).toInt()
            } else { 0 }

            titleTv.text = res.id
            // Set on every bind, so a recycled row reports its current item's id.
            root.setOnClickListener { selectionListener(res.id) }
        }
    }

    inner class ResolutionItemViewHolder(val binding: ResolutionSelectorItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder and reused on each bind.
         */
        val displayMetrics: DisplayMetrics = itemView.resources.displayMetrics
    }
}
