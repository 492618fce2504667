/*
 * Shows a bottom sheet with a paused video player at a start time and, in pick mode, an add button
 * whose label follows the playback position every 200 ms. onCreate reads the URL, start second and
 * mode from the arguments; onCreateView binds the required views; onViewCreated builds the player
 * and snapshots the compact layout that setFullscreen restores later. Fullscreen swaps
 * constraints, resizes the sheet and changes the toggle icon, and a back press leaves fullscreen
 * first. onDestroyView stops the label loop and releases the player.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton

class TimestampPickerFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! use must fall between the
     * two.
     */
    private var binding: ItemFormFieldSelectBinding? = null
    private var player: ExoPlayer? = null
    private var startSeconds: Int = 0
    private var videoUrl: String = ""
    private var pickMode: Boolean = true
    private var fullscreen: Boolean = false
    /**
     * Assigned in onViewCreated before the fullscreen toggle gets its listener, so setFullscreen
     * always finds it.
     */
    private lateinit var compactConstraints: ConstraintSet

    /**
     * Reading this property has a side effect: while fullscreen it exits fullscreen and yields
     * true; otherwise it yields false and changes nothing.
     */
    override val canDismissOnBack: Boolean
        get() {
            if (!fullscreen) return false
            setFullscreen(false)
            return true
        }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself on the main looper every 200 ms until onDestroyView removes it; it is only
     * started in pick mode.
     */
    private val timeUpdater =
        object : Runnable {
            override fun run() {
                updateTimestampLabel()
                handler.postDelayed(this, 200)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.WRAP_CONTENT
        // Missing arguments leave the defaults: an empty URL, start second 0 and pick mode on.
        arguments?.let {
            videoUrl = it.getString(ARG_TIMESTAMP_VIDEO_URL).orEmpty()
            startSeconds = it.getInt(ARG_TIMESTAMP_START_SEC, 0)
            pickMode = it.getBoolean(ARG_TIMESTAMP_PICK_MODE, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_comment_timestamp_picker, container, false)
        // missingId always holds the ID being looked up, so the exception names the first absent
        // view, checked in the order add button, grabber, player view, title.
        var missingId = R.id.addTimestampBtn
        val addTimestampBtn = ViewLookup.findChildById(R.id.addTimestampBtn, view) as MaterialButton?
        if (addTimestampBtn != null) {
            missingId = R.id.grabber
            val grabber = ViewLookup.findChildById(R.id.grabber, view)
            if (grabber != null) {
                missingId = R.id.playerView
                val playerView = ViewLookup.findChildById(R.id.playerView, view) as PlayerView?
                if (playerView != null) {
                    missingId = R.id.titleTv
                    val titleTv = ViewLookup.findChildById(R.id.titleTv, view) as TextView?
                    if (titleTv != null) {
                        // The inflated layout's root must be a ConstraintLayout, or this cast
                        // throws.
                        val root = view as ConstraintLayout
                        binding = ItemFormFieldSelectBinding(root, addTimestampBtn, grabber, titleTv, playerView)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        // A blank URL creates no player, so the label falls back to the start seconds.
        if (!videoUrl.isBlank()) {
            val p =
                ExoPlayer
                    .Builder(requireContext())
                    .build()
                    .apply {
                        setMediaItem(MediaItem.fromUri(videoUrl))
                        prepare()
                        // Multiplying by a Long avoids Int overflow; start second 90 seeks to
                        // 90000 ms, and playWhenReady false leaves it paused there.
                        seekTo(startSeconds * 1000L)
                        playWhenReady = false
                    }
            player = p
            val playerView = b.playerView as PlayerView
            playerView.player = p
            // A zero timeout, with hiding on touch turned off, keeps the controls on screen.
            playerView.controllerShowTimeoutMs = 0
            playerView.controllerHideOnTouch = false
            playerView.showController()
        }

        // Outside pick mode the title and add button are hidden and the label loop never starts.
        if (pickMode) {
            (b.addTimestampBtn as MaterialButton).setOnClickListener(IndexedClickListener(this, 23))
            updateTimestampLabel()
            // The label is set at once, then refreshed by the repeating runnable.
            handler.post(timeUpdater)
        } else {
            (b.titleText as TextView).visibility = View.GONE
            (b.addTimestampBtn as MaterialButton).visibility = View.GONE
        }
        // Snapshot the base layout so we can restore it when exiting fullscreen.
        compactConstraints =
            ConstraintSet().also {
                it.d(b.root as ConstraintLayout)
            }

        (b.playerView as PlayerView).findViewById<ImageButton?>(R.id.fullscreenToggleBtn)?.setOnClickListener { setFullscreen(!fullscreen) }
    }

    /** Enters or exits fullscreen, resizing the sheet and hiding the title and the add button. */
    private fun setFullscreen(on: Boolean) {
        // The flag changes first, so the back-press property sees the new state.
        fullscreen = on
        val b = binding!!
        (b.root as ConstraintLayout).updateLayoutParams {
            height = if (on) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val set: ConstraintSet
        if (on) {
            // A copy of the snapshot is edited for fullscreen, leaving compactConstraints
            // untouched for the way back.
            set =
                ConstraintSet().apply {
                    clone(compactConstraints)
                    j(R.id.titleTv).b.a = View.GONE
                    j(R.id.addTimestampBtn).b.a = View.GONE
                    j(R.id.playerView).d.y = null
                    connect(R.id.playerView, 4, 0, 4)
                }
        } else {
            // Leaving fullscreen reapplies the snapshot taken in onViewCreated.
            set = compactConstraints
        }
        set.a(b.root as ConstraintLayout)

        val mode = if (on) ScreenMode.FULL_SCREEN else ScreenMode.WRAP_CONTENT
        updateSheetMode(mode)
        applySheetMode(mode)

        (b.playerView as PlayerView).findViewById<ImageButton?>(R.id.fullscreenToggleBtn)?.apply {
            // Icon and description describe the action that undoes the state just entered.
            setImageResource(if (on) R.drawable.ic_shrink_outlined else R.drawable.ic_fullscreen_outlined)
            contentDescription = getString(if (on) R.string.comments_timestamp_exit_fullscreen else R.string.fullscreen)
        }
    }

    private fun updateTimestampLabel() {
        // Without a player the label shows the start time.
        val pos = player?.currentPosition ?: (startSeconds * 1000L)
        var sec = (pos / 1000L).toInt()
        if (sec < 0) sec = 0
        // 125000 ms gives 125 s, so m is 2 and s is 5, shown as "02:05"; minutes never roll into
        // hours, so 3700 s shows "61:40", and negative positions show "00:00".
        val m = sec / 60
        val s = sec % 60
        (binding!!.addTimestampBtn as MaterialButton).text =
            getString(
                R.string.comments_timestamp_add,
                "%02d:%02d".format(
                    m,
                    s,
                ),
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loop stops before binding is cleared, or its next tick would hit binding!! on null.
        handler.removeCallbacks(timeUpdater)
        (binding!!.playerView as PlayerView).player = null
        player?.release()
        player = null
        binding = null
    }

    companion object {
        const val ARG_TIMESTAMP_VIDEO_URL = "freepik:timestamp_video_url"
        const val ARG_TIMESTAMP_START_SEC = "freepik:timestamp_start_seconds"
        const val ARG_TIMESTAMP_PICK_MODE = "freepik:timestamp_pick_mode"
    }
}
