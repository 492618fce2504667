/*
 * Plays one video URL from the launching intent in a full-screen ExoPlayer. When a positive
 * maximum trim length is passed, it also shows a timeline for picking a start and end range and
 * returns that range to the caller. onCreate reads the extras, loads the media and wires the
 * timeline callbacks. onStart attaches the player to the view and sets up the controller, and
 * onResume and onPause start and stop the trim loop ticker and the orientation listener. The
 * timeline callback writes trimStartMs and trimEndMs, which the ticker and the confirm button then
 * read.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.util.Locale
import javax.inject.Inject
import unnamed.ActivityVideoPlayerFullScreenBinding
import unnamed.BaseActivity
import unnamed.OrientationListener
import unnamed.PlayerStateListener
import unnamed.RotationTracker
import unnamed.VideoFrameExtractor2
import unnamed.ActivityTransitions
import unnamed.setGoneIf

/**
 * Full-screen video player with an optional trim range selection mode.
 */
class VideoPlayerFullScreenActivity : BaseActivity() {

    /**
     * Assigned in onCreate and read again in onStart, onDestroy and the text setters, so none of
     * those may run before onCreate.
     */
    internal lateinit var binding: ActivityVideoPlayerFullScreenBinding

    /**
     * Injected, so onDestroy only removes this screen's listener and detaches the view; the player
     * itself is not released here.
     */
    @Inject
    lateinit var player: ExoPlayer

    @Inject
    lateinit var framePlaybackHelper: VideoFrameExtractor2

    internal var videoUrl: String? = null
    /**
     * Stays 0.0 when the extra is missing, which turns trim mode off; for example, 12.5 enables
     * trim mode with a 12500 ms range cap.
     */
    private var maxTrimSeconds: Double = 0.0
    private var startPositionMs: Long = 0L
    private var isSeeking: Boolean = false
    /**
     * Captured in onPause so that onResume restarts playback only if the video was playing before
     * the pause.
     */
    private var wasPlaying: Boolean = false
    private var playerListener: PlayerStateListener? = null
    private var rotationMode: Boolean = false
    private var orientationListener: OrientationListener? = null

    /**
     * Written only by the timeline's range callback; an end of Long.MAX_VALUE means no range is
     * selected.
     */
    internal var trimStartMs: Long = 0L
    internal var trimEndMs: Long = 0L

    /** Set once the trim timeline got the video's length (PlayerStateListener). */
    internal var isTimelineControlsInitialized = false

    /** The current frame-strip request of the trim timeline; cleared when the screen goes away. */
    internal var previewToken: Any? = null
    private var isRangeSelected = false
    /**
     * Uses the main looper, so the ticker runs on the main thread, the same thread onCreate sets
     * up the player on.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Loops playback inside the selected trim range
    private val trimLoopTicker = object : Runnable {
        override fun run() {
            // With a range of 2000 to 7000 ms, a playing position of 7030 seeks back to 2000, so
            // playback can run up to one tick past the end. An empty or inverted range skips the
            // check.
            if (isTrimMode && trimEndMs > trimStartMs) {
                if (player.isPlaying && player.currentPosition >= trimEndMs) {
                    player.seekTo(trimStartMs)
                }
            }
            // Reposts itself unconditionally, so only removeCallbacks in onPause and onDestroy
            // stops it.
            handler.postDelayed(this, 40)
        }
    }

    val isTrimMode: Boolean get() = maxTrimSeconds > 0.0

    override val forceNightMode = true
    override val snackbarContainerView: View? get() = null
    override val usesWindowTransitions: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Rotation mode locks the screen to either landscape side, chosen by the sensor.
        rotationMode = intent.getBooleanExtra(EXTRA_ROTATION_MODE, false)
        if (rotationMode) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        
        binding = ActivityVideoPlayerFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTransitions.applyInsets(15, binding.root)

        videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL)
        maxTrimSeconds = intent.getDoubleExtra(EXTRA_MAX_TRIM_SECONDS, 0.0)
        startPositionMs = intent.getLongExtra(EXTRA_START_POSITION_MS, 0L)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        val statusBarController = WindowInsetsControllerCompat(window, binding.root)
        // In trim mode the system bars stay visible.
        if (!isTrimMode) {
            // The system bars (519 = status, navigation, caption and overlay bars) are hidden and
            // come back for a moment on a swipe.
            statusBarController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            statusBarController.hide(WindowInsetsCompat.Type.systemBars())
        }

        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.appBarLayout.setExpanded(false, false)

        isSeeking = false

        videoUrl?.let { url ->
            player.clearMediaItems()
            val item = MediaItem.fromUri(url)
            // A positive start position is passed to setMediaItem so playback opens at that point;
            // otherwise the item starts from its default position.
            if (startPositionMs > 0) {
                player.setMediaItem(item, startPositionMs)
            } else {
                player.setMediaItem(item)
            }
            // Trim mode turns repeat off because trimLoopTicker does the looping inside the
            // selected range; plain playback repeats the whole video.
            player.repeatMode = if (isTrimMode) {
                Player.REPEAT_MODE_OFF
            } else {
                Player.REPEAT_MODE_ALL
            }
            player.playWhenReady = true
            player.prepare()

            val listener = PlayerStateListener(this)
            playerListener = listener
            player.addListener(listener)
            player.prepare()
        }

        if (isTrimMode) {
            binding.trimContainer.visibility = View.VISIBLE
            previewToken = Any()

            binding.videoTimelineView.apply {
                // The range must be at least 1 s and at most the requested maximum, e.g. 12.5 s
                // gives 12500 ms.
                minRangeDurationMs = 1_000L
                maxRangeDurationMs = (maxTrimSeconds * 1000).toLong()

                setOnRangeChanged { start, end ->
                    trimStartMs = start
                    trimEndMs = end

                    // Long.MAX_VALUE as the end clears the selection, which also stops the trim
                    // container from staying opaque.
                    if (end != Long.MAX_VALUE) {
                        isRangeSelected = true
                        // For a range of 1200 to 4700 ms this shows "3.5s".
                        setTrimDurationText(end - start)

                        // Both branches restart at the new start; only a position already inside
                        // the range while isSeeking is true is left where it is.
                        if (player.currentPosition < start || player.currentPosition > end) {
                            player.seekTo(start)
                        } else if (!isSeeking) {
                            player.seekTo(start)
                        }
                    } else {
                        isRangeSelected = false
                    }
                }

                setOnDragEnd { position ->
                    player.seekTo(position)
                }
            }

            binding.trimConfirmButton.setOnClickListener {
                // Confirming requires a non-empty range, and disabling the button stops a second
                // tap from setting the result again before finish takes effect.
                if (trimEndMs > trimStartMs) {
                    binding.trimConfirmButton.isEnabled = false
                    // The range goes back in seconds (1500 ms as 1.5), as the caller's trimLauncher reads it.
                    setResult(
                        RESULT_OK,
                        Intent()
                            .putExtra("freepik:result_trim_start_seconds", trimStartMs / 1000.0)
                            .putExtra("freepik:result_trim_end_seconds", trimEndMs / 1000.0)
                    )
                    finish()
                }
            }
        }

        if (rotationMode) {
            // The listener is created only in rotation mode; onResume enables it and onPause
            // disables it.
            val state = RotationTracker()
            orientationListener = OrientationListener(this, state)
        }
    }

    override fun onDestroy() {
        // Stops the self-reposting ticker first, then drops the orientation listener and this
        // screen's player listener, and detaches the player from the view before super.onDestroy.
        handler.removeCallbacks(trimLoopTicker)
        previewToken = null
        orientationListener?.disable()
        orientationListener = null
        playerListener?.let { player.removeListener(it) }
        playerListener = null
        binding.playerView.player = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Records the state before pausing, because after pause isPlaying would always read false.
        wasPlaying = player.isPlaying
        player.pause()
        handler.removeCallbacks(trimLoopTicker)

        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        if (wasPlaying) {
            player.play()
        }
        if (isTrimMode) {
            // The ticker runs only while the screen is resumed and only in trim mode.
            handler.post(trimLoopTicker)
        }

        // The listener is enabled only when the device reports that it can detect orientation.
        orientationListener?.takeIf { it.canDetectOrientation() }?.enable()
    }

    override fun onStart() {
        super.onStart()
        // The player is attached to the view in onStart and detached in onDestroy.
        binding.playerView.player = player

        // In trim mode the controller does not pop up on its own, so it does not cover the
        // timeline when playback starts.
        binding.playerView.controllerAutoShow = !isTrimMode
        binding.playerView.controllerHideOnTouch = true
        binding.playerView.controllerShowTimeoutMs = 2000

        val showSkipButtons = false
        binding.playerView.setShowNextButton(showSkipButtons)
        binding.playerView.setShowPreviousButton(showSkipButtons)
        binding.playerView.setShowRewindButton(showSkipButtons)
        binding.playerView.setShowFastForwardButton(showSkipButtons)

        binding.playerView.setFullscreenButtonState(true)
        binding.playerView.setFullscreenButtonClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.playerView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                val controllersVisible = visibility == View.VISIBLE || isRangeSelected
                val alpha = if (controllersVisible) 1f else 0f
                binding.trimContainer.animate().alpha(alpha).setDuration(180).start()
            }
        )
    }

    fun setTrimDurationText(trimMs: Long) {
        // Locale.US keeps the decimal separator as a dot whatever the device locale is.
        val totalSeconds = trimMs / 1000.0
        binding.trimDurationText.text = String.format(Locale.US, "%.1fs", totalSeconds)
    }

    fun setErrorVisible(visible: Boolean) {
        binding.errorContainer.setGoneIf(!visible)
    }

    companion object {
        const val EXTRA_VIDEO_URL = "freepik:extra_video_url"
        const val EXTRA_MAX_TRIM_SECONDS = "freepik:extra_max_trim_seconds"
        const val EXTRA_START_POSITION_MS = "freepik:extra_start_position_ms"
        const val EXTRA_ROTATION_MODE = "freepik:extra_rotation_mode"
    }

    class IntentBuilder private constructor() {
        companion object {
            /**
             * Only the URL is set, so an activity started this way opens in plain playback mode,
             * without trim or rotation mode and from the default start position.
             */
            fun create(context: Context, url: String) = Intent(context, VideoPlayerFullScreenActivity::class.java)
                .putExtra(EXTRA_VIDEO_URL, url)
        }
    }
}
