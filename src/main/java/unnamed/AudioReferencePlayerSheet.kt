/*
 * Shows a bottom sheet that streams one audio item with ExoPlayer, taking its url and optional
 * title from the fragment arguments. onViewCreated wires play/pause, 15-second skips and a seek
 * slider, then builds and prepares the player only when a url is present and no player exists yet.
 * The controls act on the player field, so they do nothing while it is null. PlaybackListener
 * calls onReady on each move into STATE_READY, which refreshes the time labels and slider.
 * onDestroyView unhooks and releases the player and clears both player and binding, so later
 * callbacks find nothing to update.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.daltarel.freepik.R
import com.google.android.material.slider.Slider
import java.util.Locale

class AudioReferencePlayerSheet : BaseBottomSheetDialogFragment() {
    @Suppress("unused")
    internal var dependencyFactory: DownloadMediaUseCase? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads below rely on that
     * window.
     */
    private var binding: AudioReferencePlayerSheetBinding? = null
    private var player: ExoPlayer? = null
    /**
     * Kept so onDestroyView can remove this exact listener instance before releasing the player.
     */
    private var playerListener: PlaybackListener? = null
    private var isPlaybackRequested: Boolean = false
    private var isPlayerReady: Boolean = false

    /**
     * This is read once, and it throws if the arguments are absent; a missing url reads as empty.
     */
    private val audioUrlProvider: String by lazy {
        requireArguments().getString("arg_audio_url").orEmpty()
    }

    private val titleProvider: String? by lazy {
        requireArguments().getString("arg_title")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sheetBinding = AudioReferencePlayerSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or blank title leaves the layout's own text in place.
        titleProvider?.takeIf { it.isNotBlank() }?.let { binding!!.titleTv.text = it }

        with(binding!!) {
            playPauseButton.setOnClickListener {
                player?.let { exoPlayer -> if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play() }
            }
            rewind15Button.setOnClickListener {
                // Clamped at zero, so rewinding at 10 s seeks to 0 rather than to -5000 ms.
                player?.let { exoPlayer -> exoPlayer.seekTo(maxOf(0L, exoPlayer.currentPosition - 15_000L)) }
            }
            forward15Button.setOnClickListener {
                player?.let { exoPlayer -> exoPlayer.seekTo(exoPlayer.currentPosition + 15_000L) }
            }
            // The slider value is the playback position in seconds.
            progressSlider.addOnChangeListener { _, value, fromUser ->
                if (fromUser) binding!!.currentTimeTv.text = formatDuration((value * 1000f).toLong())
            }
            progressSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) = Unit

                override fun onStopTrackingTouch(slider: Slider) {
                    // Seeks only when the drag ends, not on every value change; a value of 42.5
                    // seeks to 42500 ms.
                    player?.seekTo((progressSlider.value * 1000f).toLong())
                }
            })
            downloadButton.setOnClickListener { downloadCurrentReference() }
        }

        val audioUrl = audioUrlProvider
        // An empty url leaves player null, so every control click becomes a no-op.
        if (audioUrl.isEmpty() || player != null) return
        preparePlayer(audioUrl)
    }

    override fun onDestroyView() {
        isPlaybackRequested = false

        // The listener is removed before release so no state callback reaches a sheet whose view
        // is gone.
        playerListener?.let { listener -> player?.removeListener(listener) }
        player?.release()

        player = null
        binding = null
        super.onDestroyView()
    }

    private fun preparePlayer(audioUrl: String) {
        val exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            setMediaItem(MediaItem.fromUri(audioUrl))
            playWhenReady = true
            val listener = PlaybackListener()
            playerListener = listener
            addListener(listener)
        }

        exoPlayer.prepare()
        player = exoPlayer
    }

    private fun onReady() {
        // A ready callback that arrives after the binding is cleared is ignored.
        if (binding == null) return
        isPlayerReady = true
        updateProgress()
    }

    private fun updateProgress() {
        val exoPlayer: Player = player ?: return
        val currentMs = maxOf(0L, exoPlayer.currentPosition)
        // An unknown or non-positive duration is raised to 1 ms, which formats as 00:00.
        val durationMs = maxOf(1L, exoPlayer.duration)

        binding!!.currentTimeTv.text = formatDuration(currentMs)
        binding!!.totalTimeTv.text = formatDuration(durationMs)
        // Whole seconds, clamped into the slider's range: 75400 ms becomes 75f, or valueTo if 75
        // is above it.
        binding!!.progressSlider.value = (currentMs / 1000L).toFloat().coerceIn(
            binding!!.progressSlider.valueFrom,
            binding!!.progressSlider.valueTo
        )
    }

    private fun downloadCurrentReference() {
    }

    private inner class PlaybackListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                onReady()
            }
        }
    }

    private companion object {
        fun formatDuration(durationMs: Long): String {
            // Minutes are not wrapped into hours, so 125000 ms gives 02:05 and 3725000 ms gives
            // 62:05; Locale.US keeps the digits ASCII.
            if (durationMs < 0L) return "00:00"
            val totalSeconds = durationMs / 1000L
            val minutes = totalSeconds / 60L
            val seconds = totalSeconds % 60L
            return String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
