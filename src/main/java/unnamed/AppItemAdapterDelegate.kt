/*
 * Shows AppView models as rows in a delegate-based RecyclerView adapter. createViewHolder inflates
 * the item layout and can force a fixed width. bindViewHolder sets the cover to one of three
 * states, adds a disabled look for unsupported apps and wires the click. onViewRecycled stops the
 * shimmer when a row leaves the list, and every state in bindViewHolder sets the shimmer's
 * visibility, so a reused holder never keeps an old state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class AppItemAdapterDelegate(
    private val onItemClick: (AppView) -> Unit,
    @DimenRes private val widthDimenRes: Int? = null
) : DelegateAdapter<AppView, AppItemAdapterDelegate.AppItemViewHolder>(AppView::class.java) {

    override fun createViewHolder(parent: ViewGroup): AppItemViewHolder {
        val binding = ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Without a dimension resource, the width from the item layout is kept; with one, every
        // row gets that exact pixel width, whatever the parent is.
        widthDimenRes?.let {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = parent.resources.getDimensionPixelSize(it)
            }
        }
        return AppItemViewHolder(binding)
    }

    override fun onViewRecycled(viewHolder: AppItemViewHolder) {
        viewHolder.binding.coverShimmer.stopShimmer()
    }

    override fun bindViewHolder(model: AppView, viewHolder: AppItemViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(viewHolder) {
            binding.titleTv.text = model.name

            val thumbnailUrl = model.displayThumbnailUrl
            // Branches are checked in order: an ongoing frame extraction shows the shimmer over an
            // empty cover even if a URL exists, a non-empty URL shows the shimmer until the load
            // ends, and otherwise there is no shimmer and no image.
            if (model.isExtractingVideoFrame) {
                binding.coverPlaceholderIv.isVisible = false
                binding.coverShimmer.isVisible = true
                binding.coverShimmer.startShimmer()
                // Loading null replaces any request still running for the item this holder showed
                // before, and clearing the drawable removes that item's cover.
                binding.coverIv.load(null as String?)
                binding.coverIv.setImageDrawable(null)
            } else if (!thumbnailUrl.isNullOrEmpty()) {
                binding.coverPlaceholderIv.isVisible = false
                binding.coverShimmer.isVisible = true
                binding.coverShimmer.startShimmer()
                // The shimmer goes away once the load ends, loaded or not.
                binding.coverIv.load(thumbnailUrl) {
                    listener(
                        onSuccess = { _, _ -> binding.coverShimmer.isVisible = false },
                        onError = { _, _ -> binding.coverShimmer.isVisible = false },
                    )
                }
            } else {
                binding.coverShimmer.stopShimmer()
                binding.coverShimmer.isVisible = false
                binding.coverIv.load(null as String?)
                binding.coverIv.setImageDrawable(null)
                // With neither an extraction nor a URL, the placeholder shows only when the
                // thumbnail is a video, so other items show a blank cover.
                binding.coverPlaceholderIv.isVisible = model.isThumbnailVideo
            }

            // Unsupported items get the overlay and lock but stay clickable, because the click
            // listener below is set in both cases.
            if (model.isSupported) {
                binding.disabledOverlay.isVisible = false
                binding.lockIv.isVisible = false
            } else {
                binding.disabledOverlay.isVisible = true
                binding.lockIv.isVisible = true
            }

            // The listener is set again on each bind so it captures the current model, not the one
            // a recycled holder showed before.
            binding.root.setOnClickListener { onItemClick(model) }
        }
    }

    inner class AppItemViewHolder(
        val binding: ItemAppBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
