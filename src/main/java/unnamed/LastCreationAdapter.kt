package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.imageview.ShapeableImageView
import java.util.Locale

/**
 * Adapter that shows a last creation in a [LastCreationAdapter.LastCreationViewHolder].
 */
class LastCreationAdapter(val onItemClick: (View, Result) -> Unit) :
    DelegateAdapter<Result>(Result::class.java) {
    //region ViewHolder methods
    /**
     * Creates a ViewHolder.
     *
     * @param parent     the ViewGroup this ViewHolder belongs to.
     * @return ViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.last_creation_view, parent, false)
        val root = view as ConstraintLayout
        // Tracks the view that is looked up, so a missing one can be reported
        var missingId = R.id.imageResourceIv
        val ivThumbnail = ViewLookup.findChildById(R.id.imageResourceIv, view) as ShapeableImageView?
        if (ivThumbnail != null) {
            missingId = R.id.imageShimmer
            val imageShimmer = ViewLookup.findChildById(R.id.imageShimmer, view) as ShimmerFrameLayout?
            if (imageShimmer != null) {
                missingId = R.id.nsfwIv
                val nsfwIv = ViewLookup.findChildById(R.id.nsfwIv, view) as FrameLayout?
                if (nsfwIv != null) {
                    missingId = R.id.playIv
                    val playIv = ViewLookup.findChildById(R.id.playIv, view) as ImageView?
                    if (playIv != null) {
                        missingId = R.id.videoTime
                        val videoTime = ViewLookup.findChildById(R.id.videoTime, view) as TextView?
                        if (videoTime != null) {
                            missingId = R.id.videoTimeContainer
                            val videoTimeContainer =
                                ViewLookup.findChildById(R.id.videoTimeContainer, view) as ConstraintLayout?
                            if (videoTimeContainer != null) {
                                val binding = ImageViewHolder(
                                    root,
                                    ivThumbnail,
                                    imageShimmer,
                                    nsfwIv,
                                    playIv,
                                    videoTime,
                                    videoTimeContainer,
                                )
                                return LastCreationViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that view's ID, so
        // the message names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Binds the model into the view holder.
     *
     * @param item          the model to bind.
     * @param viewHolder    the ViewHolder for binding.
     */
    override fun bindViewHolder(item: Result, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        with(viewHolder as LastCreationViewHolder) {
            with(binding) {
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // currently shows.
                ivThumbnail.setOnClickListener {
                    onItemClick.invoke(it, item)
                }
                // Either flag hides the preview. The image is cleared so a recycled holder does
                // not keep showing the previous item's picture.
                val isNsfw = item.isNsfw || item.isExplicitContentPresent
                nsfwIv.setVisibility(isNsfw)
                if (isNsfw) {
                    ivThumbnail.setImageDrawable(null)
                    imageShimmer.c()
                    imageShimmer.visibility = View.GONE
                } else {
                    // An empty thumbnail is treated the same as none: the image is cleared and the
                    // shimmer is hidden.
                    val url = item.thumbnailOrEmpty.ifEmpty { null }
                    if (url == null) {
                        ivThumbnail.setImageDrawable(null)
                        imageShimmer.c()
                        imageShimmer.visibility = View.GONE
                    } else {
                        // In case the image or thumbnail is not yet loaded
                        imageShimmer.visibility = View.VISIBLE
                        imageShimmer.b()
                        val request = ImageRequestBuilder(ivThumbnail)
                        // thumbnailSize is 105dp in pixels, for example 210 at a density of 2.0.
                        request.size(thumbnailSize, thumbnailSize)
                        // Both listener arguments are ignored, so the shimmer is hidden whatever
                        // they report.
                        request.listener = { _, _ ->
                            imageShimmer.c()
                            imageShimmer.visibility = View.GONE
                        }
                        request.load(url)
                    }
                }
                // The two clauses differ only in the generator check, so the container is shown
                // for every Video resource whatever its generator type.
                videoTimeContainer.setVisibility(
                    (
                        item.resourceType == ResourceType.Video &&
                            item.originalGeneratorType == GeneratorType.VIDEO_GENERATOR
                        ) ||
                        (
                            item.resourceType == ResourceType.Video &&
                                item.originalGeneratorType != GeneratorType.VIDEO_GENERATOR
                            ),
                )
                // Editor items with a composition id show that id and a composition icon in place
                // of a duration.
                if (item.originalGeneratorType == GeneratorType.VIDEO_EDITOR && item.videoCompositionId.isNotEmpty()) {
                    playIv.setImageResource(R.drawable.ic_video_compositions)
                    videoTime.text = item.videoCompositionId
                } else {
                    playIv.setImageResource(R.drawable.ic_tool_video)
                    val duration = item.duration
                    // A negative duration is shown as "00:00" rather than as a minus value.
                    videoTime.text = if (duration < 0) {
                        "00:00"
                    } else {
                        // The duration is taken as seconds, so 125 gives "02:05". Hours are not
                        // split out, so 3725 gives "62:05".
                        String.format(Locale.getDefault(), "%02d:%02d", duration / 60, duration % 60)
                    }
                }
            }
        }
    }
    //endregion

    //region Inner classes
    /**
     * Holds the view of the [LastCreationAdapter.LastCreationViewHolder].
     *
     * @property binding     the binding of the [LastCreationAdapter.LastCreationViewHolder].
     * @constructor Creates a ViewHolder for [LastCreationAdapter].
     */
    inner class LastCreationViewHolder(val binding: ImageViewHolder) : RecyclerView.ViewHolder(binding.root) {
        // region Public fields
        /**
         * The thumbnail size.
         */
        val thumbnailSize: Int =
            itemView.context.resources.displayMetrics.run {
                // This is computed once per holder and truncated by toInt, so 157.5 pixels becomes
                // 157.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105f, this).toInt()
            }
        //endregion
    }
    //endregion
}
