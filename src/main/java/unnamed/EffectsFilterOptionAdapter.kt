/*
 * Binds one selectable effects filter option as a card row inside a delegate-based RecyclerView
 * adapter. createViewHolder inflates the binding once and caches the display metrics.
 * bindViewHolder then shows the name, toggles the check icon and card border from isSelected, and
 * forwards taps to callback.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.EffectsFilterOptionViewBinding

class EffectsFilterOptionAdapter(
    val callback: (EffectsFilterOptionView) -> Unit
) : DelegateAdapter<EffectsFilterOptionView, RecyclerView.ViewHolder>(EffectsFilterOptionView::class.java) {

    override fun bindViewHolder(
        item: EffectsFilterOptionView,
        holder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // This cast assumes this delegate only gets its own holders.
        val option = item
        val viewHolder = holder as EffectOptionViewHolder
        val binding = viewHolder.binding

        val title = binding.titleTv
        val icon = binding.checkIv
        val card = binding.root

        title.text = option.name

        if (option.isSelected) {
            icon.visibility = View.VISIBLE

            // Converts 2dp to pixels with the cached metrics, so a density of 3 gives a 6 px
            // border; toInt truncates any fraction.
            card.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f, viewHolder.displayMetrics
            ).toInt()
        } else {
            icon.visibility = View.GONE

            // A zero stroke removes the border that marks a selected card.
            card.strokeWidth = 0
        }

        // The listener is set again on every bind, so a recycled holder reports its current option
        // and not the one it showed before.
        card.setOnClickListener { callback(option) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EffectOptionViewHolder(
            EffectsFilterOptionViewBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    class EffectOptionViewHolder(
        val binding: EffectsFilterOptionViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once when the holder is created, so binds reuse it instead of looking up resources
         * each time.
         */
        val displayMetrics: DisplayMetrics = itemView.resources.displayMetrics
    }
}
