/*
 * Renders AI model cards in a RecyclerView through the delegate adapter. bindViewHolder either
 * refreshes only the selection state, when every payload is a ViewVisibilityPayload, or rebinds
 * the whole card. ModelViewHolder keeps the view binding and display metrics, and gives both paths
 * two helpers: one for the selection stroke and one for the content description. useSurfaceColor
 * chooses the card tint and controls whether the family logo can appear. On each full bind the
 * chips are rebuilt from the item, and clicks pass the item to onItemClick.
 */
package unnamed

import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ImageGeneratorModelViewBinding
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.google.android.material.chip.Chip
import unnamed.ModelChip.ChipStyle

internal class ImageModelDelegateAdapter(
    val useSurfaceColor: Boolean,
    val onItemClick: (ImageGeneratorAiModeView) -> Unit,
) : DelegateAdapter<ImageGeneratorAiModeView, ImageModelDelegateAdapter.ModelViewHolder>(ImageGeneratorAiModeView::class.java) {

    override fun bindViewHolder(
        item: ImageGeneratorAiModeView,
        holder: ModelViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // isViewVisible serves as the card's selection state here, in the short path and in the
        // content description.
        val isSelected = item.isViewVisible

        // Only a non-empty list made up entirely of ViewVisibilityPayload payloads takes the short path.
        // An empty list or any other payload type forces a full rebind.
        val canDiffBind = payloads.isNotEmpty() && payloads.all { it is ImageGeneratorAiModeView.ViewVisibilityPayload }

        // Partial update: only the selection state and its description are refreshed
        if (canDiffBind) {
            holder.setSelectedStroke(isSelected)
            holder.updateContentDescription(item)
            // Returning here leaves the lock icon, tint, logo, badges, title, chips and click
            // listener exactly as the last full bind set them.
            return
        }

        with(holder.binding) {
            holder.updateContentDescription(item)

            // Only LOCKED items get the crown drawable. UNLOCKED and FREE pass null, which also
            // clears an icon a recycled view kept from a previous item.
            val lockIconRes = when (item.resourceAccess) {
                ResourceContentAccess.LOCKED -> R.drawable.ic_crown_16
                ResourceContentAccess.UNLOCKED, ResourceContentAccess.FREE -> null
            }

            val lockIcon = lockIconRes?.let { holder.itemView.context.getDrawable(it) }

            titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(lockIcon, null, null, null)
            holder.setSelectedStroke(isSelected)

            card.backgroundTintList = ColorStateList.valueOf(
                holder.itemView.context.getColor(
                    if (useSurfaceColor) R.color.mc_surface_card else R.color.mc_card_overcard
                )
            )

            // A null or empty familyLogo, or useSurfaceColor set to false, gives null here and
            // hides the view with GONE, so it takes no space.
            val logoUrl = item.familyLogo?.takeIf { useSurfaceColor && it.isNotEmpty() }
            if (logoUrl == null) {
                familyIconIv.visibility = View.GONE
            } else {
                familyIconIv.visibility = View.VISIBLE
                familyIconIv.load(normalizeImageUrl(logoUrl))
            }

            // The unlimited badge and the credits are shown one at a time. The hidden one uses
            // INVISIBLE, so it still keeps its layout space.
            if (item.isUnlimitedBadge) {
                credits.visibility = View.INVISIBLE
                unlimitedBadgeIv.setInvisibleIf(true)
            } else {
                unlimitedBadgeIv.visibility = View.INVISIBLE
                // creditsText is rewritten even when costDisplay is null, so a recycled view never
                // keeps a previous item's cost text.
                credits.setInvisibleIf(item.costDisplay != null)
                credits.creditsText = item.costDisplay.orEmpty()
            }

            titleTv.text = item.name

            val chips = item.chips

            // Holders are recycled, so the old chips must be cleared first, or chips from earlier
            // bindings would pile up.
            chipsGroup.removeAllViews()

            chipsGroup.setInvisibleIf(chips.isNotEmpty())

            chips.forEach { model ->
                with(holder) {
                    val style = model.style

                    val context = itemView.context

                    // Each style maps to a ChipPalette of colour resources. Only DEFAULT passes a
                    // non-null fourth resource, which is later read as palette.stroke.
                    val palette = when (style) {
                        ChipStyle.NEW -> ChipPalette(
                            R.color.mc_tag_new_background,
                            R.color.mc_tag_new_foreground,
                            R.color.mc_tag_new_foreground,
                            null
                        )
                        ChipStyle.FEATURED -> ChipPalette(
                            R.color.mc_chip_featured_bg,
                            R.color.mc_chip_featured_fg,
                            R.color.mc_chip_featured_fg,
                            null
                        )
                        ChipStyle.FAST -> ChipPalette(
                            R.color.mc_chip_fast_bg,
                            R.color.mc_chip_fast_text,
                            R.color.mc_chip_fast_icon,
                            null
                        )
                        ChipStyle.DEPRECATED -> ChipPalette(
                            R.color.mc_chip_deprecated_bg,
                            R.color.mc_chip_deprecated_fg,
                            R.color.mc_chip_deprecated_fg,
                            null
                        )
                        ChipStyle.DEFAULT -> ChipPalette(
                            R.color.mc_tag_background,
                            R.color.mc_text_foreground_1,
                            R.color.mc_text_foreground_1,
                            R.color.mc_outline_border
                        )
                    }

                    // Chips are display-only and sized in code through the holder's display
                    // metrics. For example, at density 2.0 the padding becomes 12px by 8px and the
                    // corner radius 12px. Because toInt truncates, 6dp at density 1.5 becomes 9px.
                    val chip = Chip(context, null).apply {
                        text = model.label
                        isClickable = false
                        isCheckable = false
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                        chipMinHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, displayMetrics)
                        // Keeps Material from enlarging the chip to a minimum touch target, so the
                        // 18dp minimum height is what actually applies.
                        setEnsureMinTouchTargetSize(false)
                        val padH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, displayMetrics).toInt()
                        val padV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, displayMetrics).toInt()
                        setPadding(padH, padV, padH, padV)
                        // The icon tint is set only when the model has an icon. Without one,
                        // chipIcon is cleared and the palette's icon colour is not used.
                        model.iconResId?.let {
                            setChipIconResource(it)
                            chipIconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, displayMetrics)
                            chipIconTint = ColorStateList.valueOf(context.getColor(palette.iconColor))
                        } ?: run {
                            chipIcon = null
                        }
                        setChipBackgroundColorResource(palette.background)
                        setTextColor(context.getColor(palette.text))
                        chipCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, displayMetrics)
                        if (palette.stroke != null) {
                            chipStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, displayMetrics)
                            setChipStrokeColorResource(palette.stroke)
                        } else {
                            chipStrokeWidth = 0f
                        }
                    }

                    chipsGroup.addView(chip)
                }
            }

            // The listener is set only in a full bind, so it holds the item from that bind.
            // Payload-only updates keep this earlier closure.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds item views to the parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): ModelViewHolder {
        return ModelViewHolder(
            ImageGeneratorModelViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    internal inner class ModelViewHolder(
        val binding: ImageGeneratorModelViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder and reused for every dp conversion in the chips and the selection
         * stroke.
         */
        val displayMetrics: DisplayMetrics = itemView.resources.displayMetrics

        /**
         * Selected cards get a 2dp card stroke (6px at density 3.0), and unselected cards get
         * width 0. The same flag is passed to setInvisibleIf on the check icon.
         */
        fun setSelectedStroke(selected: Boolean) {
            binding.apply {
                selectedCheckIv.setInvisibleIf(selected)
                card.strokeWidth = if (selected) {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, displayMetrics).toInt()
                } else {
                    0
                }
            }
        }

        /**
         * For example, name "Alpha" with costDisplay "5" and selected gives "Alpha, 5 credits,
         * selected". An unlimited item says ", Unlimited" in place of any cost, and a null cost
         * adds nothing.
         */
        fun updateContentDescription(item: ImageGeneratorAiModeView) {
            val isSelected = item.isViewVisible
            itemView.contentDescription = buildString {
                append(item.name)
                if (item.isUnlimitedBadge) {
                    append(", Unlimited")
                } else {
                    item.costDisplay?.let { append(", ", it, " credits") }
                }
                if (isSelected) append(", selected")
            }
        }
    }
}
