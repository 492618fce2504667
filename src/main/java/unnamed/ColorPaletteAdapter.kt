/*
 * Binds color-palette items to cards in a delegate-based RecyclerView. Each item shows its name
 * and weighted colors; a selected item gets a 2 dp stroke and a check mark, and a premium-locked
 * item shows a premium icon. A click passes the bound item to the listener.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ColorPaletteAdapter(
    private val listener: ColorPaletteClickListener,
) : DelegateAdapter<ColorPaletteView, ColorPaletteAdapter.SwatchViewHolder>(ColorPaletteView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ColorPaletteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwatchViewHolder(binding)
    }

    override fun bindViewHolder(
        item: ColorPaletteView,
        viewHolder: SwatchViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val source = item
        val holder = viewHolder

        val isSelected = source.isSelected
        with(holder.binding) {
            titleTv.text = source.name
            // Each color is paired with its weight before being handed to the swatch.
            swatchView.setColors(source.colors.map { it.color to it.weight })
            materialCard.strokeWidth = if (isSelected) {
                // 2 dp is scaled by display density and truncated; at density 2.75 that gives 5.5,
                // so 5 px.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, holder.metrics).toInt()
            } else {
                0
            }
            // INVISIBLE keeps the check's space so the layout does not shift on selection, unlike
            // the premium icon, which uses GONE.
            selectedCheckIv.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            premiumIv.visibility = if (source.isPremiumLocked) View.VISIBLE else View.GONE
            root.setOnClickListener { listener.onColorPaletteClick(source) }
        }
    }

    inner class SwatchViewHolder(val binding: ColorPaletteItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Display metrics are read once per holder and reused on every bind.
         */
        val metrics = binding.root.context.resources.displayMetrics
    }
}
