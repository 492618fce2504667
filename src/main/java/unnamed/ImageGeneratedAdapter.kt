/*
 * Binds each ChunkMetadata item to an image card in a delegate-based RecyclerView adapter.
 * bindViewHolder first hides the error, overlay, progress and shimmer views, then picks one
 * display branch in a fixed order: blocked items go to the error state, then a remote URL is
 * loaded blurred or crossfaded, then a local bitmap, then generation progress, then a
 * still-generating notice, and last an error check. Each ViewHolder keeps a main-thread Handler
 * and the last posted ImageProgressRunnable. Bind removes that runnable before posting a new one,
 * and onViewRecycled removes it and clears both, so no queued update is left behind for a reused
 * card.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * onItemClick receives the model from the latest bind, because a new click listener is set on
 * every bind.
 */
class ImageGeneratedAdapter(
    val onItemClick: (ChunkMetadata) -> Unit
) : DelegateAdapter<ChunkMetadata, ImageGeneratedAdapter.ViewHolder>(
    forViewType = ChunkMetadata::class.java
) {

    override fun bindViewHolder(
        model: ChunkMetadata,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        val text = model.label
        val errorMessage = model.errorMessage
        val bitmap = model.bitmap
        // isLoading is read from model.isSensitive, so every isLoading test below is a test of
        // sensitivity.
        val isLoading = model.isSensitive

        // Holders are reused, so without this reset a view shown for an earlier item would stay
        // visible for this one.
        with(viewHolder.binding) {
            errorMessageTv.visibility = View.INVISIBLE
            nsfwIv.visibility = View.INVISIBLE
            loadingPb.visibility = View.GONE
            estimatedTimeTv.visibility = View.GONE
            imageLoadingShimmer.stopShimmer()
            imageLoadingShimmer.visibility = View.GONE
            // A blocked item goes to the error state even when it also has a URL or a bitmap.
            if (model.isBlocked) {
                viewHolder.showErrorState(
                    binding = this,
                    model = model
                )
            } else if (model.imageUrl != null || model.previewUrl != null) {
                val isNsfw = isNsfw(model)
                // A missing display URL becomes an empty string; the blurred branch loads it
                // unchanged, while the other branch turns it back into null.
                val thumbUrl = model.displayUrl().orEmpty()
                // Sensitive or NSFW items load blurred behind a running shimmer; the listener
                // stops the shimmer either way and switches to the error state on failure.
                if (isLoading || model.isBlocked || isNsfw) {
                    imageLoadingShimmer.visibility = View.VISIBLE
                    imageLoadingShimmer.startShimmer()
                    // Sensitive content is shown blurred
                    imageGeneratedIv.load(thumbUrl) {
                        isBlurred = true
                        blur(25, 3)
                        listener(
                            onError = { _, _ ->
                                imageLoadingShimmer.stopShimmer()
                                imageLoadingShimmer.visibility = View.GONE
                                viewHolder.showErrorState(
                                    binding = this@with,
                                    model = model
                                )
                            },
                            onSuccess = { _, _ ->
                                imageLoadingShimmer.stopShimmer()
                                imageLoadingShimmer.visibility = View.GONE
                            }
                        )
                    }
                    // The overlay appears only for sensitive items whose message is not the NSFW
                    // text; isSensitive true with errorMessage "NSFW content detected" makes
                    // isNsfw true and hides it.
                    nsfwIv.changeVisibility(
                        isVisible = (isLoading || model.isBlocked) && !isNsfw
                    )
                } else {
                    imageLoadingShimmer.visibility = View.VISIBLE
                    imageLoadingShimmer.startShimmer()
                    // Plain items crossfade over 300 ms, and the shimmer stays visible until the
                    // listener reports success or failure.
                    imageGeneratedIv.load(thumbUrl.ifEmpty { null }?.let { imageDataOf(it) }) {
                        crossfade(300)
                        listener(
                            onError = { _, _ ->
                                imageLoadingShimmer.stopShimmer()
                                imageLoadingShimmer.visibility = View.GONE
                                viewHolder.showErrorState(
                                    binding = this@with,
                                    model = model
                                )
                            },
                            onSuccess = { _, _ ->
                                imageLoadingShimmer.stopShimmer()
                                imageLoadingShimmer.visibility = View.GONE
                                nsfwIv.visibility = View.GONE
                            }
                        )
                    }
                    // The overlay is hidden at once, before the load finishes.
                    nsfwIv.visibility = View.GONE
                }
            } else if (bitmap != null) {
                val isNsfw = isNsfw(model)
                // No shimmer or listener is used for a bitmap, so a failed bitmap load never
                // reaches showErrorState.
                if (!isLoading && !model.isBlocked && !isNsfw) {
                    imageGeneratedIv.load(bitmap) {}
                    nsfwIv.visibility = View.GONE
                } else {
                    imageGeneratedIv.load(bitmap) {
                        isBlurred = true
                        blur(25, 3)
                    }
                    nsfwIv.changeVisibility(
                        isVisible = (isLoading || model.isBlocked) && !isNsfw
                    )
                }
            } else if (model.isGenerating) {
                imageGeneratedIv.setImageDrawable(null)
                // This removes the runnable left by an earlier bind; the fallback empty Runnable
                // was never posted, so removing it does nothing.
                viewHolder.handler?.removeCallbacks(
                    viewHolder.pendingUpdate ?: Runnable {}
                )

                // estimatedSeconds is both the input for the ETA text and the maximum of the
                // progress indicator.
                val progress = model.estimatedSeconds
                // A queued job shows only the queued text, with no spinner.
                if (model.isQueued) {
                    estimatedTimeTv.text =
                        viewHolder.itemView.context.getString(R.string.video_generation_queued)
                    estimatedTimeTv.visibility = View.VISIBLE
                } else {
                    loadingPb.visibility = View.VISIBLE
                    // When estimatedTimeText returns null, the ETA view stays hidden and only the
                    // spinner shows.
                    val eta = viewHolder.itemView.context.estimatedTimeText(progress)
                    if (eta != null) {
                        estimatedTimeTv.text = eta
                        estimatedTimeTv.visibility = View.VISIBLE
                    } else {
                        estimatedTimeTv.visibility = View.GONE
                    }

                    // The spinner becomes determinate only when both values are positive;
                    // estimatedSeconds 40 with startedAt 0 leaves it indeterminate.
                    if (progress > 0 && model.startedAt > 0L) {
                        loadingPb.isIndeterminate = false
                        loadingPb.max = progress
                        // The Handler is created once per holder on the main looper and reused
                        // until the view is recycled.
                        val mainHandler = viewHolder.handler
                            ?: Handler(Looper.getMainLooper()).also { viewHolder.handler = it }
                        val runnable = ImageProgressRunnable(
                            model = model,
                            binding = this,
                            holder = viewHolder
                        )
                        // The runnable is stored so that the next bind or a recycle can remove it.
                        viewHolder.pendingUpdate = runnable
                        mainHandler.post(runnable)
                    } else {
                        loadingPb.isIndeterminate = true
                    }
                }
            } else if (model.isStillGenerating) {
                imageGeneratedIv.setImageDrawable(null)

                // The error text view is reused as a neutral notice, with a history icon and a
                // foreground tint instead of the error color.
                errorMessageTv.run {
                    setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_history_16, 0, 0)
                    compoundDrawableTintList = ColorStateList.valueOf(
                        viewHolder.itemView.context.getColor(R.color.mc_text_foreground_2)
                    )
                    this.text = viewHolder.itemView.context.getString(
                        R.string.image_generator_still_generating
                    )
                    visibility = View.VISIBLE
                }
            } else {
                // && binds tighter than ||, so the error state shows for a non-blank message
                // without the NSFW text, or when isNsfw, isLoading or isBlocked is true. A null
                // message with all flags false shows nothing at all.
                if (errorMessage != null && errorMessage.isNotBlank() &&
                    !errorMessage.contains(other = "NSFW content detected", ignoreCase = true) ||
                    isNsfw(model) || isLoading || model.isBlocked
                ) {
                    viewHolder.showErrorState(
                        binding = this,
                        model = model
                    )
                }
            }
            // A null or empty label hides the label view, so it takes no space.
            if (!text.isNullOrEmpty()) {
                labelTv.text = text
                labelTv.visibility = View.VISIBLE
            } else {
                labelTv.visibility = View.GONE
            }
            // applyDimension scales 3 dp by the screen density; at density 2 the selected card
            // gets a 6 px stroke.
            root.strokeWidth = if (model.isSelected) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, viewHolder.metrics).toInt()
            } else 0

            viewHolder.itemView.setOnClickListener {
                onItemClick.invoke(model)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The view is inflated without being attached; RecyclerView attaches it later.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_generated_view, parent, false)

        // Throws a NullPointerException that names the missing resource when the layout lacks a
        // required child.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val errorMessageTv = requireView<MaterialTextView>(R.id.errorMessageTv)
        val estimatedTimeTv = requireView<TextView>(R.id.estimatedTimeTv)
        val imageGeneratedIv = requireView<ShapeableImageView>(R.id.imageGeneratedIv)
        val imageLoadingShimmer = requireView<ShimmerFrameLayout>(R.id.imageLoadingShimmer)
        val labelTv = requireView<TextView>(R.id.labelTv)
        val loadingPb = requireView<CircularProgressIndicator>(R.id.loadingPb)
        // The cast throws a ClassCastException if the layout's root is not a MaterialCardView.
        val root = view as MaterialCardView
        val nsfwIv = requireView<FrameLayout>(R.id.nsfwIv)
        return ViewHolder(
            binding = ImageGeneratedViewBinding(
                root,
                errorMessageTv,
                estimatedTimeTv,
                imageGeneratedIv,
                imageLoadingShimmer,
                labelTv,
                loadingPb,
                root,
                nsfwIv
            )
        )
    }

    /**
     * Removes any pending progress runnable and drops the Handler, so the next bind creates a
     * fresh one; the shimmer is also stopped.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.handler?.removeCallbacks(
            holder.pendingUpdate ?: Runnable {}
        )
        holder.handler = null
        holder.pendingUpdate = null
        holder.binding.imageLoadingShimmer.stopShimmer()
    }

    inner class ViewHolder(
        val binding: ImageGeneratedViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The display metrics are read once per holder and used to convert the selection stroke
         * from dp to pixels.
         */
        val metrics: DisplayMetrics = itemView.displayMetrics()

        var handler: Handler? = null

        /**
         * Holds the last runnable posted to handler, so it can be removed with removeCallbacks.
         */
        var pendingUpdate: ImageProgressRunnable? = null

        /**
         * Clears the image and shows the error text; it does not touch the shimmer, so the load
         * listeners stop the shimmer before calling it.
         */
        fun showErrorState(
            binding: ImageGeneratedViewBinding,
            model: ChunkMetadata
        ) {
            val imageView = binding.imageGeneratedIv
            val errorTextView = binding.errorMessageTv

            imageView.setImageDrawable(null)

            // NSFW, sensitive or blocked items get the eye icon with a foreground tint; all other
            // failures get the error icon in the error color.
            if (isNsfw(model) || model.isSensitive || model.isBlocked) {
                errorTextView.run {
                    setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_eye_through, 0, 0)
                    compoundDrawableTintList = ColorStateList.valueOf(
                        itemView.context.getColor(R.color.mc_text_foreground_2)
                    )
                    text = itemView.context.getString(R.string.nsfw_content_detected)
                }
            } else {
                errorTextView.run {
                    setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                    compoundDrawableTintList = ColorStateList.valueOf(
                        itemView.context.getColor(R.color.error_color)
                    )
                    text = itemView.context.getString(R.string.error_generate_image)
                }
            }
            errorTextView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Matches the NSFW text anywhere in errorMessage, ignoring case; a null message gives
         * false, and "nsfw CONTENT detected" gives true.
         */
        @JvmStatic
        fun isNsfw(model: ChunkMetadata) =
            model.errorMessage.orEmpty().contains(
                other = "NSFW content detected",
                ignoreCase = true
            )
    }
}
