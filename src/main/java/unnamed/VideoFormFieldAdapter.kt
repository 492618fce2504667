/*
 * Binds video options into list rows. A non-empty url gets a muted, looping ExoPlayer that starts
 * once ready and is attached to the row's player view. An empty url shows an add placeholder whose
 * tap calls callback.addVideo. Each holder owns at most one player. It is released before a new
 * one is built, on a remove tap, on an empty rebind and on recycle.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.databinding.ItemVideoUseCaseOptionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class VideoFormFieldAdapter(
    val presenter: SelectVideoCallback,
    val callback: VideoOptionActionListener,
    val analytics: AppContextHolder3
) : DelegateAdapter<ToolOption.VideoOption, VideoFormFieldAdapter.VideoViewHolder>(ToolOption.VideoOption::class.java) {

    /**
     * Runs on the main thread; with SupervisorJob, a failing child does not cancel its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun createViewHolder(parent: ViewGroup): VideoViewHolder {
        return VideoViewHolder(
            ItemVideoUseCaseOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Payloads are ignored, so each bind rebuilds the player from scratch.
     */
    override fun bindViewHolder(item: ToolOption.VideoOption, viewHolder: VideoViewHolder, payloads: List<Any>) = with(viewHolder.binding) {
        titleTv.text = item.title
        titleTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_video, 0, 0)
        titleTv.compoundDrawablePadding = viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.gap_half)

        val uri = item.url

        if (uri.isNotEmpty()) {
            videoGroup.visible()
            noVideoGroup.gone()

            try {
                // Releases the previous player first, so rebinding the same holder does not leave
                // an old player running.
                viewHolder.releasePlayer()

                // REPEAT_MODE_ONE loops the single item, volume 0 mutes it, and playWhenReady
                // starts playback once prepare() completes.
                val player = ExoPlayer.Builder(viewHolder.itemView.context).build().apply {
                    setMediaItem(MediaItem.fromUri(uri.toString()))
                    repeatMode = Player.REPEAT_MODE_ONE
                    volume = 0f
                    prepare()
                    playWhenReady = true
                }

                viewHolder.player = player
                selectedVideoPlayer.player = player

                Timber.d("VIDEO_CONFIGURATOR: Video player setup for URL: $uri")
            } catch (e: Exception) {
                Timber.e("VIDEO_CONFIGURATOR: Error setting up video player: ${e.message}")
            }

            scope.launch {
            }

            removeIv.setOnClickListener {
                // The player is freed before removeVideo is reported, even though the row is not
                // yet rebound.
                viewHolder.releasePlayer()
                callback.removeVideo(item.id)
            }

            // Clears any add-video listener left from an earlier empty bind of this recycled row.
            root.setOnClickListener(null)
        } else {
            videoGroup.gone()
            noVideoGroup.visible()

            viewHolder.releasePlayer()

            root.setOnClickListener {
                callback.addVideo(item.id)
            }
        }
    }

    inner class VideoViewHolder(val binding: ItemVideoUseCaseOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null whenever no player is attached to this holder.
         */
        var player: ExoPlayer? = null

        /**
         * Does nothing when player is null, so repeated calls are harmless. The view is detached
         * before release.
         */
        fun releasePlayer() {
            player?.let { exoPlayer ->
                binding.selectedVideoPlayer.player = null
                exoPlayer.release()
                player = null
                Timber.d("VIDEO_CONFIGURATOR: Video player released")
            }
        }
    }

    /**
     * Recycled rows free their player, so off-screen rows hold no decoder.
     */
    override fun onViewRecycled(viewHolder: VideoViewHolder) {
        super.onViewRecycled(viewHolder)
        viewHolder.releasePlayer()
    }
}
