/*
 * Binds GeneratorOptionView models into option cells for a delegate-based RecyclerView adapter.
 * The model decides the icon source, the text and colours (depending on whether a value is set),
 * the corner shape and vertical margins (by cellType), and whether a locked mask shows. Clicks
 * report both the model and the clicked view. The view holder caches display metrics so dp
 * conversions need no lookup on each bind.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.daltarel.freepik.core.extension.loadImage
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class GeneratorOptionAdapter(
    private val onItemClick: (GeneratorOptionView, View) -> Unit,
) : DelegateAdapter<GeneratorOptionView, GeneratorOptionAdapter.GeneratorOptionViewHolder>(
    modelClass = GeneratorOptionView::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding is inflated with attachToRoot false, because RecyclerView attaches the item
        // view itself.
        return GeneratorOptionViewHolder(
            binding = GeneratorOptionCellViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindViewHolder(
        model: GeneratorOptionView,
        viewHolder: GeneratorOptionViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        with(model) {
            with(viewHolder) {
                with(viewHolder.binding) {
                    // Icon priority: a non-empty imageUrl, then the iconId resource, and otherwise
                    // the drawable is cleared so a recycled cell shows no stale icon.
                    if (!imageUrl.isNullOrEmpty()) {
                        optionIconIv.loadImage(imageUrl)
                    } else {
                        iconId?.let { optionIconIv.setImageResource(it) } ?: optionIconIv.setImageDrawable(null)
                    }
                    // With a value, valueTv shows it in foreground_1 and the title stays visible
                    // above it. With an empty value, valueTv shows the title in foreground_2 and
                    // titleTv is hidden, so the title never appears twice.
                    val valueItem = value.isNotEmpty()
                    val iconTintColor = root.context.getColor(if (value.isNotEmpty()) R.color.mc_text_foreground_1 else R.color.mc_text_foreground_2)
                    optionIconIv.setColorFilter(iconTintColor)

                    titleTv.text = title
                    val valueTextColor = if (valueItem) R.color.mc_text_foreground_1 else R.color.mc_text_foreground_2
                    valueTv.text = if (valueItem) value else title
                    valueTv.setTextColor(
                        root.context.getColor(valueTextColor)
                    )
                    titleTv.isGone = !valueItem
                    // The listener is replaced on every bind, so it always reports the model now
                    // bound to this cell.
                    root.setOnClickListener { onItemClick(model, it) }

                    // The card and the mask share one shape, so the mask's corners line up with
                    // the card they cover.
                    val shapeAppearance = ShapeAppearanceFactory.create(cellType, displayMetrics)
                    card.shapeAppearanceModel = shapeAppearance
                    lockedMask.shapeAppearanceModel = shapeAppearance

                    (card.layoutParams as ViewGroup.MarginLayoutParams).let { layoutParams ->
                        when(cellType) {
                            CellType.SINGLE -> {
                                layoutParams.topMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics
                                ).toInt()
                                layoutParams.bottomMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics
                                ).toInt()
                            }
                            CellType.TOP -> {
                                layoutParams.topMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics
                                ).toInt()
                                layoutParams.bottomMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 0.5f, displayMetrics
                                ).toInt()
                            }
                            CellType.BOTTOM -> {
                                layoutParams.topMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 0.5f, displayMetrics
                                ).toInt()
                                layoutParams.bottomMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics
                                ).toInt()
                            }
                            CellType.MIDDLE -> {
                                layoutParams.topMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 0.5f, displayMetrics
                                ).toInt()
                                layoutParams.bottomMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 0.5f, displayMetrics
                                ).toInt()
                            }
                        }
                        // The params are assigned back so the view applies the new margins and
                        // lays out again.
                        card.layoutParams = layoutParams
                    }
                    // A cell that is either locked or disabled gets the same mask.
                    lockedMask.isVisible = locked || disabled
                }
            }
        }
    }

    inner class GeneratorOptionViewHolder(
        val binding: GeneratorOptionCellViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken once per holder from the item view's resources and used for every margin
         * conversion in bind.
         */
        val displayMetrics: android.util.DisplayMetrics = itemView.resources.displayMetrics
    }
}
