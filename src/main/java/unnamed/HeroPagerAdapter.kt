package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.extension.loadImage

/**
 * Pages of the create tab's hero pager: each shows a use case's preview and title. One muted
 * player plays the selected page's video, only while the network is available, and moves the
 * pager on through [advance] when the video ends.
 */
class HeroPagerAdapter(
    private val onClick: (UseCaseView) -> Unit,
    private val networkChecker: NetworkConnectivityChecker,
    private val advance: () -> Unit,
) : ListAdapter<UseCaseView, HeroPagerAdapter.HeroViewHolder>(UseCaseDiff) {

    /** Built on the first video played; released by the fragment with its view. */
    var player: ExoPlayer? = null

    /** The video view the player is attached to. */
    var activeView: PlayerView? = null

    private var playingUrl: String? = null
    private var selectedPosition = 0
    private val holders = mutableListOf<HeroViewHolder>()

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            holders.firstOrNull { it.video === activeView }?.preview?.visibility =
                if (isPlaying) View.GONE else View.VISIBLE
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) advance()
        }
    }

    class HeroViewHolder(
        val root: FrameLayout,
        val video: PlayerView,
        val preview: ImageView,
        val title: TextView,
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroViewHolder {
        val context = parent.context
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val root = FrameLayout(context).apply { layoutParams = ViewGroup.LayoutParams(match, match) }
        val video = PlayerView(context).apply {
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        val preview = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val title = TextView(context)
        root.addView(video, FrameLayout.LayoutParams(match, match))
        root.addView(preview, FrameLayout.LayoutParams(match, match))
        root.addView(title, FrameLayout.LayoutParams(match, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return HeroViewHolder(root, video, preview, title).also { holders.add(it) }
    }

    override fun onBindViewHolder(holder: HeroViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.preview.visibility = View.VISIBLE
        (item.background?.preview?.takeIf { it.isNotEmpty() } ?: item.iconUrl)
            ?.let { holder.preview.loadImage(normalizeImageUrl(it)) }
        holder.root.setOnClickListener { onClick(item) }
        if (holder.video === activeView) {
            // The page that held the player now shows another item.
            holder.video.player = null
            activeView = null
            playingUrl = null
        }
        if (position == selectedPosition) holder.root.post { play() }
    }

    /** Called when the pager settles on [position]. */
    fun select(position: Int) {
        selectedPosition = position
        play()
    }

    /** Plays the selected page's video, when it has one and the network is available. */
    fun play() {
        val background = currentList.getOrNull(selectedPosition)?.background
        val holder = holders.firstOrNull { it.bindingAdapterPosition == selectedPosition }
        if (holder == null || background?.type != "video" || background.url.isEmpty() ||
            !networkChecker.isNetworkAvailable()
        ) {
            pause()
            return
        }
        val exoPlayer = player ?: ExoPlayer.Builder(holder.root.context).build().also {
            it.volume = 0f
            it.addListener(playerListener)
            player = it
        }
        if (activeView !== holder.video || playingUrl != background.url) {
            activeView?.player = null
            exoPlayer.setMediaItem(MediaItem.fromUri(background.url))
            exoPlayer.prepare()
            holder.video.player = exoPlayer
            activeView = holder.video
            playingUrl = background.url
        }
        exoPlayer.play()
    }

    fun pause() {
        player?.pause()
    }

    fun resume() = play()

    private object UseCaseDiff : DiffUtil.ItemCallback<UseCaseView>() {
        override fun areItemsTheSame(oldItem: UseCaseView, newItem: UseCaseView) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: UseCaseView, newItem: UseCaseView) = oldItem == newItem
    }
}
