/*
 * Delegate adapter that shows UseCaseItem models as image cards. createViewHolder inflates the
 * card layout and checks that its required child views exist. bindViewHolder then hands each model
 * to the holder, which sizes the background image from the item's aspect ratio, scale and compact
 * flag. The holder also sets the title, loads the thumbnail and wires the constructor's click
 * callback.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.imageview.ShapeableImageView
import android.widget.TextView

class ImageUseCaseAdapter(
    private val onClick: (UseCaseItem) -> Unit
) : DelegateAdapter<UseCaseItem, ImageUseCaseAdapter.ImageViewHolder>(UseCaseItem::class.java) {

    override fun bindViewHolder(
        model: UseCaseItem,
        viewHolder: ImageViewHolder,
        payloads: List<*>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ImageViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        val view = inflateLayout(parent, R.layout.item_use_case_image, parent, false)
        // Resolves the required child views; the id of the first missing one is reported
        var missingId = R.id.backgroundIv
        val backgroundIv = findChildView(R.id.backgroundIv, view) as ShapeableImageView?
        if (backgroundIv != null) {
            missingId = R.id.darkOverlay
            // darkOverlay must exist, but it is not kept in the binding.
            if ((findChildView(R.id.darkOverlay, view) as ShapeableImageView?) != null) {
                missingId = R.id.premiumBadgeView
                val premiumBadgeView: View? = findChildView(R.id.premiumBadgeView, view)
                if (premiumBadgeView != null) {
                    // The returned badge binding is discarded; only the presence of
                    // premiumBadgeView matters here.
                    PremiumBadgeBinding.bind(premiumBadgeView)
                    missingId = R.id.titleTv
                    val titleTv = findChildView(R.id.titleTv, view) as TextView?
                    if (titleTv != null) {
                        // The root is cast to ConstraintLayout, so the inflated layout's root must
                        // be one.
                        return ImageViewHolder(
                            UseCaseImageBinding(view as ConstraintLayout, backgroundIv, titleTv)
                        )
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId then names the first view not found, so
        // if the first three views exist it reports titleTv.
        throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class ImageViewHolder(
        private val binding: UseCaseImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once per holder for the dp-to-pixel conversions in bind.
         */
        val resources: Resources = itemView.context.resources

        fun bind(item: UseCaseItem) {
            with(binding) {
                (backgroundIv.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The W prefix makes ConstraintLayout derive width from height. A 9:16 ratio
                    // is widened to 10:16, and null or empty becomes square. Any other value is
                    // passed through unchanged, so it must be a valid ratio string such as 3:2.
                    dimensionRatio = if (item.aspectRatio == "9:16") {
                        "W,10:16"
                    } else if (item.aspectRatio.isNullOrEmpty()) {
                        "W,1:1"
                    } else {
                        "W,${item.aspectRatio}"
                    }
                    // The value is computed in dp, converted to pixels and truncated by toInt. A
                    // non-compact item gets 200 dp times the scale, or 200 dp when the scale is
                    // null. A compact item gets a per-ratio base times the scale, with a null
                    // scale counted as 1.
                    Q = when {
                        item.scale == null && item.compactSize.not() -> {
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics)
                        }

                        // The scale cannot be null here: a null-scale, non-compact item was
                        // already taken by the first branch, so the !! cannot throw.
                        item.compactSize.not() -> {
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                200f * item.scale!!,
                                resources.displayMetrics
                            )
                        }

                        else -> {
                            // For example, a compact 3:2 item with scale 1.5 gets 104 × 1.5 = 156
                            // dp. Ratios not listed fall back to a base of 200.
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, when (item.aspectRatio) {
                                "1:1" -> 160f * (item.scale ?: 1f)
                                "3:2" -> 104f * (item.scale ?: 1f)
                                "3:4" -> 160f * (item.scale ?: 1f)
                                "5:6" -> 160f * (item.scale ?: 1f)
                                "5:3" -> 104f * (item.scale ?: 1f)
                                "16:9" -> 104f * (item.scale ?: 1f)
                                else -> 200f * (item.scale ?: 1f)
                            }, resources.displayMetrics)
                        }
                    }.toInt()
                    // Reassigning the params makes the view request a new layout with the changed
                    // ratio and size.
                    backgroundIv.layoutParams = this
                }


                titleTv.text = item.title

                // Null is passed when the thumbnail or its text is missing or empty, so no URL is
                // built from an empty value.
                ImageViewTarget(backgroundIv)
                    .setImageUrl(
                        item.thumbnail?.text
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { buildImageUrl(it) }
                    )

                // The listener is replaced on every bind, so a recycled holder always reports its
                // current item.
                root.setOnClickListener { onClick.invoke(item) }
            }
        }
    }
}
