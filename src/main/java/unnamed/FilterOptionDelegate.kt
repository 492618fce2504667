package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class FilterOptionDelegate(
    private val viewModel: StylesViewModel,
) : DelegateAdapter<StylesFilterOptionView, RecyclerView.ViewHolder>(
        StylesFilterOptionView::class.java
    ) {
    override fun bindViewHolder(
        model: StylesFilterOptionView,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as ViewHolder).run {
            binding.apply {
                titleTv.text = model.name

                // Both branches set visibility and stroke because a recycled view holder keeps the
                // previous item's state, which would otherwise leave a stale check mark.
                if (model.isSelected) {
                    checkIv.visibility = View.VISIBLE
                    // Converts 2dp to pixels with this holder's metrics, for example 4px at
                    // density 2.0; toInt truncates fractions.
                    card.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics).toInt()
                } else {
                    checkIv.visibility = View.GONE
                    card.strokeWidth = 0
                }

                // Replaced on every bind so a recycled card reports this model's filter.
                card.setOnClickListener {
                    viewModel.updateFilter(model.filter)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            StylesFilterOptionBinding.bind(
                parent.inflateItem(
                    R.layout.styles_filter_option_view
                )
            )
        )
    }

    inner class ViewHolder(
        val binding: StylesFilterOptionBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        val metrics: DisplayMetrics = itemView.context.resources.displayMetrics
    }
}
