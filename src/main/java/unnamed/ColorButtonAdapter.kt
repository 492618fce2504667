/*
 * Shows colour filter choices in a recycler list. Each bind paints the button with the item's
 * colour, shows the check mark only for checked items, and passes taps to the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.databinding.FilterColorButtonBinding

class ColorButtonAdapter(
    private val onColorClick: (ColorFilterItem) -> Unit
) :
    DelegateAdapter<ColorFilterItem, ColorButtonAdapter.ColorViewHolder>(ColorFilterItem::class.java) {

    inner class ColorViewHolder(val binding: FilterColorButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): ColorViewHolder {
        val binding = FilterColorButtonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorViewHolder(binding)
    }

    override fun bindViewHolder(
        item: ColorFilterItem,
        holder: ColorViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.binding.apply {
            colorButtonSiv.apply {

                // item.color must be a colour resource id, because getColor resolves it against
                // the view's context.
                setBackgroundColor(context.getColor(item.color))

                setOnClickListener {
                    onColorClick(item)
                }
            }

            // Both branches are set on every bind, so a recycled holder never keeps a previous
            // item's check mark. GONE also frees the space the mark takes up.
            colorCheckedIv.visibility = if (item.checked) View.VISIBLE else View.GONE
        }
    }
}
