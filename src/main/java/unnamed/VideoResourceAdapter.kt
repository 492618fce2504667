/*
 * Binds rows of stock video items in a delegate RecyclerView adapter, and each row holder owns its
 * own ExoPlayer. createViewHolder inflates the row, looks up every required child and fails on the
 * first one missing. bindViewHolder then fills the text, thumbnail, badge and click actions and
 * hands the item to bindPlayer. The player's lifetime follows the holder: detaching or recycling
 * releases it, so the next bind builds a new one. Taps on the player view go to removeAction.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Rows of a stock video list (VideoItem): author name, thumbnail, a muted preview player and a
 * download button. The four actions are the screen's: author tap, thumbnail tap, download tap and
 * player tap.
 */
class VideoResourceAdapter(
    val authorAction: (AuthorView) -> Unit,
    val selectAction: (VideoItem) -> Unit,
    val downloadAction: (VideoItem) -> Unit,
    val removeAction: (VideoItem) -> Unit,
) : DelegateAdapter<VideoItem, VideoResourceAdapter.VideoViewHolder>(VideoItem::class.java) {

    /* Adapter */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflate the layout and bind its views
        val view = LayoutInflater.from(parent.context).inflate(R.layout.video_resource, parent, false)
        // missingId is set to each id just before its lookup, so when a lookup returns null the
        // failure message names that view.
        var missingId = R.id.authorNameTv
        val authorNameTv = ViewBindingUtils.findChildViewById<View>(R.id.authorNameTv, view) as TextView?
        if (authorNameTv != null) {
            // The inflated root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            missingId = R.id.downloadActionSiv
            val downloadActionSiv = ViewBindingUtils.findChildViewById<View>(R.id.downloadActionSiv, view) as ImageView?
            if (downloadActionSiv != null) {
                missingId = R.id.playerView
                val playerView = ViewBindingUtils.findChildViewById<View>(R.id.playerView, view) as PlayerView?
                if (playerView != null) {
                    missingId = R.id.premiumBadgeView
                    // The badge is an included layout, so it is found as a plain View and wrapped
                    // with PremiumBadgeBinding.
                    val premiumBadgeView = ViewBindingUtils.findChildViewById<View>(R.id.premiumBadgeView, view)
                    if (premiumBadgeView != null) {
                        val premiumBadge = PremiumBadgeBinding.bind(premiumBadgeView)
                        missingId = R.id.thumbnailIv
                        val thumbnailIv = ViewBindingUtils.findChildViewById<View>(R.id.thumbnailIv, view) as ImageView?
                        if (thumbnailIv != null) {
                            val binding = VideoResourceBinding(
                                root,
                                authorNameTv,
                                downloadActionSiv,
                                playerView,
                                premiumBadge,
                                thumbnailIv
                            )
                            return VideoViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Payloads are ignored: every bind, partial or full, rewrites the whole row.
     */
    override fun bindViewHolder(model: VideoItem, holder: VideoViewHolder, payloads: List<DelegateAdapterItem.Payload>) =
        model.bindRow(holder)

    private fun VideoItem.bindRow(holder: VideoViewHolder) {
        val model = this
        val videos = previews
        val author = author
        val binding = holder.binding
        val authorView = binding.authorNameTv
        val premiumBadge = binding.premiumBadgeView
        val badgeIcon = premiumBadge.badgeIv
        val badgeView: View = premiumBadge.root

        // Author
        authorView.text = author.name
        // Listeners are set again on every bind, so a recycled row never keeps the previous item's
        // callbacks.
        authorView.setOnClickListener { authorAction(author) }

        // Thumbnail
        val image = thumbnails.first()
        // thumbnails.first() above needs at least one thumbnail; an empty list throws
        // NoSuchElementException.
        val thumbnail = binding.thumbnailIv
        // The skeleton shows while the image loads.
        val request = ImageRequestBuilder(thumbnail).fetchById(R.drawable.bg_skeleton)

        // Load thumbnail image, at the responsive size
        request.loadImage(image.url.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) })

        thumbnail.setOnClickListener { selectAction(model) }
        // Set to visible because the player listener may have hidden it while the previous item's
        // video was playing in this holder.
        thumbnail.visibility = View.VISIBLE

        // Video player
        holder.bindPlayer(model)

        // Sizing uses the first preview's ratio and the full system screen width, not the
        // parent's. E.g. a 1920x1080 preview on a 1080-pixel-wide screen gives a ratio of about
        // 1.778 and a height of 1080 / 1.778 = 607.5, truncated to 607. With no previews, the view
        // keeps its previous or layout size.
        if (!videos.isEmpty()) {
            val config = videos[0]
            val aspectRatio = config.width.toFloat() / config.height

            val displayMetrics = Resources.getSystem().displayMetrics
            val screenWidth = displayMetrics.widthPixels

            val playerView = binding.playerView
            // Fixed-width mode scales the video to the view's width, which matches the width set
            // below.
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

            playerView.layoutParams.width = screenWidth
            playerView.layoutParams.height = (screenWidth / aspectRatio).toInt()
            playerView.requestLayout()
        }

        // Download
        binding.downloadActionSiv.setOnClickListener { downloadAction(model) }

        // Premium badge
        when (access) {
            // Free items hide the badge; locked and unlocked items show it with different crown
            // icons.
            ResourceContentAccess.FREE -> badgeView.visibility = View.GONE
            ResourceContentAccess.LOCKED -> {
                badgeView.visibility = View.VISIBLE
                badgeIcon.setImageResource(R.drawable.ic_crown)
            }
            ResourceContentAccess.UNLOCKED -> {
                badgeView.visibility = View.VISIBLE
                badgeIcon.setImageResource(R.drawable.ic_crown_check)
            }
        }
    }

    /**
     * Declared inner so that bindPlayer can reach the adapter's removeAction.
     */
    inner class VideoViewHolder(
        binding: VideoResourceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /* Variables */
        val binding = binding

        // ExoPlayer instance
        var player: ExoPlayer? = null

        /* Logic */
        fun bindPlayer(
            videoResourceItem: VideoItem,
        ) {
            // A player is built only once per holder and is reused on later binds until detaching
            // or recycling releases it.
            if (player == null) {
                // Only the first preview is played; with no preview a media item is still built,
                // so the player exists anyway.
                val video = videoResourceItem.previews.firstOrNull()

                // Create URL mediaItem
                val mediaItem = MediaItem.fromUri(
                    video?.url ?: ""
                )

                // Create a muted, looping ExoPlayer that waits to be started
                player = ExoPlayer.Builder(itemView.context)
                    .build().apply {
                        setMediaItem(mediaItem)
                        // It loops, stays paused until something sets playWhenReady, and plays
                        // muted.
                        repeatMode = Player.REPEAT_MODE_ALL
                        playWhenReady = false
                        volume = 0f
                        addListener(object : Player.Listener {
                            override fun onIsPlayingChanged(isPlaying: Boolean) {
                                // The thumbnail covers the player until playback actually starts,
                                // and it comes back whenever playback stops.
                                binding.thumbnailIv.visibility = if (isPlaying) View.GONE else View.VISIBLE
                            }
                        })
                        // prepare() starts loading the media while the player is still paused.
                        prepare()
                    }
            } else {
                // A reused player is pointed at the newly bound item's video.
                player?.setMediaItem(MediaItem.fromUri(videoResourceItem.previews.firstOrNull()?.url ?: ""))
            }

            val playerView = binding.playerView
            // A tap on the player view passes the bound item to removeAction.
            playerView.setOnClickListener {
                removeAction(videoResourceItem)
            }
            // Set on every bind, so the view always points at the holder's current player, which
            // is a new one after a release.
            playerView.player = player
        }

    }

    override fun onViewAttachedToWindow(holder: VideoViewHolder) {
        super.onViewAttachedToWindow(holder)

        when (holder.itemViewType) {
            else -> Unit
        }
    }

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        // Releasing frees the player's resources. Setting the field to null makes the next
        // bindPlayer build a new player instead of reusing the released one.
        holder.player?.release()
        holder.player = null

        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: VideoViewHolder) {
        // A row bound but never attached (e.g. prefetched) gets no detach, so recycling releases
        // its player too.
        holder.player?.release()
        holder.player = null

        super.onViewRecycled(holder)
    }

}
