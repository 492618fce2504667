/*
 * Renders voice model rows in a RecyclerView through the delegate adapter. createViewHolder
 * inflates the card layout and looks up its four child views by hand, failing if any is missing.
 * bindViewHolder then fills the name, icon and selection state and rebuilds the chip row from
 * scratch on each bind. Status chips are made in code by ModelViewHolder.addChip, while free-text
 * tags inflate the voice_model_chip layout, and a click on the card reports the bound item to
 * onClick.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import android.util.TypedValue

/** Adapter para los elementos de modelo de voz, con sus etiquetas como chips. */
internal class ModelItemDelegate(
    private val onClick: (VoiceModelView) -> Unit
) : DelegateAdapter<VoiceModelView, RecyclerView.ViewHolder>(VoiceModelView::class.java) {

    /**
     * Keeps the looked-up views, so binding does no repeated lookups, and gives addChip the
     * context and the chips container.
     */
    inner class ModelViewHolder(val binding: VoiceModelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds a compact, non-interactive chip in code and appends it to the chips container,
         * where text, bg and fg are resource ids and marginEnd is in pixels.
         */
        fun addChip(@StringRes text: Int, @ColorRes bg: Int, @ColorRes fg: Int, marginEnd: Int) {
            val context = binding.root.context
            val density = context.resources.displayMetrics
            val chip = Chip(context, null).apply {
                this.text = context.getString(text)
                isClickable = false
                isCheckable = false
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                chipMinHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18f, density
                )
                // Without this, the Material chip would pad itself to the minimum touch target and
                // grow past its 18dp height.
                setEnsureMinTouchTargetSize(false)
                // toInt() truncates, so at density 1.5 the 6dp becomes 9px and the 4dp becomes
                // 6px.
                val hPad = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, density
                ).toInt()
                val vPad = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, density
                ).toInt()
                setPadding(hPad, vPad, hPad, vPad)
                chipCornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, density
                )
                chipStrokeWidth = 0f
                setChipBackgroundColorResource(bg)
                setTextColor(context.getColor(fg))
                layoutParams = ChipGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { this.marginEnd = marginEnd }
            }
            binding.modelChipsContainer.addView(chip)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.voice_model_item, parent, false)
        // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
        val card = view as MaterialCardView
        // missingId always names the view about to be checked, so the exception below reports the
        // first one that was not found.
        var missingId = R.id.modelChipsContainer
        val chipsContainer = ViewLookup.findChildViewById<View>(R.id.modelChipsContainer, view) as ChipGroup?
        if (chipsContainer != null) {
            missingId = R.id.modelIconIv
            val iconView = ViewLookup.findChildViewById<View>(R.id.modelIconIv, view) as ImageView?
            if (iconView != null) {
                missingId = R.id.modelNameTv
                val nameView = ViewLookup.findChildViewById<View>(R.id.modelNameTv, view) as TextView?
                if (nameView != null) {
                    missingId = R.id.selectedCheckIv
                    val checkView = ViewLookup.findChildViewById<View>(R.id.selectedCheckIv, view) as ShapeableImageView?
                    if (checkView != null) {
                        val binding = VoiceModelItemBinding(card, chipsContainer, iconView, nameView, checkView)
                        return ModelViewHolder(binding)
                    }
                }
            }
        }
        // Falta una vista obligatoria del layout
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun bindViewHolder(
        item: VoiceModelView,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val holder = viewHolder as ModelViewHolder
        val chips = item.chips
        val isNew = item.isNew
        val experimental = item.isExperimental
        val internal = item.isInternal
        holder.binding.apply {
            val context = root.context
            val density = root.resources.displayMetrics
            modelNameTv.text = item.name
            modelIconIv.setImageResource(item.iconRes)
            selectedCheckIv.setInvisibleIf(item.isSelected)

            // Selected cards get a 2dp border, converted by hand and truncated, so density 2.75
            // gives 5.5 and then 5px, while unselected cards get width 0.
            val strokePx = (2f * density.density).toInt()
            root.strokeWidth = if (item.isSelected) strokePx else 0
            root.strokeColor = context.getColor(R.color.ai_models_stroke_selected)

            // Holders are recycled, so without this clearing the chips from a previous item would
            // pile up alongside the new ones.
            modelChipsContainer.removeAllViews()
            val halfGapPx = root.resources.getDimensionPixelSize(R.dimen.gap_half)
            // Chips go in the order internal, experimental, new and then the item's tags, each
            // with a half-gap end margin.
            if (internal) holder.addChip(
                R.string.voice_generator_chip_internal,
                R.color.mc_chip_internal_bg,
                R.color.mc_chip_internal_fg,
                halfGapPx
            )
            if (experimental) holder.addChip(
                R.string.voice_generator_chip_experimental,
                R.color.mc_chip_experimental_bg,
                R.color.mc_chip_experimental_fg,
                halfGapPx
            )
            if (isNew) holder.addChip(
                R.string.model_chip_new,
                R.color.mc_tag_new_background,
                R.color.mc_tag_new_foreground,
                halfGapPx
            )
            for (tag in chips) {
                // The tag view is inflated against the container with attachToRoot set to false,
                // so its layout params match the container while addView below does the attaching.
                // The root must be a TextView or the cast throws.
                val chip = (LayoutInflater.from(context).inflate(
                    R.layout.voice_model_chip,
                    modelChipsContainer,
                    false
                ) ?: throw NullPointerException("rootView")) as TextView
                chip.text = tag
                (chip.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = halfGapPx
                modelChipsContainer.addView(chip)
            }
            // The condition is true exactly when at least one chip was added above.
            modelChipsContainer.setInvisibleIf(internal || experimental || isNew || chips.isNotEmpty())

            // The listener is replaced on every bind, so it captures the current item and not one
            // from an earlier bind.
            root.setOnClickListener { onClick(item) }
        }
    }
}
