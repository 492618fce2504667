/*
 * Shows video items in a list and plays at most one of them through a single ExoPlayer shared by
 * all holders. Every created holder is recorded. playMostVisible picks the holder over 80% visible
 * and near the window's horizontal centre, pauses the previous one and calls tryPlay, which points
 * the shared player at that holder's URL. selectedHolder records which holder owns the player;
 * pauseIfCurrent and updateOverlay act only through it, and a holder's preview image stays visible
 * unless it owns the playing player. After release, the next createViewHolder builds a new player.
 */
package unnamed

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.extension.loadImage
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlin.math.abs

class HighlightedVideoAdapter(
    private val listener: (UseCaseView) -> Unit,
) : DelegateAdapter<UseCaseView, HighlightedVideoAdapter.HighlightedVideoViewHolder>(UseCaseView::class.java) {
    /**
     * Created in createViewHolder, shared by all holders, and null after release.
     */
    private var player: ExoPlayer? = null
    /**
     * The holder the player is attached to, or null; only this holder can be paused by
     * pauseIfCurrent or have its preview hidden.
     */
    private var selectedHolder: HighlightedVideoViewHolder? = null
    /**
     * Holders are only added here, so playMostVisible must filter out ones that are detached or
     * hidden.
     */
    private val holders = mutableListOf<HighlightedVideoViewHolder>()
    /**
     * Pauses the selected holder and also clears playWhenReady; does nothing when no holder is
     * selected.
     */
    fun stopPlayback() {
        selectedHolder?.let {
            it.pauseIfCurrent()
            player?.playWhenReady = false
        }
    }

    /** Stops and releases the shared player; the next holder created builds a new one. */
    fun release() {
        // The view is detached first, then the player is stopped, emptied and released.
        selectedHolder?.binding?.videoView?.player = null
        selectedHolder = null
        player?.run {
            stop()
            clearMediaItems()
            release()
        }
        player = null
    }

    // Plays the most visible centered holder, or pauses the current one when none qualifies.
    fun playMostVisible() {
        // Example: two centred, attached holders at 0.95 and 0.85 visible; the 0.95 one is chosen.
        // If none qualifies, the current holder is paused and nothing new starts.
        val bestHolder =
            holders
                .filter {
                    it.visibleFraction() > 0.8f && it.isCenteredHorizontally() && it.itemView.isAttachedToWindow && it.itemView.isShown
                }.maxByOrNull { it.visibleFraction() }
                ?.takeIf { it.visibleFraction() > 0.8f }
                ?: run {
                    selectedHolder?.pauseIfCurrent()
                    return
                }
        // The old holder is paused only when the choice changed; tryPlay returns early when the
        // chosen holder is already playing.
        if (selectedHolder !== bestHolder) selectedHolder?.pauseIfCurrent()
        bestHolder.tryPlay()
    }

    /**
     * Only items whose background type is "video" go to this delegate.
     */
    override fun isFoViewType(item: UseCaseView): Boolean = item.background?.type == "video"

    override fun bindViewHolder(
        item: UseCaseView,
        holder: HighlightedVideoViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val binding = holder.binding
        val title: TextView = binding.titleTv
        val container = binding.root
        val previewImage = binding.previewImageView
        holder.apply {
            title.text = item.title
            binding.videoView.visibility = View.VISIBLE
            val newUrl = item.background?.url.orEmpty()
            val newThumb = item.background?.preview.orEmpty()
            // Compared before currentVideoUrl is overwritten, to detect that the holder now shows
            // a different video.
            val isNewItem = newUrl != currentVideoUrl
            currentVideoUrl = newUrl
            thumbnailUrl = newThumb
            if (newThumb.isNotEmpty()) {
                thumbnailUrl.takeIf { it.isNotEmpty() }?.let { previewImage.loadImage(normalizeImageUrl(it)) }
                previewImage.visibility = View.VISIBLE
            } else {
                previewImage.visibility = View.GONE
            }
            // The first bind marks the holder initialized; tryPlay refuses holders that have not
            // been bound.
            if (!holder.initialized) {
                previewImage.visibility = View.VISIBLE
                holder.initialized = true
            } else if (holder === selectedHolder && isNewItem) {
                // The playing holder was rebound to another video.
                holder.pauseIfCurrent()
                selectedHolder = null
            }
            // Resyncs preview visibility with the shared player's state after the changes above.
            holder.updateOverlay()
        }
        container.setOnClickListener { listener(item) }
        container.setOnMaskChangedListener {
            // Clips the preview to the rounded-out mask bounds, or to the container's own clip
            // bounds when the mask is empty.
            previewImage.clipBounds = if (it.isEmpty) container.clipBounds else Rect().also(it::roundOut)
        }
    }

    override fun createViewHolder(parent: ViewGroup): HighlightedVideoViewHolder {
        val context = parent.context
        // Only the first holder, or the first one after release, builds the player. The buffer
        // arguments are min 3s, max 10s, 1s before starting and 2s after a rebuffer. The player
        // loops, is muted and does not start until tryPlay.
        if (player == null) {
            player =
                ExoPlayer.Builder(context).setLoadControl(
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                            3000,
                            10000,
                            1000,
                            2000,
                        ).build(),
                ).build().apply {
                    repeatMode = Player.REPEAT_MODE_ALL
                    volume = 0f
                    playWhenReady = false
                    videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                }
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_use_case_highlighted_video, parent, false)
        val binding = ItemUseCaseHighlightedVideoBinding.bind(view)
        val holder = HighlightedVideoViewHolder(binding)
        holders.add(holder)
        return holder
    }

    override fun onViewAttachedToWindow(holder: HighlightedVideoViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: HighlightedVideoViewHolder) {
        // Paused before detaching so the shared player does not keep playing for a holder that has
        // left the window.
        holder.pauseIfCurrent()
        super.onViewDetachedFromWindow(holder)
    }

    inner class HighlightedVideoViewHolder(val binding: ItemUseCaseHighlightedVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var currentVideoUrl: String = ""
        var thumbnailUrl: String = ""
        var initialized = false
        /**
         * Registered on the shared player only while this holder owns it; keeps the preview in
         * step with playback and shows it again on errors.
         */
        private val playerListener =
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) = updateOverlay()

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    binding.previewImageView.visibility = if (isPlaying) View.GONE else View.VISIBLE
                }

                override fun onPlayerError(error: PlaybackException) {
                    binding.previewImageView.visibility = View.VISIBLE
                }
            }

        /**
         * Visible area over full area. Example: a 1000x500 view with 1000x400 on screen gives 0.8,
         * which callers reject because they need strictly more. Returns 0 when the view is hidden,
         * fully clipped or zero-sized.
         */
        fun visibleFraction(): Float {
            if (!itemView.isShown) return 0f
            val globalVisibleRect = Rect()
            itemView.getGlobalVisibleRect(globalVisibleRect)
            if (globalVisibleRect.width() == 0 || globalVisibleRect.height() == 0) return 0f
            val visibleArea = globalVisibleRect.width() * globalVisibleRect.height()
            val fullArea = itemView.width * itemView.height
            return if (fullArea > 0) visibleArea.toFloat() / fullArea else 0f
        }

        // True when the item's visible center is within 30% of the window width from the window's center.
        fun isCenteredHorizontally(): Boolean {
            if (!itemView.isShown || !itemView.isAttachedToWindow) return false
            val itemVisibleRect = Rect()
            if (!itemView.getGlobalVisibleRect(itemVisibleRect)) return false

            val screenRect = Rect()
            // The window's visible frame is the reference. Example: a 1080px frame gives centre
            // 540 and a tolerance of 324, so an item centred at 800 passes and one at 900 fails.
            itemView.rootView.getWindowVisibleDisplayFrame(screenRect)
            val centerX = screenRect.left + screenRect.width() / 2
            val itemCenterX = itemVisibleRect.left + itemVisibleRect.width() / 2
            return abs(centerX - itemCenterX) < screenRect.width() * 0.3
        }

        fun pauseIfCurrent() {
            // Acts only when this holder is selected and actually playing; it stays selected, so
            // playback can resume later.
            if (this === selectedHolder && player?.isPlaying == true) {
                player?.pause()
                binding.previewImageView.visibility = View.VISIBLE
            }
        }

        fun tryPlay() {
            // Repeats playMostVisible's checks so direct calls also respect them.
            if (!initialized || !itemView.isShown || !itemView.isAttachedToWindow) return
            if (visibleFraction() <= 0.8f) return
            if (!isCenteredHorizontally()) return
            if (this === selectedHolder && player?.isPlaying == true) return

            if (selectedHolder !== this) {
                // The previous owner's view and listener are unhooked before the player is handed
                // over.
                selectedHolder?.apply {
                    pauseIfCurrent()
                    binding.videoView.player = null
                    player?.removeListener(playerListener)
                }
                try {
                    player?.apply {
                        // The listener is removed before it is added so it is never registered
                        // twice; stop and clear drop the previous media before the new URL is set.
                        removeListener(playerListener)
                        addListener(playerListener)
                        stop()
                        clearMediaItems()
                        setMediaItem(MediaItem.fromUri(currentVideoUrl))
                        // Set before prepare so that listener callbacks and updateOverlay already
                        // treat this holder as the owner.
                        selectedHolder = this@HighlightedVideoViewHolder
                        binding.videoView.player = this
                        binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        prepare()
                        // Right after prepare the player is usually not READY yet, so a one-shot
                        // listener starts playback when it becomes ready.
                        if (playbackState == Player.STATE_READY) {
                            play()
                        } else {
                            addListener(
                                OncePlayingListener(this),
                            )
                        }
                    }
                } catch (e: Exception) {
                    // If setup throws, the preview stays visible as a fallback.
                    binding.previewImageView.visibility = View.VISIBLE
                }
            } else {
                // Same holder, but paused: resumes only if the media is already ready.
                if (player?.playbackState == Player.STATE_READY) player?.play()
            }
            updateOverlay()
        }

        fun updateOverlay() {
            binding.previewImageView.visibility =
                if (this === selectedHolder && player?.isPlaying == true) View.GONE else View.VISIBLE
        }
    }

    /**
     * Calls play on the first READY state and then unregisters itself, so later READY states do
     * not call play again.
     */
    class OncePlayingListener(private val player: ExoPlayer) : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY) {
                player.play()
                player.removeListener(this)
            }
        }
    }
}
