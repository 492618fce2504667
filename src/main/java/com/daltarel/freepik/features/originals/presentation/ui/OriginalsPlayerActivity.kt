package com.daltarel.freepik.features.originals.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.daltarel.freepik.databinding.ActivityOriginalsPlayerFullScreenBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.BaseActivity
import unnamed.OriginalsPlayerControls
import unnamed.PendingSave
import unnamed.PlaybackInfo
import unnamed.PlayerViewModel
import unnamed.setVisible

/**
 * Full-screen player for Originals videos. Reports watch progress while playing and returns the
 * last playback position (in seconds) as the activity result when it finishes.
 */
class OriginalsPlayerActivity : BaseActivity() {

    private val viewModel: PlayerViewModel by viewModels()

    private lateinit var binding: ActivityOriginalsPlayerFullScreenBinding
    private lateinit var player: ExoPlayer
    private var playbackController: OriginalsPlayerControls? = null

    private var hasPlayed = false
    private var playWhenReady = true
    private var isFirstStart = true

    /**
     * `true` once we've committed to ending this Activity. Guards against running the
     * finish-time save and result twice.
     */
    private var finishing = false

    override val forceNightMode: Boolean = true
    override val usesWindowTransitions: Boolean get() = false
    override val snackbarContainerView: View? get() = if (::binding.isInitialized) binding.root else null

    /**
     * Saves the progress and reports the playhead as the activity result before going away. The
     * result is set before `super.finish()`, since a result set afterwards is not delivered.
     */
    override fun finish() {
        // The player is only uninitialized when onCreate bailed out early. Nothing is saved then,
        // and no result is set.
        if (!::player.isInitialized) {
            super.finish()
            return
        }
        // finish() can be called again while the save below is still pending, for example from the
        // toolbar and from back. Only the first call sets the result and finishes.
        if (finishing) return
        finishing = true
        player.pause() // Stop audio immediately — do not wait for the save below to finish.
        val pending: PendingSave? = saveProgress(completed = true)

        // Wait for the save, but bounded so a stalled save cannot keep the user here.
        lifecycleScope.launch {
            // A null pending save skips the wait. A stalled save is abandoned after
            // SAVE_TIMEOUT_MS and the activity finishes anyway.
            withTimeoutOrNull(SAVE_TIMEOUT_MS) { pending?.save() }

            // A negative position is clamped to zero and whole seconds are truncated, so 83,900 ms
            // becomes 83.
            val seconds = (player.currentPosition.coerceAtLeast(0L) / 1_000L).toInt()
            setResult(RESULT_OK, Intent().putExtra("originals:result_position_seconds", seconds))
            finishActivity()
        }
    }

    /** Real finish, bypassing [finish]'s interception. Only called once the save has settled. */
    private fun finishActivity() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or blank URL ends the activity before the player exists.
        val url = intent.getStringExtra("originals:video_url")?.takeIf { it.isNotBlank() }
        if (url == null) {
            finish()
            return
        }

        binding = ActivityOriginalsPlayerFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout draws edge-to-edge behind the hidden system bars, which reappear briefly on
        // swipe.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.title = intent.getStringExtra("originals:title")

        // Expand the app bar without animation.
        binding.appBarLayout.setExpanded(true, false)

        // An episode slug marks a real episode; without it only the series is tracked.
        val episodeSlug = intent.getStringExtra("originals:episode_slug")
        // Zero or a negative id is treated as absent.
        val videoId = intent.getLongExtra("originals:video_id", 0L).takeIf { it > 0L }
        val seriesSlug = intent.getStringExtra("originals:series_slug")
        // This is built whenever the extra is present, even if blank.
        val playbackInfo = episodeSlug?.let {
            PlaybackInfo(
                url,
                intent.getStringExtra("originals:episode_title").orEmpty(),
                intent.getStringExtra("originals:series_title").orEmpty(),
            )
        }
        // Blank slugs become null, which disables the matching tracking.
        viewModel.seriesSlug = seriesSlug?.takeIf { it.isNotBlank() }
        viewModel.episodeSlug = episodeSlug?.takeIf { it.isNotBlank() }
        viewModel.playbackInfo = playbackInfo
        viewModel.playbackProgress.setVideoId(videoId)

        hasPlayed = savedInstanceState?.getBoolean("originals:has_played") ?: false
        playWhenReady = savedInstanceState?.getBoolean("originals:play_when_ready") ?: true

        val exoPlayer = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(SKIP_INCREMENT_MS)
            .setSeekForwardIncrementMs(SKIP_INCREMENT_MS)
            .build()
        // With repeat off, STATE_ENDED is reached, which drives completion reporting.
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF

        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    hasPlayed = true
                    // Track the first start of playback once per view model.
                    val vm = viewModel
                    // The flag lives in the view model, so a recreated activity does not report
                    // the start again.
                    if (!vm.playbackStartTracked) {
                        vm.playbackStartTracked = true
                        val series = vm.seriesSlug
                        if (series != null) {
                            val episode = vm.episodeSlug
                            if (episode != null) {
                                vm.tracker.trackEpisodeStarted(series, episode, vm.playbackInfo)
                                // An episode only reports episode start. Series start is reported
                                // only when no episode slug is known.
                                return
                            }
                            vm.tracker.trackSeriesStarted(series)
                        }
                    }
                }
            }
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // Every transition to not-playing saves with completed = true, including pauses
                // triggered by onPause and finish().
                if (!playWhenReady) saveProgress(true)
            }
            override fun onPlaybackStateChanged(state: Int) {
                binding.loadingView.setVisible(state == Player.STATE_BUFFERING)
                if (state == Player.STATE_READY) {
                    binding.errorContainer.visibility = View.INVISIBLE
                }
                // The duration is checked because an unknown duration is negative. The end is also
                // ignored unless playback actually ran in this session or the restored one.
                if (state == Player.STATE_ENDED && hasPlayed && exoPlayer.duration > 0L) {
                    viewModel.playbackProgress.report(exoPlayer.duration, exoPlayer.duration, true)
                    // Track the completion of an episode once per view model.
                    val vm = viewModel
                    // The flag is set only when both slugs are known, so series-only playback
                    // never reports completion.
                    if (!vm.completionTracked) {
                        val series = vm.seriesSlug
                        if (series != null) {
                            val episode = vm.episodeSlug
                            if (episode != null) {
                                vm.completionTracked = true
                                vm.tracker.trackEpisodeCompleted(series, episode, vm.playbackInfo)
                            }
                        }
                    }
                }
            }
            override fun onPlayerError(error: PlaybackException) {
                binding.loadingView.visibility = View.INVISIBLE
                binding.errorContainer.setVisible(true)
            }
        })

        // A restored position takes priority over the requested start. A start of 90 s becomes
        // 90,000 ms, and Long arithmetic avoids Int overflow.
        val startPositionMs = savedInstanceState?.getLong("originals:position") ?: run {
            val seconds = intent.getIntExtra("originals:start_seconds", 0).coerceAtLeast(0)
            seconds * 1_000L
        }

        exoPlayer.setMediaItem(MediaItem.fromUri(url), startPositionMs)
        exoPlayer.prepare()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        playbackController = OriginalsPlayerControls(
            binding.playerView,
            player,
            lifecycleScope,
        ) { }

        // Periodic progress save while the screen is started and the video is playing.
        lifecycleScope.launch {
            // The loop is cancelled on stop and restarted on every start. The first save comes one
            // interval after start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    delay(SAVE_INTERVAL_MS)
                    if (player.isPlaying) saveProgress(false)
                }
            }
        }
    }

    /**
     * Reports the current position to the view model once playback has started; returns the
     * pending save, or `null` when there was nothing worth saving.
     */
    private fun saveProgress(completed: Boolean): PendingSave? {
        // Before anything has played, nothing is reported, so opening and leaving the player does
        // not overwrite stored progress.
        if (!::player.isInitialized || !hasPlayed) return null
        return viewModel.playbackProgress.report(player.currentPosition, player.duration, completed)
    }

    override fun onPause() {
        if (::player.isInitialized) {
            // The play intent is captured before pausing, so onStart can resume only if playback
            // was wanted.
            playWhenReady = player.playWhenReady
            saveProgress(completed = true)
            player.pause()
        }
        super.onPause()
    }

    /**
     * Persists the playhead, the play intent and whether playback has started, so a recreated
     * instance can resume where this one stopped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (::player.isInitialized) {
            outState.putLong("originals:position", player.currentPosition)
            // Outside RESUMED the player has already been paused in onPause, so use the value
            // captured there instead of the live one.
            val liveState = if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                player.playWhenReady
            } else {
                playWhenReady
            }
            outState.putBoolean("originals:play_when_ready", liveState)
            outState.putBoolean("originals:has_played", hasPlayed)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // This restores either the play intent captured in onPause or the one restored from the
        // saved state.
        if (::player.isInitialized) player.playWhenReady = playWhenReady
    }

    override fun onDestroy() {
        if (::player.isInitialized) {
            // The controls' job and listener are detached before the player is released, so
            // neither touches a released player.
            playbackController?.let { controls ->
                controls.hideJob?.cancel(null)
                controls.hideJob = null
                controls.player.removeListener(controls.playerListener)
            }
            // The view is unbound before release.
            binding.playerView.player = null
            player.release()
        }
        super.onDestroy()
    }

    companion object {
        /** Upper bound on the finish-time progress save — keeps a stalled save from trapping the user. */
        private const val SAVE_TIMEOUT_MS = 1_500L
        private const val SAVE_INTERVAL_MS = 1_000L
        private const val SKIP_INCREMENT_MS = 10_000L
    }
}
