/*
 * Binds UseCaseView items to item_use_case_image rows in a delegate adapter. createViewHolder
 * inflates the row and requires its background, overlay, premium badge and title views, throwing
 * NullPointerException that names any missing id. bindViewHolder then sizes the image from the
 * model's aspect ratio and height scale, sets the title, loads the background and sends row clicks
 * to onClick.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.imageview.ShapeableImageView

internal class UseCaseAdapterDelegate(
    private val onClick: (UseCaseView) -> Unit
) : DelegateAdapter<UseCaseView, UseCaseAdapterDelegate.UseCaseViewHolder>(
    UseCaseView::class.java
) {

    /** The views of item_use_case_image the delegate binds. */
    class Views(val rootLayout: ConstraintLayout, val imageView: ShapeableImageView, val textView: TextView)

    inner class UseCaseViewHolder(
        val binding: Views
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        /**
         * Read once per holder; bind uses its display metrics to turn dp heights into pixels.
         */
        val resources = itemView.context.resources
    }

    override fun bindViewHolder(
        model: UseCaseView,
        viewHolder: UseCaseViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {

        val hold = viewHolder
        hold.binding.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The "W," prefix makes ConstraintLayout derive width from height. "9:16" becomes
            // "W,10:16", another non-empty ratio such as "4:5" becomes "W,4:5", and a null or
            // empty ratio falls back to "W,1:1".
            dimensionRatio = when (model.aspectRatio) {
                "9:16" -> "W,10:16"
                else -> model.aspectRatio.takeIf { it.isNullOrEmpty().not() }?.let {
                    "W,$it"
                } ?: "W,1:1"
            }
            // Height is in dp and converted to pixels. Without a dynamic ratio it is 200dp times
            // heightScale, which defaults to 1. For example, scale 1.5 gives 300dp, which is 600px
            // at density 2.
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (model.hasDynamicAspectRatio.not()){
                    (model.heightScale ?: 1f) * 200f
                } else {
                    // Square and portrait ratios get 160dp and landscape ratios get 104dp. Any
                    // other ratio, including "9:16", keeps 200dp.
                    when (model.aspectRatio) {
                        "1:1", "3:4","5:6" -> (model.heightScale ?: 1f) * 160f
                        "3:2", "5:3", "16:9" -> (model.heightScale ?: 1f) * 104f
                        else -> (model.heightScale ?: 1f) * 200f
                    }
                },
                hold.resources.displayMetrics
            ).toInt()
        }

        with(hold.binding) {

            textView.text = model.title
            // An empty url becomes null, so normalizeImageUrl sees only non-empty urls and
            // loadImage gets null when there is none.
            ImageRequestBuilder(imageView).loadImage(
                model.background?.url?.ifEmpty {
                    null
                }?.let(::normalizeImageUrl)
            )
            // The listener is reset on every bind, so a recycled row reports its current model.
            rootLayout.setOnClickListener { onClick(model) }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): UseCaseViewHolder {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row.
        val inflater = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_use_case_image, parent, false)
        val backgroundIv =
            inflater.findViewById<ShapeableImageView>(R.id.backgroundIv)
                ?: throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(R.id.backgroundIv)}")

        val darkOverlay = inflater.findViewById<ShapeableImageView>(R.id.darkOverlay)
            ?: throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(R.id.darkOverlay)}")

        val premiumBadgeView =
            inflater.findViewById<View>(R.id.premiumBadgeView)
                ?: throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(R.id.premiumBadgeView)}")
        // The overlay and badge only need to exist; the holder keeps neither.
        PremiumBadgeBinding.bind(premiumBadgeView)

        val titleTv =
            inflater.findViewById<TextView>(R.id.titleTv)
                ?: throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(R.id.titleTv)}")

        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return UseCaseViewHolder(
            binding = Views(
                rootLayout = inflater as ConstraintLayout,
                imageView = backgroundIv,
                textView = titleTv
            )
        )
    }
}
