/*
 * Binds ImageGeneratedItem models into grid cells as one of four states, checked in this order: a
 * remote image, an in-memory bitmap, a loading spinner, or an error or NSFW notice. Holders are
 * recycled, so each bind first resets the views that the states share. In the loading state a
 * ProgressTicker can be posted on a handler kept by the holder. That ticker is removed on the next
 * loading bind and in onViewRecycled. The label, border width and click listener are applied
 * whatever the state.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class GeneratedImageAdapter(
    private val onImageClick: (ImageGeneratedItem) -> Unit
) : DelegateAdapter<ImageGeneratedItem, GeneratedImageAdapter.ViewHolder>(ImageGeneratedItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ImageGeneratedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * NSFW detection relies only on a case-insensitive substring of the error text. A null message
     * gives false.
     */
    private fun isNsfw(item: ImageGeneratedItem): Boolean {
        val error = item.errorMessage ?: return false
        return error.contains("NSFW content detected", ignoreCase = true)
    }

    // Formats the expected generation time as "~Ns", "~Nm" or "~Nm Ns"
    private fun formatRemainingLabel(seconds: Int): String {
        // Examples: 45 gives "~45s", 120 gives "~2m", and 125 gives "~2m 5s". Zero and negative
        // values also take this branch, but callers pass only positive values.
        if (seconds < 60) {
            return "~${seconds}s"
        }
        val minutes = seconds / 60
        val remainder = seconds % 60
        return if (remainder == 0) "~${minutes}m" else "~${minutes}m ${remainder}s"
    }

    override fun bindViewHolder(
        model: ImageGeneratedItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        val imageUrl = model.imageUrl
        val imageBounds = model.largePreview
        val label = model.label
        val errorMessage = model.errorMessage
        val bitmapInput = model.bitmap

        val binding = viewHolder.binding
        binding.run {
            // True when the error message reports NSFW. This is separate from the model's own nsfw
            // flag, and the two together decide blurring and the badge.
            val isNsfw = isNsfw(model)
            // Reset visibility flags for shared views across different view states
            errorMessageTv.invisible()
            nsfwIv.invisible()
            loadingPb.gone()
            estimatedTimeTv.gone()
            imageLoadingShimmer.c()
            imageLoadingShimmer.gone()

            // A URL or preview wins over a bitmap, even when both are set.
            if (imageUrl != null || imageBounds != null) {
                // Determine actual URL (prefer a non-empty imageUrl, fall back to largePreview)
                val target = imageUrl?.ifEmpty { null } ?: imageBounds ?: ""
                // The image is blurred when either the error text or the model flag marks it NSFW.
                if (isNsfw || model.nsfw) {
                    // NSFW: load a blurred image
                    imageLoadingShimmer.visible()
                    imageLoadingShimmer.b()

                    imageRequestBuilder(imageGeneratedIv) {
                        bitmap()
                        blurred()
                        onLoadFinished { _ ->
                            imageLoadingShimmer.c()
                            imageLoadingShimmer.visibility = View.GONE  // 8 = GONE
                        }
                    }.load(target)

                    // The badge appears only when the model is flagged and there is no NSFW error
                    // text. Both being true hides it.
                    nsfwIv.setVisibleIf(model.nsfw && !isNsfw)
                } else {
                    // Not NSFW: show shimmer while loading, then remove it
                    imageLoadingShimmer.visible()
                    imageLoadingShimmer.b()

                    // An empty target is turned into null before toImageUrl, unlike the NSFW path,
                    // which loads the raw string.
                    imageRequestBuilder(imageGeneratedIv) {
                        override(300)
                        onLoadFinished { _ ->
                            imageLoadingShimmer.visibility = View.GONE  // GONE
                        }
                    }.load(target.ifEmpty { null }?.toImageUrl())

                    nsfwIv.visibility = View.GONE
                }
            } else if (bitmapInput != null) {
                if (isNsfw || model.nsfw) {
                    imageRequestBuilder(imageGeneratedIv) {
                        bitmap()
                        blurred()
                    }.load(bitmapInput)
                    nsfwIv.setVisibleIf(model.nsfw && !isNsfw)
                } else {
                    imageRequestBuilder(imageGeneratedIv) {
                    }.load(bitmapInput)
                    nsfwIv.gone()
                }
            } else if (model.isLoading) {
                // Clears any image left over from the item this holder showed before.
                imageGeneratedIv.setImageDrawable(null)
                loadingPb.visible()

                // Display estimated time
                val estimatedTime = model.generationTimeExpected
                // A zero or negative estimate hides the time label and also forces indeterminate
                // mode below.
                if (estimatedTime > 0) {
                    estimatedTimeTv.text = formatRemainingLabel(estimatedTime)
                    estimatedTimeTv.visible()
                } else {
                    estimatedTimeTv.gone()
                }

                // Stop previous ticker
                viewHolder.handler?.removeCallbacks(viewHolder.progressTicker ?: EMPTY_RUNNABLE)

                // Determinate progress needs both an estimate and a start time. With an estimate
                // but no start time, the label shows while the bar spins.
                if (estimatedTime > 0 && model.generationStartTimeMs > 0) {
                    // Determinate mode with progress update
                    loadingPb.isIndeterminate = false
                    // The maximum is in seconds, so for example an estimate of 90 gives a bar from
                    // 0 to 90.
                    loadingPb.max = estimatedTime

                    val ticker = ProgressTicker(model, binding, viewHolder)
                    // Stored on the holder so that a later bind or recycle can remove exactly this
                    // runnable.
                    viewHolder.progressTicker = ticker
                    (viewHolder.handler ?: Handler(Looper.getMainLooper()).also {
                        viewHolder.handler = it
                    }).post(ticker)
                } else {
                    // Indeterminate mode without time
                    loadingPb.isIndeterminate = true
                }
            } else {
                val isNsfwError = isNsfw(model) || isNsfw
                // The error view is shown for a non-blank, non-NSFW error message or for any NSFW
                // case. Otherwise nothing in this branch changes.
                if ((errorMessage != null && errorMessage.isNotBlank() && !isNsfwError) || isNsfw(model) || model.nsfw) {
                    imageGeneratedIv.setImageDrawable(null)

                    // Set appropriate icon and message
                    if (isNsfw(model) || model.nsfw) {
                        errorMessageTv.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_eye_through,
                            0,
                            0
                        )
                        errorMessageTv.compoundDrawableTintList = ColorStateList.valueOf(root.context.getColor(R.color.mc_text_foreground_2))

                        errorMessageTv.text = root.context.getString(R.string.nsfw_content_detected)
                    } else {
                        errorMessageTv.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_error,
                            0,
                            0
                        )
                        errorMessageTv.compoundDrawableTintList = ColorStateList.valueOf(root.context.getColor(R.color.error_color))

                        errorMessageTv.text = root.context.getString(R.string.error_generate_image)
                    }

                    errorMessageTv.visibility = View.VISIBLE  // VISIBLE
                }
            }

            if (!label.isNullOrEmpty()) {
                labelTv.text = label
                labelTv.visible()
            } else {
                labelTv.gone()
            }

            // Selection border: 3dp when selected, none otherwise
            val borderWidthDp = if (model.isSelected) SELECTED_BORDER_WIDTH_DP else DEFAULT_BORDER_WIDTH_DP
            // The width is converted with the holder's cached display metrics, so the selected and
            // unselected widths differ only by the dp constant.
            card.strokeWidth = borderWidthDp.dpToPx(viewHolder.displayMetrics)

            // Replaced on every bind so the click reports the model currently bound, not an
            // earlier one.
            viewHolder.itemView.setOnClickListener {
                onImageClick(model)
            }
        }

    }

    /**
     * Stops the ticker so that it no longer updates a holder that may be rebound to another item.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stop the progress ticker
        holder.handler?.removeCallbacks(holder.progressTicker ?: EMPTY_RUNNABLE)
        // Clearing the handler makes the next loading bind create a new one on the main looper.
        holder.handler = null
        holder.progressTicker = null
        holder.binding.imageLoadingShimmer.c()
    }

    inner class ViewHolder(val binding: ImageGeneratedBinding) : RecyclerView.ViewHolder(binding.root) {
        // Progress tracking for loading state
        var handler: Handler? = null
        var progressTicker: ProgressTicker? = null
        /**
         * Read once per holder and reused by every bind for the dp conversion.
         */
        val displayMetrics = itemView.getDisplayMetrics()
    }

    companion object {
        /**
         * Passed to removeCallbacks when no ticker exists. It is never posted, so removing it has
         * no effect.
         */
        private val EMPTY_RUNNABLE = Runnable { }

        /** Card stroke widths in dp for unselected and selected items. */
        private const val DEFAULT_BORDER_WIDTH_DP = 0
        private const val SELECTED_BORDER_WIDTH_DP = 3
    }
}
