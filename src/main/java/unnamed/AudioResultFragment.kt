/*
 * Shows one page of an audio generation result: labels from the parcelable arguments, a generating
 * area with an ETA, an error area, and, once the result is completed, an ExoPlayer driven by a
 * seek slider, a waveform and 15-second skip buttons. State comes from the parent's view model
 * through pageState(position), and several collectors each map that flow to one slice and update
 * views while STARTED. The play/pause button only asks the view model to toggle; the isPlaying
 * collector then plays or pauses the player, and it plays only while the fragment is resumed. The
 * player is created on the first completed state and released when the state leaves completed or
 * the view is destroyed.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import unnamed.AudioGeneratorResultViewModel.GenerationStatus
import androidx.media3.exoplayer.ExoPlayer
import com.daltarel.freepik.R
import com.google.android.material.slider.Slider
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class AudioResultFragment : Hilt_AudioResultFragment() {
    /**
     * Scoped to the parent fragment, so every page under the same parent shares one instance and
     * is told apart by its position.
     */
    private val viewModel by viewModels<AudioGeneratorResultViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Lazy so the arguments are read on first use in onViewCreated; requireCopyArgs throws if they
     * are absent.
     */
    private val args by lazy { requireCopyArgs() }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on that
     * window.
     */
    private var binding: AudioGeneratorResultModalBinding? = null
    private var player: ExoPlayer? = null
    private var playerListener: Player.Listener? = null

    private var isViewReady = false
    private var isTracking = false
    /**
     * Whether playback was running when a drag started or when the fragment paused, so that
     * onStopTrackingTouch and onResume can restore it.
     */
    private var wasPlaying = false
    /**
     * Gates every play() call so audio never starts while the fragment is not resumed.
     */
    private var isResumed = false

    /**
     * Page index in the shared view model; 0 when there are no arguments.
     */
    private fun getPosition(): Int = arguments?.getInt(ARG_POSITION) ?: 0

    companion object {
        private const val ARG_COPY = "arg_copy"
        private const val ARG_POSITION = "arg_position"

        /**
         * On API 33+ the typed getParcelable is used, and older versions cast instead; both throw
         * if the entry is missing or of another type.
         */
        private fun Fragment.requireCopyArgs(): AudioResultCopy {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(ARG_COPY, AudioResultCopy::class.java)!!
            } else {
                (requireArguments().getParcelable<Parcelable>(ARG_COPY) as? AudioResultCopy)!!
            }
        }

        /**
         * Zero-padded minutes:seconds with no hour rollover, e.g. 75_500 ms gives s=75, which is
         * "01:15", and 3_725_000 ms gives "62:05"; negative input gives "00:00".
         */
        private fun formatTime(ms: Long): String {
            if (ms < 0) return "00:00"
            val s = ms / 1000
            return String.format("%02d:%02d", s / 60, s % 60)
        }
    }

    /**
     * Does nothing without a player. The duration is floored at 1 so the division below never
     * divides by zero, since ExoPlayer reports C.TIME_UNSET, which is negative, while the duration
     * is unknown.
     */
    private fun updateProgress() {
        val exo = player ?: return

        val cur = max(0L, exo.currentPosition)
        val dur = max(1L, exo.duration)

        binding!!.also {
            it.currentTimeTv.text = formatTime(cur)
            it.totalTimeTv.text = formatTime(dur)
            // The slider works in whole seconds and is clamped into its own range, e.g. 42_700 ms
            // gives 42f.
            it.progressSlider.value = (cur / 1000).toFloat()
                .coerceIn(it.progressSlider.valueFrom, it.progressSlider.valueTo)
            // A 0..1 fraction of the duration, e.g. 30_000 of 120_000 ms gives 0.25.
            it.waveformView.progress = cur.toFloat() / dur.toFloat()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AudioGeneratorResultModalBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.also {
            it.textLabelTv.setText(args.textLabel)
            it.errorTv.setText(args.failed)
        }

        binding!!.also {
            it.playPauseButton.setOnClickListener {
                viewModel.togglePlay(getPosition())
            }

            it.rewind15Button.setOnClickListener {
                // Steps back 15 s, clamped at 0, e.g. 9_000 ms gives 0.
                player?.seekTo(max(0L, (player!!.currentPosition - 15_000)))
            }

            it.forward15Button.setOnClickListener {
                player?.seekTo(min((player!!.duration), (player!!.currentPosition + 15_000)))
            }

            it.progressSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                // Remembers whether audio was playing, then pauses it for the length of the drag.
                override fun onStartTrackingTouch(slider: Slider) {
                    isTracking = true
                    wasPlaying = player?.isPlaying ?: false
                    player?.pause()
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    isTracking = false
                    // The slider value is in seconds, so it is scaled to milliseconds for seekTo.
                    player?.seekTo((slider.value * 1000).toLong())
                    // Resumes only if playing when the drag started and the fragment is still
                    // resumed.
                    if (wasPlaying && isResumed) player?.play()
                }
            })

            // Only user drags update the time label here; programmatic values are set together
            // with the label in updateProgress.
            it.progressSlider.addOnChangeListener { _, v, fromUser ->
                if (fromUser) it.currentTimeTv.text = formatTime((v * 1000).toLong())
            }

            it.waveformView.setProgressColor(requireContext().getColor(R.color.mc_text_foreground_1))
        }

        val flow = viewModel.pageState(getPosition())
        collectWhenStarted(flow, viewLifecycleOwner, { it }) {
            binding!!.generatingGroup.visibility =
                if (it.status == GenerationStatus.GENERATING) View.VISIBLE else View.GONE

            // The ETA hint is used only while generating with a positive ETA; every other state,
            // including non-generating ones, shows the generating hint.
            val hintRes = if (it.status == GenerationStatus.GENERATING) {
                when {
                    it.etaSeconds <= 0 -> R.string.audio_generator_hint_generating
                    else -> R.string.audio_generator_hint_eta
                }
            } else R.string.audio_generator_hint_generating

            binding!!.statusTv.setText(hintRes)

            if (it.status == GenerationStatus.GENERATING && it.etaSeconds > 0) {
                binding!!.etaTv.visibility = View.VISIBLE

                // Formatted as mm:ss with Locale.US, e.g. 95 s gives "01:35".
                binding!!.etaTv.text = getString(
                    R.string.audio_generator_result_eta,
                    String.format(Locale.US, "%02d:%02d", it.etaSeconds / 60, it.etaSeconds % 60),
                )
            } else {
                binding!!.etaTv.visibility = View.GONE
            }
            binding!!.errorTv.visibility = if (it.isError) View.VISIBLE else View.GONE
        }

        // The player exists only while the generated audio is available.
        collectMapped(flow, viewLifecycleOwner, {
            // A state that is not completed collapses to (false, 0, "") and so tears the player
            // down below.
            when {
                !it.isCompleted -> Triple(false, 0, "")
                else -> Triple(true, it.playerPositionMs, it.remoteUrl)
            }
        }, Lifecycle.State.STARTED, { (show, rawPosSec, url) ->
            if (!show) {
                binding!!.completedGroup.visibility = View.GONE
                // The listener is detached before release so it cannot fire against a released
                // player.
                playerListener?.let { l -> player?.removeListener(l) }
                player?.release()
                player = null
                return@collectMapped
            }

            binding!!.completedGroup.visibility = View.VISIBLE
            // Built once; while a player exists, a different url in a later completed state is not
            // applied.
            if (player == null) {
                player = ExoPlayer.Builder(requireContext()).build().also {
                    // Keeps the CPU and Wi-Fi awake during playback of the streamed url.
                    it.setWakeMode(C.WAKE_MODE_NETWORK)
                    // The true argument makes ExoPlayer manage audio focus itself.
                    it.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                            .build(),
                        true
                    )
                    it.setMediaItem(MediaItem.fromUri(url))
                    it.prepare()

                    playerListener = object : Player.Listener {
                        override fun onPlaybackStateChanged(st: Int) {
                            // The slider maximum becomes the duration in whole seconds, or 0 while
                            // the duration is unknown.
                            binding!!.progressSlider.valueTo =
                                (it.duration / 1000).toFloat().coerceAtLeast(0f)
                            updateProgress()
                        }

                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            binding!!.playPauseButton.setImageResource(
                                if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
                            )
                        }
                    }.also(it::addListener)
                }
            }

            // The position arrives in milliseconds.
            val posMs = rawPosSec.toLong()
            // Seeks only to a positive position before the end; with an unknown duration, any
            // positive position is accepted.
            if (posMs > 0 && posMs < (player!!.duration.takeIf { d -> d > 0 } ?: Long.MAX_VALUE)) {
                player!!.seekTo(posMs)
            }

            updateProgress()
        })

        collectMapped(flow, viewLifecycleOwner, { it.isError }, Lifecycle.State.STARTED, { isError ->
            binding!!.failedGroup.visibility = if (isError) View.VISIBLE else View.GONE
        })

        // Plays only while resumed; otherwise it pauses even if the state says it is playing.
        collectMapped(flow, viewLifecycleOwner, { it.isPlaying }, Lifecycle.State.STARTED, { playing ->
            if (playing && isResumed) player?.play() else player?.pause()
        })

        collectMapped(flow, viewLifecycleOwner, { it.text }, Lifecycle.State.STARTED, { text ->
            binding!!.textTv.text = text
        })
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Restores the playback that onPause stopped.
        if (wasPlaying) player?.play()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Captured before pausing so onResume knows whether to restart.
        wasPlaying = player?.isPlaying ?: false
        player?.pause()
    }

    override fun onDestroyView() {
        isViewReady = false
        // The listener is removed and the player released before the binding is cleared, so no
        // callback reaches a null binding.
        playerListener?.let { l -> player?.removeListener(l) }
        player?.release()
        player = null
        binding = null
        super.onDestroyView()
    }
}
