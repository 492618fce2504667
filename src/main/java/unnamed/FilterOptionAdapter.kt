package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView

class FilterOptionAdapter(
    val listener: EffectsFilterItemListener
) : DelegateAdapter<EffectsFilterOption, FilterOptionAdapter.FilterOptionViewHolder>(EffectsFilterOption::class.java) {

    override fun bindViewHolder(item: EffectsFilterOption, holder: FilterOptionViewHolder, list: List<*>) {
        with(holder.binding) {
            titleTv.text = item.name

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
                listener.onOptionClick(item)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): FilterOptionViewHolder {
        val view: View = LayoutInflation.inflate(parent, R.layout.effects_filter_option_view, parent, false)
        // id names the view being looked up, so the failure message reports the first one that is
        // missing.
        var id = R.id.checkIv
        val checkIv = ViewLookup.findChildViewById(R.id.checkIv, view) as ImageView?
        if (checkIv != null) {
            // The inflated root is itself the card, so it is passed both as root and as card.
            val card = view as MaterialCardView
            val titleTv = ViewLookup.findChildViewById(R.id.titleTv, view) as TextView?
            if (titleTv != null) {
                return FilterOptionViewHolder(CardItemBinding(card, checkIv, card, titleTv))
            }
            id = R.id.titleTv
        }
        ViewBindingErrors.fail("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    inner class FilterOptionViewHolder(
        val binding: CardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder and reused on every bind.
         */
        val displayMetrics: DisplayMetrics = itemView.getDisplayMetrics()
    }
}
