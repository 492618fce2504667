/*
 * Binds MusicModelView items into RecyclerView cards for a delegate-based adapter. Each card shows
 * the model's name and icon, plus a check mark and an outline when the model is selected. Each
 * bind rebuilds the chip row from scratch, adding a beta chip, then a new chip, then one
 * default-colored chip per tag, and hides the row when none apply. Taps on the card pass the bound
 * model to clickHandler.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class MusicModelItemAdapter(
    /** Receives the tapped model. */
    val clickHandler: (MusicModelView) -> Unit,
) : DelegateAdapter<MusicModelView, MusicModelItemAdapter.ModelItemViewHolder>(MusicModelView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MusicModelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelItemViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind redraws the whole card.
     */
    override fun bindViewHolder(item: MusicModelView, holder: ModelItemViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val modelItem = item
        val modelViewHolder = holder
        val tags = modelItem.chips
        val isNew = modelItem.isNew
        val isBeta = modelItem.isBeta

        with(modelViewHolder.views) {
            val context = root.context

            modelNameTv.text = modelItem.name
            modelIconIv.setImageResource(modelItem.iconRes)

            selectedCheckIv.setVisible(modelItem.isSelected)
            // Converts 2dp to pixels, so a density of 3.0 gives a 6px stroke. Unselected cards get
            // width 0, which hides the stroke even though its color is set either way.
            card.strokeWidth = if (modelItem.isSelected) (2f * context.resources.displayMetrics.density).toInt() else 0
            card.setStrokeColor(context.getColor(R.color.ai_models_stroke_selected))

            // Clearing first matters because holders are recycled; without it, chips from a
            // previously bound item would pile up.
            modelChipsContainer.removeAllViews()
            val chipGap = context.resources.getDimensionPixelSize(R.dimen.gap_half)

            // Local helper so every chip shares the computed gap as its end margin.
            fun addChip(text: String, bgColorRes: Int? = null, textColorRes: Int? = null) {
                modelViewHolder.addChip(text, bgColorRes, textColorRes, chipGap)
            }

            if (isBeta) {
                addChip(
                    text = context.getString(R.string.music_generator_chip_beta),
                    bgColorRes = R.color.mc_chip_experimental_bg,
                    textColorRes = R.color.mc_chip_experimental_fg,
                )
            }

            if (isNew) {
                addChip(
                    text = context.getString(R.string.model_chip_new),
                    bgColorRes = R.color.mc_tag_new_background,
                    textColorRes = R.color.mc_tag_new_foreground,
                )
            }

            tags.forEach { tag ->
                addChip(tag)
            }

            modelChipsContainer.setVisible(isBeta || isNew || tags.isNotEmpty())

            // Reassigned on every bind so a recycled card reports its current item, not an earlier
            // one.
            card.setOnClickListener {
                clickHandler(modelItem)
            }
        }
    }

    inner class ModelItemViewHolder(
        val views: MusicModelItemBinding,
    ) : RecyclerView.ViewHolder(views.root) {

        /**
         * Inflates a chip against the container without attaching it, applies the optional tint
         * and text color, sets its end margin, then appends it. Null colors leave the layout's own
         * defaults.
         */
        fun addChip(text: String, bgColorRes: Int?, textColorRes: Int?, marginEnd: Int) {
            val rootView = views.root
            val context = rootView.context

            val chipView = LayoutInflater.from(context)
                .inflate(R.layout.music_model_chip, views.modelChipsContainer, false) as TextView

            chipView.text = text
            bgColorRes?.let {
                chipView.backgroundTintList = ColorStateList.valueOf(context.getColor(it))
            }
            textColorRes?.let {
                chipView.setTextColor(context.getColor(it))
            }

            (chipView.layoutParams as? LinearLayout.LayoutParams)?.let { chipViewLayoutParams ->
                chipViewLayoutParams.marginEnd = marginEnd
            }

            // Appended in call order, so the beta chip comes before the new chip and the tags.
            views.modelChipsContainer.addView(chipView)
        }
    }
}
