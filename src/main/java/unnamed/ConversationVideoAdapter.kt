/*
 * Binds video results of a conversation into view holders that show a preview image, a duration
 * badge and a brand mark, and plays them through one ExoPlayer shared by the whole adapter.
 * Binding stores each holder's URL and clip bounds, then wires taps to togglePlayback, which calls
 * startPlayback. That releases the previously active holder, builds the player on first use and
 * loads the clipped media item. Only the active holder has the player attached, and the detach and
 * recycle callbacks act only on it. Durations come from the clip bounds, a per-URL cache, or a
 * background metadata read.
 */
package unnamed

import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemConversationVideoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToLong

/**
 * Adapter for [ChatItem.VideoResultItem] items.
 *
 * Handles the Glide thumbnail preview, aspect ratio aware sizing, auto playback for newly
 * bound items, and shares a single player between its view holders.
 */
class ConversationVideoAdapter(
    val cacheFactory: CacheDataSource.Factory,
    val analytics: VideoPreloadManager,
    // Receives the video URL when the brand mark is tapped.
    val eventSink: (String) -> Unit,
) : DelegateAdapter<ChatItem.VideoResultItem, ConversationVideoAdapter.VideoViewHolder>(
    ChatItem.VideoResultItem::class.java
) {
    /**
     * Created by the first startPlayback and then reused for every holder; release only detaches
     * it from a view and never frees it.
     */
    var player: ExoPlayer? = null
    /**
     * The one holder whose view currently has the player; it is null until playback starts and
     * null again after that holder is recycled.
     */
    var activeHolder: VideoViewHolder? = null
    /**
     * Item ids that have already auto-played; add returns false for a repeated id, so each item
     * auto-plays at most once per adapter.
     */
    val trackedIds = mutableSetOf<String>()
    /**
     * Runs duration lookups on the main thread; the SupervisorJob keeps one failed lookup from
     * cancelling the others.
     */
    val bindScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Durations in milliseconds keyed by URL, so later binds of the same URL skip the metadata
     * read.
     */
    val durationCache = mutableMapOf<String, Long>()

    override fun bindViewHolder(
        item: ChatItem.VideoResultItem,
        holder: VideoViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        with(holder) {
            val url = item.videoUrl
            // The URL and clip bounds are kept on the holder because startPlayback and the
            // brand-mark tap read them after bind has returned.
            videoUrl = url
            val staticClipStart = item.trimStartMs
            clipStartMs = staticClipStart
            val staticClipEnd = item.trimEndMs
            clipEndMs = staticClipEnd
            
            with(binding) {
                (videoBubble.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = if (item.alignEnd) 1f else 0f
                videoBubble.requestLayout()

                // The returned value is used as the media container's height; when it is null, the
                // container keeps its current height.
                val finalBubbleWidth = parseAspectRatioWidth(root.context, item.aspectRatio)
                finalBubbleWidth?.let { height ->
                    mediaContainer.layoutParams = mediaContainer.layoutParams.apply { 
                        this.height = height 
                    }
                }

                // A loading item shows only the shimmer, drops the player from its view and
                // disables bubble clicks, then returns before any listener or preview is set.
                if (item.isLoading) {
                    loadingShimmer.visibility = View.VISIBLE
                    previewImageView.visibility = View.GONE
                    playIcon.visibility = View.GONE
                    fullscreenBadge.visibility = View.GONE
                    durationBadge.visibility = View.GONE
                    brandMosca.visibility = View.GONE
                    videoView.player = null
                    videoBubble.setOnClickListener(null)
                    videoBubble.isClickable = false
                    return
                }

                loadingShimmer.visibility = View.GONE
                fullscreenBadge.visibility = View.VISIBLE
                brandMosca.visibility = View.VISIBLE
                // Reads holder.videoUrl at tap time, so a rebound holder reports its current URL.
                brandMosca.setOnClickListener { eventSink(holder.videoUrl) }

                // Valid clip bounds give the duration directly: a start of 1000 and an end of 4500
                // show 3500 ms. Otherwise the cache or a metadata read is used.
                if (staticClipStart != null && staticClipEnd != null && staticClipEnd > staticClipStart) {
                    showDuration(staticClipEnd - staticClipStart)
                } else {
                    val cached = durationCache[url]
                    if (cached != null) {
                        showDuration(cached)
                    } else {
                        // The badge stays hidden until the read finishes; a failed read returns
                        // null and leaves it hidden.
                        durationBadge.visibility = View.GONE
                        bindScope.launch {
                            val durationMs = fetchDuration(url) ?: return@launch
                            durationCache[url] = durationMs
                            // The holder may be rebound to another video while the read runs, so
                            // the badge is only set if its URL still matches.
                            if (holder.videoUrl == url) {
                                holder.showDuration(durationMs)
                            }
                        }
                    }
                }

                analytics.preload(videoUrl)

                // Only the active holder keeps its player attached; any other holder shows the
                // preview and the play icon.
                if (holder != activeHolder) {
                    videoView.player = null
                    previewImageView.visibility = View.VISIBLE
                    playIcon.visibility = View.VISIBLE
                }

                // Prefer the thumbnail, fall back to a frame of the video itself.
                val thumbnailUrl = item.thumbnailUrl
                val previewUrl = if (!thumbnailUrl.isNullOrEmpty()) thumbnailUrl else url
                val request = Glide.with(previewImageView).load(previewUrl)
                if (staticClipStart != null) {
                    // Glide takes the frame time in microseconds, so a clip start of 1500 ms
                    // becomes 1,500,000.
                    request.frame(staticClipStart * 1000L)
                }
                request.into(previewImageView)

                videoBubble.setOnClickListener { togglePlayback() }
                playIcon.setOnClickListener { togglePlayback() }

                // Posting defers playback until after the current bind and layout pass.
                if (item.autoPlayOnBind && trackedIds.add(item.itemId)) {
                    root.post { startPlayback() }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VideoViewHolder {
        val binding = ItemConversationVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    /**
     * Only the active holder has the player, so detaching any other holder needs no work; the
     * active one is paused but stays active.
     */
    override fun onViewDetachedFromWindow(viewHolder: VideoViewHolder) {
        if (viewHolder != activeHolder) {
            return
        }
        player?.pause()
        viewHolder.binding.playIcon.visibility = View.VISIBLE
    }

    /**
     * Recycling the active holder detaches the player from its view and clears activeHolder, so a
     * later bind of that holder shows the preview again.
     */
    override fun onViewRecycled(viewHolder: VideoViewHolder) {
        if (viewHolder != activeHolder) {
            return
        }
        viewHolder.release()
        activeHolder = null
    }

    inner class VideoViewHolder(
        val binding: ItemConversationVideoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        var videoUrl: String = ""
        var clipStartMs: Long? = null
        var clipEndMs: Long? = null

        /**
         * Hides the preview and play icon while playing, and shows only the play icon when
         * playback stops, so the preview stays hidden after a pause.
         */
        val playerListener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                with(binding) {
                    if (isPlaying) {
                        previewImageView.visibility = View.GONE
                        playIcon.visibility = View.GONE
                    } else {
                        playIcon.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Starts playback on this holder unless it is already the active holder and the shared
         * player is playing, in which case the tap pauses.
         */
        fun togglePlayback() {
            val current = player
            if (this != activeHolder || current == null || !current.isPlaying) {
                startPlayback()
            } else {
                current.pause()
            }
        }

        fun release() {
            // Removing the listener stops this holder's views from following the shared player
            // once another holder takes it over.
            player?.removeListener(playerListener)
            with(binding) {
                videoView.player = null
                previewImageView.visibility = View.VISIBLE
                playIcon.visibility = View.VISIBLE
            }
        }

        fun startPlayback() {
            // The previous holder is released first so that only one view shows the shared player.
            activeHolder?.let { if (it != this) it.release() }

            val context = binding.root.context

            // Buffer durations in order: 2000 ms minimum, 10000 ms maximum, 500 ms before first
            // playback and 1500 ms after a rebuffer.
            val exoPlayer = player ?: ExoPlayer.Builder(context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory))
                .setLoadControl(
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(2_000, 10_000, 500, 1_500)
                        .build()
                )
                .build().also {
                    // Loops the current item, and the scaling mode crops the video to fill the
                    // view.
                    it.repeatMode = Player.REPEAT_MODE_ALL
                    it.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    player = it
                }

            // Removing the listener before adding it keeps it registered only once when the same
            // holder starts playback again.
            exoPlayer.removeListener(playerListener)
            exoPlayer.addListener(playerListener)
            activeHolder = this

            with(binding) {
                videoView.player = exoPlayer

                // Stopping and clearing drops the previous holder's media before this holder's
                // item is set.
                exoPlayer.stop()
                exoPlayer.clearMediaItems()

                val finalClipStartMs = clipStartMs
                val finalClipEndMs = clipEndMs

                val mediaItem = MediaItem.Builder()
                    .setUri(videoUrl)
                    .apply {
                        // Uses the same rule as the duration badge: the clip applies only when
                        // both bounds exist and the end is after the start; otherwise the whole
                        // video plays.
                        if (finalClipStartMs != null && finalClipEndMs != null && finalClipEndMs > finalClipStartMs) {
                            setClippingConfiguration(
                                MediaItem.ClippingConfiguration.Builder()
                                    .setStartPositionMs(finalClipStartMs)
                                    .setEndPositionMs(finalClipEndMs)
                                    .build()
                            )
                        }
                    }
                    .build()

                exoPlayer.setMediaItem(mediaItem)
                // playWhenReady is set before prepare, so playback begins as soon as enough is
                // buffered.
                exoPlayer.playWhenReady = true
                exoPlayer.prepare()
            }
        }

        fun showDuration(ms: Long) {
            with(binding) {
                val context = root.context
                // Seconds rounded to one decimal; whole values are shown without it.
                val seconds = (ms / 100.0).roundToLong() / 10.0
                // For example, 3456 ms gives 34.56, which rounds to 35 and becomes 3.5, shown as
                // "3.5"; 4000 ms gives 4.0, shown as "4".
                durationTv.text = context.getString(
                    R.string.conversation_video_duration_value,
                    if (seconds % 1.0 == 0.0) seconds.toInt().toString() else seconds.toString(),
                )
                durationBadge.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Length of the video at [url] in milliseconds, read from its metadata off the main thread;
     * null when it cannot be read.
     */
    private suspend fun fetchDuration(url: String): Long? = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            // An empty header map is passed; a source that cannot be opened throws a
            // RuntimeException, which is turned into null below.
            retriever.setDataSource(url, emptyMap())
            // Missing or non-numeric duration metadata also gives null.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (e: RuntimeException) {
            null
        } finally {
            // The retriever is released whether the read succeeds or fails.
            retriever.release()
        }
    }
}
