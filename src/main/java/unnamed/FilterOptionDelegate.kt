/*
 * Binds the option cards of the styles filter list, one RecyclerView item per
 * StylesFilterOptionView. Each card shows the title, marks selection with a check icon and a
 * border, and reports taps with the model's state.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.EffectsFilterOptionViewBinding

/**
 * The option cards of the styles filter sheet (the same card as the effects filter's); a tap
 * hands the card's style to [onFilterClick].
 */
class FilterOptionDelegate(
    private val onFilterClick: (StateValue2) -> Unit,
) : DelegateAdapter<StylesFilterOptionView, RecyclerView.ViewHolder>(
        StylesFilterOptionView::class.java
    ) {
    /**
     * Ignores payloads and rebinds every field on each call.
     */
    override fun bindViewHolder(
        model: StylesFilterOptionView,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        (viewHolder as ViewHolder).run {
            binding.apply {
                titleTv.text = model.text

                // Both branches set the icon and the stroke, so a recycled holder never keeps the
                // previous item's selection look.
                if (model.isSelected) {
                    checkIv.visibility = View.VISIBLE
                    // Converts 2 dp into pixels with the holder's metrics; at density 3 this gives
                    // a 6 px border.
                    root.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics).toInt()
                } else {
                    checkIv.visibility = View.GONE
                    root.strokeWidth = 0
                }

                // The listener is replaced on every bind, so it always captures the model
                // currently shown.
                root.setOnClickListener {
                    onFilterClick(model.state)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            EffectsFilterOptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ViewHolder(
        val binding: EffectsFilterOptionViewBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Read once per holder and reused on every bind.
         */
        val metrics: DisplayMetrics = itemView.context.resources.displayMetrics
    }
}
