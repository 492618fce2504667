/*
 * Binds camera motion items to cards. The selected card gets a 2 dp stroke. Taps on the card or on
 * its video are passed to the host, and a tap on the play badge starts the preview. Three fields
 * are shared across holders: the lazily built player, selectedHolder for the holder now showing
 * it, and playbackStarted, which limits autoplay to one bind. bindViewHolder and onViewRecycled
 * release a holder from playback before it shows another item, and playVideo moves the player from
 * the previous holder to the new one.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Lists camera motion options. Only one item at a time plays its video preview,
 * using a single shared, muted and looping player.
 */
internal class CameraMotionAdapter(
    private val host: (CameraMotionView) -> Unit
) : DelegateAdapter<CameraMotionView, CameraMotionAdapter.CameraMotionViewHolder>(
    CameraMotionView::class.java
) {

    override fun bindViewHolder(item: CameraMotionView, holder: CameraMotionViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val isSelected = item.isSelected
        holder.binding.selectedCheckIv.setInvisibleIf(isSelected)
        // The stroke is 2 dp converted to pixels, so at density 3.0 it is 6 px; unselected cards
        // get 0.
        holder.binding.card.strokeWidth = if (isSelected) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, holder.metrics).toInt() else 0

        // A reused holder may now show another item, so it stops counting as the playing one, and
        // its player view is detached right after.
        if (holder === selectedHolder) {
            selectedHolder = null
        }

        holder.binding.playerView.player = null

        val hasVideo = !item.video.isBlank()
        val image = holder.binding.resourceImageBgIv
        val playerView = holder.binding.playerView
        val playBadge = holder.binding.playBadgeIv
        val root = holder.binding.root

        // Every bind starts from the non-playing layout; only playVideo switches a holder to its
        // player view.
        image.setInvisibleIf(true)
        playerView.visibility = View.GONE
        playBadge.setInvisibleIf(hasVideo)

        val imageRequest = ImageRequestBuilder(image)
        imageRequest.fetchById(R.drawable.camera_motion_no_photo)
        // An empty cover passes null instead of a normalized URL.
        imageRequest.loadImage(item.cover.takeIf { it.isNotEmpty() }?.let(::normalizeImageUrl))

        holder.binding.titleTv.text = item.title
        root.isClickable = true
        root.isFocusable = true

        root.setOnClickListener {
            host(item)
        }

        playBadge.setOnClickListener {
            playVideo(holder, item)
        }

        playerView.setOnClickListener {
            host(item)
        }

        // Autoplay only once, for the first selected item that has a video.
        if (!playbackStarted && isSelected && hasVideo) {
            // Nothing in this class resets the flag, so later selections need a badge tap to play.
            playbackStarted = true
            playVideo(holder, item)
        }
    }

    private var playbackStarted = false

    internal var player: ExoPlayer? = null
    internal var selectedHolder: CameraMotionViewHolder? = null

    override fun createViewHolder(parent: ViewGroup): CameraMotionViewHolder {
        return CameraMotionViewHolder(
            CameraMotionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Only the playing holder stops the player, and the instance is kept for the next playVideo.
     */
    override fun onViewRecycled(holder: CameraMotionViewHolder) {
        if (holder === selectedHolder) {
            player?.stop()
            selectedHolder = null
        }

        holder.binding.playerView.player = null
    }

    private fun playVideo(holder: CameraMotionViewHolder, item: CameraMotionView) {
        val binding = holder.binding
        val url = item.video

        if (url.isBlank()) return

        // Built once on the application context rather than the item's own context, set to loop
        // and muted, then reused by every later call.
        val exoPlayer = player ?: ExoPlayer.Builder(
            holder.itemView.context.applicationContext
        ).build().apply {
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
        }.also { player = it }

        // The previous holder gets its player detached and its views put back in the non-playing
        // layout.
        selectedHolder?.takeIf { it !== holder }?.let { previousHolder ->
            previousHolder.binding.playerView.player = null
            previousHolder.binding.playerView.visibility = View.GONE
            previousHolder.binding.resourceImageBgIv.setInvisibleIf(true)
            previousHolder.binding.playBadgeIv.setInvisibleIf(true)
        }

        selectedHolder = holder

        binding.playerView.player = exoPlayer
        binding.playerView.setInvisibleIf(true)
        binding.resourceImageBgIv.visibility = View.GONE
        binding.playBadgeIv.visibility = View.GONE

        // Each call loads the URL afresh, so tapping the badge again restarts the preview.
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    internal inner class CameraMotionViewHolder(
        val binding: CameraMotionViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val metrics: DisplayMetrics = itemView.resources.displayMetrics
    }

}
