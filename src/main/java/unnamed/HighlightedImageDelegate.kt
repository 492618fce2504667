/*
 * Binds use-case items whose background type is "image" to a card that shows the title with one
 * word per line and loads the background picture at a fixed size. The view holder computes that
 * size once from 333 by 188 dp. Each bind builds a new image request, sets the click callback and
 * shows the image again when the root's mask changes.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class HighlightedImageDelegate(
    val onItemClick: (UseCaseView) -> Unit
) : DelegateAdapter<UseCaseView, HighlightedImageDelegate.HighlightedImageViewHolder>(UseCaseView::class.java) {

    override fun isFoViewType(model: UseCaseView): Boolean {
        // A null background or any other type makes this delegate decline the item.
        return model.background?.type == "image"
    }

    override fun createViewHolder(parent: ViewGroup): HighlightedImageViewHolder {
        val binding = ItemUseCaseHighlightedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HighlightedImageViewHolder(binding)
    }

    override fun bindViewHolder(item: UseCaseView, viewHolder: HighlightedImageViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with (viewHolder.binding) {
            // Every space becomes a newline, so "Remove background" shows as two lines.
            titleTv.text = item.title.replace(" ", "\n")
            backgroundIv.visibility = View.VISIBLE

            val imageRequest = ImageRequestBuilder(backgroundIv)
            imageRequest.fetchPage(viewHolder.imageWidth, viewHolder.imageHeight)
            // An empty URL turns into null before normalizing, so loadImage gets null rather than
            // an empty string.
            imageRequest.loadImage(item.background?.url?.ifEmpty { null }?.let(::normalizeImageUrl))

            root.setOnClickListener { onItemClick(item) }
            root.setOnMaskChangedListener { _ ->
                with(viewHolder) {
                    backgroundIv.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class HighlightedImageViewHolder(val binding: ItemUseCaseHighlightedImageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The sizes scale with screen density, so 333 dp is 999 px at a density of 3.0.
         */
        val imageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 333.0f, itemView.context.resources.displayMetrics).toInt()
        val imageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 188.0f, itemView.context.resources.displayMetrics).toInt()
    }
}
