/*
 * Delegate adapter for ColorPaletteFilterItem rows. Each bind shows the item's name and marks a
 * selected item with a check icon and a 2dp card stroke. Card clicks go to viewCallbacks as a
 * ColorPaletteFilterClickListener event.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class ColorPaletteFilterAdapter(
    val viewCallbacks: CallbackDispatcher3,
) : DelegateAdapter<ColorPaletteFilterItem, ColorPaletteFilterAdapter.ViewHolder>(ColorPaletteFilterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ColorPaletteFilterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row. The stroke converts 2dp to whole
     * pixels, for example 6 at density 3.
     */
    override fun bindViewHolder(item: ColorPaletteFilterItem, holder: ViewHolder, payloads: List<Any>) {
        with(holder.binding) {
            titleTv.text = item.name
            val isActive = item.selected
            if (isActive) {
                checkIv.isVisible = true
                colorCard.strokeWidth =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, holder.displayMetrics).toInt()
            } else {
                checkIv.isVisible = false
                colorCard.strokeWidth = 0
            }

            // Set again on each bind, so a click carries the item the row currently shows.
            colorCard.setOnClickListener {
                viewCallbacks.emit(ColorPaletteFilterClickListener(item))
            }
        }
    }

    inner class ViewHolder(val binding: ColorPaletteFilterOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        val displayMetrics = itemView.resources.displayMetrics
    }
}
