/*
 * Binds VideoGenModelView items to a card row in a delegate-based RecyclerView adapter. Each bind
 * sets the accessibility text, the selection check and border, the credits badge, a row of chips,
 * the logo, the title and subtitle, and a click handler that passes the item to listener. The
 * holder builds chips in code. It rebuilds them only when the ChipKey made from the item differs
 * from the one it last built, so rebinds that change only selection or credits keep the existing
 * chip views.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.core.platform.views.CreditCostBadgeView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView

class ModelItemAdapter(
    val listener: (VideoGenModelView) -> Unit
) : DelegateAdapter<VideoGenModelView, ModelItemAdapter.ModelViewHolder>(
    VideoGenModelView::class.java
) {

    /**
     * Snapshot of everything the chip row depends on; as a data class it compares tags element by
     * element, so an equal key means the chips on screen already match.
     */
    data class ChipKey(
        val id: String,
        val isNew: Boolean,
        val isDeprecated: Boolean,
        val tags: List<ModelChip>
    )

    inner class ModelViewHolder(
        val binding: VideoGeneratorModelItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Key of the chips now in chipGroup; it is null until the first bind, so the first bind
         * always builds them.
         */
        var chipKey: ChipKey? = null
        val metrics: DisplayMetrics = itemView.resources.displayMetrics

        /**
         * Builds a chip that takes no clicks, with sizes given in dp and converted through
         * metrics; at density 2.0 the 18dp minimum height becomes 36px, and an icon, when given,
         * is tinted with the text colour.
         */
        fun createChip(
            label: String,
            @DrawableRes iconRes: Int?,
            @ColorRes bgColor: Int,
            @ColorRes textColor: Int,
            @ColorRes strokeColor: Int?
        ): Chip = Chip(itemView.context, null).apply {
            text = label
            isClickable = false
            isCheckable = false
            textSize = 11f
            chipMinHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, metrics)
            // Keeps the chip at its 18dp height instead of letting it grow to the minimum touch
            // target size; the chip takes no touches anyway.
            setEnsureMinTouchTargetSize(false)
            // Padding is cut to whole pixels, so at density 1.5 the 6dp gives 9px and the 4dp
            // gives 6px.
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics).toInt()
            val py = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics).toInt()
            setPadding(px, py, px, py)
            if (iconRes != null) {
                setChipIconResource(iconRes)
                chipIconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics)
                setChipIconTintResource(textColor)
            } else {
                chipIcon = null
            }
            setChipBackgroundColorResource(bgColor)
            setTextColor(context.getColor(textColor))
            chipCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics)
            if (strokeColor != null) {
                chipStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics)
                setChipStrokeColorResource(strokeColor)
            } else {
                chipStrokeWidth = 0f
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        // The binding names the first missing view, so a broken layout fails when the holder is
        // created rather than later at bind.
        ModelViewHolder(VideoGeneratorModelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: VideoGenModelView, holder: ModelViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val data = item
        val h = holder
        val binding = h.binding

        val id = data.id
        val name = data.name
        val description = data.description
        val isNew = data.metadata?.new == true
        val isDeprecated = data.metadata?.obsolete == true
        val resolution = data.tags
        val creditsRange = data.creditsRange
        val isSelected = data.isSelected

        // The description reads like "Alpha, <range> credits, selected", and each suffix is
        // dropped when it does not apply.
        val selectedSuffix = if (isSelected) ", selected" else ""
        val creditsSuffix = if (creditsRange != null) {
            ", ${formatRange(creditsRange)} credits"
        } else ""
        h.itemView.contentDescription = "$name$creditsSuffix$selectedSuffix"

        binding.selectedCheckIv.setInvisibleIf(!isSelected)
        // Selected rows get a 2dp border, which is 6px at density 3.0; other rows get none, which
        // also clears a border left on a recycled row.
        binding.root.strokeWidth =
            if (isSelected) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, h.metrics).toInt() else 0

        binding.credits.also { badge ->
            if (data.showUnlimitedBadge) {
                badge.setUnlimitedLabel(h.itemView.context.getString(R.string.credits_chip_unlimited))
                badge.isVisible = true
            } else {
                // Clears any unlimited state left on this recycled badge by an earlier item.
                badge.setUnlimitedMode(false)
                // A range whose min is 0 hides the badge, just as a missing range does.
                val hasCredits = creditsRange != null && creditsRange.min > 0
                badge.setInvisibleIf(!hasCredits)

                // The null check is repeated only so that creditsRange smart-casts; creditsText
                // keeps its old value while the badge is hidden.
                if (hasCredits && creditsRange != null) {
                    badge.creditsText = formatRange(creditsRange)
                }
            }
        }

        val newKey = ChipKey(
            isNew = isNew,
            id = id,
            isDeprecated = isDeprecated,
            tags = resolution
        )
        // Skipping the rebuild when the key matches avoids recreating chip views on rebinds such
        // as a selection toggle.
        if (newKey != h.chipKey) {
            h.chipKey = newKey

            binding.chipGroup.also { container ->
                container.removeAllViews()

                val newChip = if (data.metadata?.new == true) {
                    h.createChip(
                        label = h.itemView.context.getString(R.string.model_chip_new),
                        iconRes = null,
                        bgColor = R.color.mc_tag_new_background,
                        textColor = R.color.mc_tag_new_foreground,
                        strokeColor = null
                    )
                } else null

                val deprecatedChip = if (data.metadata?.obsolete == true) {
                    h.createChip(
                        label = h.itemView.context.getString(R.string.model_chip_deprecated),
                        iconRes = R.drawable.ic_alert_16,
                        bgColor = R.color.mc_chip_deprecated_bg,
                        textColor = R.color.mc_chip_deprecated_fg,
                        strokeColor = null
                    )
                } else null

                // Makes one outlined chip per tag, and an iconResId of 0 counts as no icon.
                val dynamicChips = data.tags.map {
                    h.createChip(
                        label = it.label,
                        iconRes = it.iconResId?.takeIf { res -> res != 0 },
                        bgColor = R.color.mc_tag_background,
                        textColor = R.color.mc_text_foreground_1,
                        strokeColor = R.color.mc_outline_border
                    )
                }

                // Tag chips come first, then New, then Deprecated, so two tags on a new model give
                // three chips.
                val finalChipList = dynamicChips + listOfNotNull(newChip, deprecatedChip)

                // With no tags and neither flag set, the whole group is hidden rather than left as
                // empty space.
                container.isGone = finalChipList.isEmpty()

                finalChipList.forEach {
                    container.addView(it)
                }
            }
        }

        val title = binding.titleTv
        val subtitle = binding.subTitleTv
        val iconIv = binding.iconIv

        // An empty logo string is turned into null before it goes to the image loader.
        iconIv.load(data.logo.takeIf { it.isNotEmpty() })

        title.text = name
        subtitle.isGone = description.isEmpty()
        subtitle.text = description

        // The listener is set on every bind so a recycled row reports the item it shows now, not
        // an earlier one.
        binding.root.setOnClickListener { listener.invoke(data) }
    }

}
