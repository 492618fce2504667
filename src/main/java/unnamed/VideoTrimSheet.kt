/*
 * Shows a bottom sheet that plays a video from a URL argument and lets the user pick a trim range
 * on a timeline, passing start and end in seconds to rangeListener on confirm. onCreateView binds
 * the views by hand, onViewCreated builds the player, starts the loop and configures the timeline,
 * and onDestroyView tears them down. The timeline callback writes trimStartMs and trimEndMs, and
 * the loop and confirm button read them.
 */
package unnamed

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.daltarel.freepik.R
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import java.util.Locale

class VideoTrimSheet : HiltBottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws when read outside that
     * window.
     */
    var _binding: VideoTrimSheetBinding? = null
    private val binding get() = _binding!!
    var player: ExoPlayer? = null
    var controller: VideoFrameExtractor2? = null
    var rangeListener: ((start: Double, end: Double) -> Unit)? = null

    val handler = Handler(Looper.getMainLooper())
    /**
     * Both stay 0 until the timeline reports a range; while the end is not after the start the
     * loop never seeks, and confirming reports 0.0 and 0.0.
     */
    var trimStartMs = 0L
    var trimEndMs = 0L
    var wasPlaying = false

    companion object {
        private const val ARG_VIDEO_URL = "arg_video_url"
        private const val ARG_MAX_SECONDS = "arg_max_seconds"
        private const val MIN_SELECTION_MS = 1_000L
        /**
         * A 40 ms tick checks the position 25 times a second.
         */
        private const val LOOP_TICK_MS = 40L

        @JvmField
        val thumbnailCache = LruCache<String, List<Bitmap>>(4)

    }

    // Loops playback inside the selected range while the sheet is visible.
    val seekRunnable = object : Runnable {
        override fun run() {
            // Seeks back only for a valid range while playing past its end: with a range of 2000
            // to 5000 ms, position 5010 jumps to 2000.
            player?.takeIf { trimEndMs > trimStartMs && it.isPlaying && it.currentPosition >= trimEndMs }
                ?.seekTo(trimStartMs)
            // Reschedules itself every tick, even while paused, until onDestroyView removes it.
            handler.postDelayed(this, LOOP_TICK_MS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.view_video_modifier_trim_sheet, container, false)
        // Holds the ID being looked up, so the exception names the first view not found.
        var missingId = R.id.player
        val playerView = ViewFinder.findChildViewById(R.id.player, view) as PlayerView?
        if (playerView != null) {
            missingId = R.id.trimConfirmButton
            val confirmButton = ViewFinder.findChildViewById(R.id.trimConfirmButton, view) as MaterialButton?
            if (confirmButton != null) {
                missingId = R.id.trimDurationText
                val durationText = ViewFinder.findChildViewById(R.id.trimDurationText, view) as TextView?
                if (durationText != null) {
                    missingId = R.id.videoTimelineView
                    val timeline = ViewFinder.findChildViewById(R.id.videoTimelineView, view) as VideoTimelineView?
                    if (timeline != null) {
                        val layout = view as LinearLayout
                        _binding = VideoTrimSheetBinding(layout, playerView, confirmButton, durationText, timeline)
                        return layout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Removing the loop first stops it from rescheduling itself after the player is released.
        handler.removeCallbacks(seekRunnable)
        (_binding!!.playerView as PlayerView).player = null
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
        // Without the design_bottom_sheet frame the sheet is left as is; otherwise it opens
        // expanded, skips the collapsed state and cannot be dragged.
        dialog?.setOnShowListener {
            val bottomSheet = (it as Dialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
            }
        }
        // With no URL argument no player or loop is created, but the timeline and button are still
        // wired.
        arguments?.getString(ARG_VIDEO_URL)?.let { url ->
            val exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                repeatMode = Player.REPEAT_MODE_OFF
                playWhenReady = true
                addListener(VideoTrimPlayerListener(this@VideoTrimSheet))
                prepare()
            }
            (binding.playerView as PlayerView).player = exoPlayer
            player = exoPlayer
            handler.post(seekRunnable)
        }
        (binding.timeline as VideoTimelineView).apply {
            minRangeDurationMs = MIN_SELECTION_MS
            // Converts the seconds argument to ms: 15.5 gives 15500, and a missing value gives 0.
            maxRangeDurationMs = (arguments?.getDouble(ARG_MAX_SECONDS) ?: 0.0).times(1_000).toLong()
            setOnRangeChanged { startMs, endMs ->
                trimStartMs = startMs
                trimEndMs = endMs
                updateDurationText(endMs - startMs)
            }
            setOnDragEnd {
                player?.let { p ->
                    wasPlaying = p.isPlaying
                    p.pause()
                }
            }
        }
        (binding.confirmButton as MaterialButton).setOnClickListener {
            // Converts milliseconds to seconds, so 2500 ms is reported as 2.5.
            rangeListener?.invoke(trimStartMs.toDouble() / 1_000.0, trimEndMs.toDouble() / 1_000.0)
        }
    }

    /** The timeline while the view exists (the player listener hands it the video's length). */
    val timelineView: VideoTimelineView? get() = _binding?.timeline

    fun updateDurationText(durationMs: Long) {
        // Truncates to whole seconds and formats mm:ss; 75,900 ms gives 01:15, and minutes are not
        // capped at 59.
        val seconds = (durationMs / 1_000.0).toInt()
        (binding.duration as TextView).text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

}
