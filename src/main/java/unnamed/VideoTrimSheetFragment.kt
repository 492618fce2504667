/*
 * Bottom sheet that plays the video at the URL argument and lets the user pick a time range on a
 * timeline, capped by a maximum length in seconds from another argument. Timeline callbacks store
 * the range in milliseconds and show its length, while a task on the main handler polls every 40
 * ms and seeks back to the range start once playback passes the end. The confirm button hands the
 * range to rangeListener. onDestroyView stops the task, detaches and releases the player and drops
 * the binding, so these steps follow the view's life rather than the fragment's.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.daltarel.freepik.R
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView
import com.google.android.material.button.MaterialButton
import java.util.Locale

class VideoTrimSheetFragment : BaseBottomSheetFragment() {

    // Never read here; the sibling sheet (VideoTrimSheet) holds its frame extractor in this place.
    var folderPicker: VideoFrameExtractor2? = null
    /**
     * Called with start and end in seconds; if it is null, confirming does nothing.
     */
    var rangeListener: ((Double, Double) -> Unit)? = null
    var binding: VideoTrimSheetBinding? = null
    var player: ExoPlayer? = null

    /**
     * Both stay 0 until the timeline reports a range, and while end does not exceed start, the
     * loop task never seeks.
     */
    var rangeStartMs = 0L
    var rangeEndMs = 0L
    var isDragging = false

    /**
     * Bound to the main looper, so seekLoopTask runs on the UI thread along with this class's
     * other player calls.
     */
    val handler = Handler(Looper.getMainLooper())

    // Loops playback back to the range start once it passes the range end
    val seekLoopTask = object : Runnable {
        override fun run() {
            val localPlayer = player
            // Seeks only while actually playing, so a paused or ended player stays where it is;
            // e.g. with range 2000..7000, a position of 7010 jumps back to 2000.
            if (localPlayer != null && rangeEndMs > rangeStartMs && localPlayer.isPlaying && localPlayer.currentPosition >= rangeEndMs) {
                localPlayer.seekTo(rangeStartMs)
            }
            // Reposts itself whatever the outcome, so it keeps running until removeCallbacks in
            // onDestroyView.
            handler.postDelayed(this, 40)
        }
    }

    /**
     * Whole seconds are split into minutes and seconds and the fraction is dropped: 75500 ms gives
     * 75 s and the text 01:15. Locale.US keeps the digits ASCII.
     */
    fun setDurationText(durationMs: Long) {
        (binding!!.duration as TextView).text = "%02d:%02d".format(
            Locale.US,
            (durationMs / 1000.0).toInt() / 60,
            (durationMs / 1000.0).toInt() % 60
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.view_video_modifier_trim_sheet, container, false)
        // id tracks the lookup in progress so the exception names the view that was missing.
        var id = R.id.player
        run bind@{
            val playerView = ViewLookup.findChildViewById(R.id.player, view) as PlayerView? ?: return@bind
            id = R.id.trimConfirmButton
            val trimConfirmButton = ViewLookup.findChildViewById(R.id.trimConfirmButton, view) as MaterialButton? ?: return@bind
            id = R.id.trimDurationText
            val trimDurationText = ViewLookup.findChildViewById(R.id.trimDurationText, view) as TextView? ?: return@bind
            id = R.id.videoTimelineView
            val videoTimelineView = ViewLookup.findChildViewById(R.id.videoTimelineView, view) as VideoTimelineView? ?: return@bind
            val root = view as LinearLayout
            binding = VideoTrimSheetBinding(root, playerView, trimConfirmButton, trimDurationText, videoTimelineView)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // The loop is removed before the player is released, so no later run touches a released
        // player; the view is also detached from the player before release.
        handler.removeCallbacks(seekLoopTask)
        (binding!!.playerView as PlayerView).player = null
        player?.release()
        player = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown full height and expanded, never collapsed (DialogShowListener's case 1).
        dialog?.setOnShowListener { shown ->
            val sheet = (shown as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                BottomSheetBehavior.from(sheet).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // Without a URL no player is built and the loop never starts, but the timeline and confirm
        // button are still set up.
        val url = arguments?.getString(ARG_VIDEO_URL)

        if (url != null) {
            val newPlayer = ExoPlayer.Builder(requireContext()).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                // Player repeat stays off, so looping within the range comes only from
                // seekLoopTask.
                repeatMode = Player.REPEAT_MODE_OFF
                playWhenReady = true
                // Once ready, the video's length sizes the timeline.
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState != Player.STATE_READY) return
                        // Reads the fragment's player field and gives up if it is null or, below,
                        // if the length is still unknown (C.TIME_UNSET).
                        val duration = player?.duration ?: return
                        if (duration == C.TIME_UNSET) return
                        binding?.timeline?.setVideoDuration(duration)
                    }
                })
                prepare()
            }
            (binding!!.playerView as PlayerView).player = newPlayer
            player = newPlayer
            // Starts the 40 ms loop, which needs the player field set on the line above.
            handler.post(seekLoopTask)
        }

        val timelineView = binding!!.timeline as VideoTimelineView
        timelineView.minRangeDurationMs = 1_000L
        // Seconds become milliseconds, e.g. 15.0 gives 15000; missing arguments give 0.
        timelineView.maxRangeDurationMs = ((arguments?.getDouble(ARG_MAX_SECONDS) ?: 0.0) * 1_000.0).toLong()
        timelineView.setOnRangeChanged { startMs, endMs ->
            rangeStartMs = startMs
            rangeEndMs = endMs
            // Shows the range length, e.g. 3000..8500 gives 5500 ms and the text 00:05.
            setDurationText(endMs - startMs)
        }
        // A finished drag pauses playback.
        timelineView.setOnDragEnd {
            isDragging = false
            player?.pause()
        }

        // The picked range goes out in seconds, e.g. 2500 ms gives 2.5.
        (binding!!.confirmButton as MaterialButton).setOnClickListener {
            rangeListener?.invoke(rangeStartMs.toDouble() / 1_000.0, rangeEndMs.toDouble() / 1_000.0)
        }
    }

    companion object {
        private const val ARG_VIDEO_URL = "arg_video_url"
        private const val ARG_MAX_SECONDS = "arg_max_seconds"

        /**
         * Holds at most four bitmap lists under string keys and drops the least recently used one;
         * as a companion field, it is shared by every instance.
         */
        @JvmField
        val cache = LruCache<String, List<Bitmap>>(4)
    }
}
