/*
 * Fragment that shows a media reference named by its arguments, either an image loaded with Coil
 * or a video played with ExoPlayer, under a title. Arguments are read lazily on first use, so they
 * must be set before the view is created. The player exists from onViewCreated to onDestroyView
 * and is paused in onPause. It is detached and released before the binding is cleared. The
 * fullscreen and download buttons branch on the same video flag.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.MediaReferenceSheetBinding
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity
import kotlinx.coroutines.launch

class MediaReferenceSheet : HiltFragmentCompat() {

    lateinit var dispatcher: MediaDownloader

    lateinit var navigator: AppNavigator

    /**
     * A missing URL argument becomes an empty string rather than null.
     */
    private val mediaUrl: String by lazy { requireArguments().getString("arg_media_url").orEmpty() }
    private val isVideo: Boolean by lazy { requireArguments().getBoolean("arg_is_video", false) }
    private val title: String? by lazy { requireArguments().getString("arg_title") }
    private var _binding: MediaReferenceSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = MediaReferenceSheetBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        // The view is detached from the player before release, while the binding still exists.
        _binding?.referencePlayerView?.setPlayer(null)
        player?.release()
        player = null
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or blank title falls back to the generic video or image title string.
        binding.titleTv.text = title?.takeIf { it.isNotBlank() }
            ?: getString(if (isVideo) R.string.video_reference_title else R.string.image_reference_title)
        if (isVideo) {
            val videoUrl = mediaUrl
            binding.referenceImageView.visibility = View.GONE
            binding.referencePlayerView.visibility = View.VISIBLE
            val exoPlayer = ExoPlayer.Builder(requireContext()).build().also { player ->
                binding.referencePlayerView.player = player
                player.setMediaItem(MediaItem.fromUri(videoUrl))
                // The video plays once; playWhenReady starts playback as soon as prepare has made
                // the media ready.
                player.repeatMode = Player.REPEAT_MODE_OFF
                player.playWhenReady = true
                player.prepare()
            }
            player = exoPlayer
        } else {
            val imageUrl = mediaUrl
            binding.referenceImageView.visibility = View.VISIBLE
            binding.referencePlayerView.visibility = View.GONE
            binding.referenceImageView.load(imageUrl)
        }
        binding.fullscreenButton.setOnClickListener {
            if (isVideo) {
                startActivity(VideoPlayerFullScreenActivity.IntentBuilder.create(requireContext(), mediaUrl))
            } else {
                navigator.openFullScreenImage(requireContext(), mediaUrl, null)
            }
        }
        binding.downloadButton.setOnClickListener {
            // The download runs in the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed.
            lifecycleScope.launch {
                if (isVideo) {
                    dispatcher.downloadVideo(mediaUrl)
                } else {
                    dispatcher.downloadImage(mediaUrl)
                }
            }
        }
    }
}
