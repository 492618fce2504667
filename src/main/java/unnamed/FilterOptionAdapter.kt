package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.EffectsFilterOptionViewBinding

/**
 * The option cards of the effects filter (EffectsFilterOptionView): name, and a check and a
 * stroke while selected; a tap hands the option to [listener].
 */
class FilterOptionAdapter(
    val listener: (EffectsFilterOptionView) -> Unit
) : DelegateAdapter<EffectsFilterOptionView, FilterOptionAdapter.FilterOptionViewHolder>(EffectsFilterOptionView::class.java) {

    override fun bindViewHolder(item: EffectsFilterOptionView, holder: FilterOptionViewHolder, list: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            titleTv.text = item.name
            val card = root

            if (item.isSelected) {
                checkIv.isVisible = true
                // Converts 2dp to pixels with the holder's own display metrics. At density 3 this
                // gives a 6px stroke.
                card.strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    holder.displayMetrics
                ).toInt()
            } else {
                // Both the check icon and the stroke are reset here because holders are recycled.
                // Without this, a holder that showed a selected option would keep its check and
                // stroke.
                checkIv.isVisible = false
                card.strokeWidth = 0
            }

            // The listener is replaced on every bind, so a click reports the item bound last.
            card.setOnClickListener {
                listener(item)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): FilterOptionViewHolder =
        // The inflated root is itself the card; a missing child throws with its resource name.
        FilterOptionViewHolder(EffectsFilterOptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class FilterOptionViewHolder(
        val binding: EffectsFilterOptionViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder and reused on every bind.
         */
        val displayMetrics: DisplayMetrics = itemView.resources.displayMetrics
    }
}
