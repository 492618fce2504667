package unnamed

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.imageview.ShapeableImageView

/**
 * Displays icon variants and handles user interactions with each variant.
 *
 * This adapter binds [IconVariantView] data to [AgentSelectorBinding], loading
 * the variant thumbnail and applying a selection stroke when requested.
 *
 * @param callbacks Click handler for variant actions.
 */
class IconVariantAdapter(val callbacks: (Any?) -> Unit) :
    DelegateAdapter(IconVariantView::class.java) {
    inner class ViewHolder(val binding: AgentSelectorBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    /**
     * Binds icon variant data and click behavior.
     *
     * @param item Icon variant UI model.
     * @param listener View holder to bind.
     * @param payloads Optional update payloads.
     */
    override fun bindViewHolder(
        item: Any,
        listener: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (item as IconVariantView).apply {
            (listener as ViewHolder).binding.run {
                // Only the first variant is shown, and an empty variants list throws. A missing
                // image or url becomes "".
                val url = this@apply.variants[0].image?.url.orEmpty()
                val request = ImageLoadRequest(first as ShapeableImageView)
                // An empty url is passed as null instead of being resolved.
                request.load(url.ifEmpty { null }?.let { ImageUrls.resolve(it) })
                val strokeIv = second as ShapeableImageView
                // Unselected items reset the stroke to 0 so a recycled holder does not keep a
                // previous selection.
                strokeIv.strokeWidth = if (this@apply.isSelected) {
                    strokeIv.context.resources.getDimension(R.dimen.icon_variant_selected_stroke_width)
                } else 0f
                // Only the variant is passed, not the whole item.
                (root as ConstraintLayout).setOnClickListener { callbacks.invoke(this@apply.variant) }
            }
        }
    }

    /**
     * Creates icon variant view holder.
     *
     * @param parent Parent container for inflation.
     * @return Icon variant view holder instance.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflation.inflate(parent, R.layout.icon_variant, parent, false)
        // Id of the child view checked last, reported if it is missing
        var id = R.id.iconVariantIv
        // Children are checked in the order iconVariantIv, iconVariantStrokeIv. The first one
        // missing is reported.
        val variantIv = ViewFinder.findChildViewById(R.id.iconVariantIv, view) as ShapeableImageView?
        if (variantIv != null) {
            id = R.id.iconVariantStrokeIv
            val strokeIv = ViewFinder.findChildViewById(R.id.iconVariantStrokeIv, view) as ShapeableImageView?
            if (strokeIv != null) {
                val layout = view as ConstraintLayout
                // The binding holds its views as Any, so bind casts them back.
                return ViewHolder(AgentSelectorBinding(layout as Any, variantIv as Any, strokeIv as Any))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
