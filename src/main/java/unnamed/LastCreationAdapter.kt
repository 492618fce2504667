/*
 * Shows one creation as a tile: a thumbnail loaded with Glide behind a shimmer, an NSFW overlay,
 * and a badge with a duration or a composition name. createViewHolder looks up each child view and
 * builds a LastCreationViewBinding, and it fails if any view is missing. bindViewHolder sets the
 * click listener, chooses between the overlay and the image load, and fills the badge. Each holder
 * computes its square thumbnail size once, and every image request is resized to that size.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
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
class LastCreationAdapter(val onItemClick: (View, CreationView) -> Unit) :
    DelegateAdapter<CreationView, LastCreationAdapter.LastCreationViewHolder>(CreationView::class.java) {
    //region ViewHolder methods
    /**
     * Creates a ViewHolder.
     *
     * @param parent     the ViewGroup this ViewHolder belongs to.
     * @return ViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated into parent without attaching. The root must be a ConstraintLayout, as the next
        // cast requires.
        val view = ViewInflater.inflate(parent, R.layout.last_creation_view, parent, false)
        val root = view as ConstraintLayout
        // Tracks the view that is looked up, so a missing one can be reported
        var missingId = R.id.imageResourceIv
        // Each successful lookup moves missingId to the next id before that view is looked up, so
        // a null result makes the exception name exactly that view. The order is thumbnail,
        // shimmer, NSFW overlay, play icon, time text, time container.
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
                                val binding = LastCreationViewBinding(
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
        // Reached only when one lookup returned null, and missingId still holds that view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Binds the model into the view holder.
     *
     * @param item          the model to bind.
     * @param viewHolder    the ViewHolder for binding.
     */
    override fun bindViewHolder(item: CreationView, viewHolder: LastCreationViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(viewHolder) {
            with(binding) {
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // now shows rather than an earlier one.
                ivThumbnail.setOnClickListener {
                    onItemClick.invoke(it, item)
                }
                // Either flag hides the preview: the overlay shows and no image is loaded.
                val isNsfw = item.nsfw || item.shouldBlockNsfw
                nsfwIv.isVisible = isNsfw
                if (isNsfw) {
                    // Clearing cancels any Glide load still pending from this holder's earlier
                    // item, so an old image cannot land on a hidden tile. The shimmer is then
                    // stopped and hidden.
                    Glide.with(ivThumbnail).clear(ivThumbnail)
                    ivThumbnail.setImageDrawable(null)
                    imageShimmer.stopShimmer()
                    imageShimmer.visibility = View.GONE
                } else {
                    // An empty preview string is treated like no preview and takes the same
                    // clearing path as NSFW.
                    val url = item.preview.ifEmpty { null }
                    if (url == null) {
                        Glide.with(ivThumbnail).clear(ivThumbnail)
                        ivThumbnail.setImageDrawable(null)
                        imageShimmer.stopShimmer()
                        imageShimmer.visibility = View.GONE
                    } else {
                        // In case the image or thumbnail is not yet loaded
                        imageShimmer.visibility = View.VISIBLE
                        imageShimmer.startShimmer()
                        // thumbnailSize is 105dp in pixels, for example 210 at a density of 2.0.
                        // The shimmer is hidden whether the image loads or fails.
                        val hideShimmer = {
                            imageShimmer.stopShimmer()
                            imageShimmer.visibility = View.GONE
                        }
                        // The request is resized to thumbnailSize by thumbnailSize. Both listener
                        // callbacks return false, so Glide still handles the result itself and
                        // puts the drawable or the error into ivThumbnail.
                        Glide.with(ivThumbnail).load(url).override(thumbnailSize, thumbnailSize)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    hideShimmer()
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    hideShimmer()
                                    return false
                                }
                            })
                            .into(ivThumbnail)
                    }
                }
                // The two clauses cover tool equal to VIDEO_GENERATOR and tool not equal to it. So
                // the badge shows for every Video gallery item whatever the tool, and is hidden
                // otherwise.
                videoTimeContainer.isVisible = (
                    item.galleryType == GalleryType.Video &&
                        item.tool == ContentTypeInfo.VIDEO_GENERATOR
                    ) ||
                    (
                        item.galleryType == GalleryType.Video &&
                            item.tool != ContentTypeInfo.VIDEO_GENERATOR
                        )
                // Editor items with a composition (its name, as CreationResourceAdapter shows it)
                // show that name and a composition icon in place of a duration.
                if (item.tool == ContentTypeInfo.VIDEO_EDITOR && item.name.isNotEmpty()) {
                    playIv.setImageResource(R.drawable.ic_video_compositions)
                    videoTime.text = item.name
                } else {
                    // Every other item, including an editor item with an empty name, gets the
                    // video icon and a duration.
                    playIv.setImageResource(R.drawable.ic_tool_video)
                    val duration = item.videoTime
                    // Negative durations show 00:00. Otherwise the seconds are split into minutes
                    // and seconds: 125 gives 02:05, and 3725 gives 62:05, since minutes are not
                    // carried into hours.
                    videoTime.text = if (duration < 0) {
                        "00:00"
                    } else {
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
    inner class LastCreationViewHolder(val binding: LastCreationViewBinding) : RecyclerView.ViewHolder(binding.root) {
        // region Public fields
        /**
         * The thumbnail size.
         */
        val thumbnailSize: Int =
            itemView.context.resources.displayMetrics.run {
                // Computed once per holder from its own display metrics, so each bind reuses the
                // value.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105f, this).toInt()
            }
        //endregion
    }
    //endregion
}
