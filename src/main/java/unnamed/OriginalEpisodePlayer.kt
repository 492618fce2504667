/*
 * Draws a 16:9 episode player area. With a playback session it builds a per-session ExoPlayer that
 * reads media through the given cache data source factory and renders into a SurfaceView. Without
 * a session it shows a placeholder and, when a YouTube URL is present, a tappable YouTube button.
 * For a session, surface creation sets surfaceReady, which lets the media load at a saved or
 * session start position. A separate effect holds the preview for two seconds before playback may
 * start. Pausing the lifecycle saves the position and the play intent in saveable state, and
 * progress is reported every second while playing and once more when the view is released.
 */
package unnamed

import android.content.res.Configuration
import android.view.SurfaceView
import androidx.annotation.OptIn
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.daltarel.freepik.R
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel.PlaybackSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fills its parent with the night-palette surface colour and draws RemoteImage on top only for a
 * non-blank string, so a null or blank argument leaves just the background.
 */
@Composable
fun EpisodePreview(imageUrl: String?) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(getDarkThemeColor(id = R.color.mc_surface_content)),
    ) {
        if (!imageUrl.isNullOrBlank()) {
            RemoteImage(
                imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Several MutableState flags are shared between this composable's effects, the lifecycle observer,
 * EpisodePlayerListener and SurfaceCallback, and all of them are read here to choose the overlays.
 */
@Composable
@OptIn(UnstableApi::class)
internal fun InlineEpisodeVideo(
    session: PlaybackSession,
    title: String?,
    cacheDataSourceFactory: CacheDataSource.Factory,
    onProgressMillis: (Int) -> Unit,
    onPlayerFinished: () -> Unit,
    reportProgress: (Long, Long, Boolean) -> Unit,
    onDuration: (Long) -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val scope = rememberCoroutineScope()

    // A change of session.id, context or factory builds a new player, and every remember(player)
    // flag below resets with it; the AndroidView's onRelease releases it, and passing true with
    // the audio attributes lets the player handle audio focus.
    val player = remember(session.id, context, cacheDataSourceFactory) {
        ExoPlayer.Builder(context.applicationContext)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(),
                true,
            )
            .setSeekBackIncrementMs(10_000L)
            .setSeekForwardIncrementMs(10_000L)
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_OFF
                playWhenReady = false
            }
    }
    val firstFrameRendered = remember(player) {
        mutableStateOf(false)
    }
    val surfaceReady = remember(player) {
        mutableStateOf(false)
    }
    // Starts as true when the session begins at a positive offset, so resumed episodes skip the
    // two-second hold; being saveable, a finished hold is not repeated after recreation.
    val previewDone = rememberSaveable(session.id) {
        mutableStateOf(session.startSeconds > 0)
    }
    // C.TIME_UNSET is negative, so the takeIf below rejects it until an ON_PAUSE has stored a real
    // position.
    val savedPositionMillis = rememberSaveable(session.id) {
        mutableStateOf(C.TIME_UNSET)
    }
    val shouldAutoPlay = rememberSaveable(session.id) {
        mutableStateOf(true)
    }
    val playing = remember(player) {
        mutableStateOf(false)
    }
    val buffering = remember(player) {
        mutableStateOf(false)
    }
    val failed = remember(player) {
        mutableStateOf(false)
    }
    val hasStarted = remember(player) {
        mutableStateOf(false)
    }
    // A per-player copy seeded from the saveable shouldAutoPlay; it is read both by ON_RESUME and
    // by the preview-hold effect.
    val resumeOnStart = remember(player) {
        mutableStateOf(shouldAutoPlay.value)
    }
    // These wrappers let the long-lived effects, the listener and the view callbacks call the
    // latest lambdas without restarting those effects.
    val latestOnPlayerFinished = rememberUpdatedState(onPlayerFinished)
    val latestReportProgress = rememberUpdatedState(reportProgress)
    val latestOnDuration = rememberUpdatedState(onDuration)
    val latestOnProgressMillis = rememberUpdatedState(onProgressMillis)
    // The preview stays opaque until both the first frame has rendered and the hold is over, then
    // fades out over 400 ms.
    val previewAlpha by animateFloatAsState(
        targetValue = if (firstFrameRendered.value && previewDone.value) 0f else 1f,
        animationSpec = tween(durationMillis = 400),
        label = "Original episode preview",
    )

    // Re-registers when the player or the lifecycle changes; the returned PlayerDisposable removes
    // both the observer and the listener on dispose.
    DisposableEffect(player, lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // playWhenReady is read before pause(), because pause() sets it to false and
                    // the intent would be lost.
                    // During the preview hold the player has not started yet, so the intent is kept.
                    if (previewDone.value) {
                        shouldAutoPlay.value = player.playWhenReady
                        resumeOnStart.value = player.playWhenReady
                    }
                    // The position is saved on every pause, even during the hold; for example, a
                    // pause at 73 500 ms makes the next load start there instead of at
                    // startSeconds * 1000.
                    savedPositionMillis.value = player.currentPosition
                    player.pause()
                }

                Lifecycle.Event.ON_RESUME -> {
                    // Nothing plays before the hold ends; in that case the preview-hold effect
                    // starts playback instead.
                    if (previewDone.value && resumeOnStart.value) {
                        player.play()
                    }
                }

                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        // The playing, buffering and failed flags given here are the ones that drive the progress
        // loop, keepScreenOn, the spinner and the error overlay below.
        val listener = EpisodePlayerListener(
            firstFrameRendered,
            playing,
            hasStarted,
            latestOnPlayerFinished,
            player,
            latestReportProgress,
            buffering,
            latestOnDuration,
            failed,
        )
        player.addListener(listener)

        PlayerDisposable(lifecycle, observer, player, listener)
    }

    // Loads the media once the surface exists, resuming from the saved or the session's start position.
    LaunchedEffect(player, surfaceReady.value) {
        // Loading only from STATE_IDLE keeps a surface that is destroyed and recreated on a
        // prepared player from reloading the media, and a failed player is not loaded again.
        if (surfaceReady.value && !failed.value && player.playbackState == Player.STATE_IDLE) {
            // For example, with no saved position and startSeconds 42 the item starts at 42 000
            // ms; a negative startSeconds is clamped to 0.
            val startPositionMillis = savedPositionMillis.value.takeIf { it >= 0L }
                ?: (session.startSeconds.coerceAtLeast(0) * 1000L)
            player.setMediaItem(MediaItem.fromUri(session.videoUrl), startPositionMillis)
            player.prepare()
        }
    }

    // Keeps the preview visible for a moment before playback may start.
    LaunchedEffect(player) {
        // If the composable leaves during the delay, the coroutine is cancelled and previewDone
        // stays false.
        if (!previewDone.value) {
            delay(2000L)
        }
        previewDone.value = true
        // Plays only if autoplay is intended and the lifecycle is at least RESUMED; otherwise
        // ON_RESUME starts playback later.
        if (resumeOnStart.value && lifecycle.currentState >= Lifecycle.State.RESUMED) {
            player.play()
        }
    }

    // Restarts on every change of playing; it reports position and duration about once a second
    // with paused=false and skips any tick whose duration is not yet known.
    LaunchedEffect(player, playing.value) {
        while (playing.value) {
            val duration = player.duration
            if (duration > 0L) {
                latestReportProgress.value(player.currentPosition, duration, false)
            }
            delay(1000L)
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The factory runs once per view, and onRelease sends a final report with paused=true only
        // after playback has started and the duration is known, before it releases the player.
        AndroidView(
            factory = { viewContext ->
                SurfaceView(viewContext).apply {
                    holder.addCallback(
                        SurfaceCallback(surfaceReady),
                    )
                    player.setVideoSurfaceView(this)
                    // A tap on the video reports where it is (the preview hold's overlay swallows
                    // taps until then).
                    setOnClickListener {
                        latestOnProgressMillis.value(player.currentPosition.toInt())
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = {
                if (hasStarted.value && player.duration > 0L) {
                    latestReportProgress.value(player.currentPosition, player.duration, true)
                }
                player.release()
            },
            update = { view ->
                view.keepScreenOn = playing.value
            },
        )

        // The preview is composed while it fades out or when playback failed, and a failure forces
        // full opacity so the preview covers the video.
        if (previewAlpha > 0f || failed.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        alpha = if (failed.value) 1f else previewAlpha
                    },
            ) {
                EpisodePreview(title)
            }
        }

        // A transparent layer over the video that consumes taps for as long as the hold lasts.
        if (!previewDone.value) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .pointerInput(Unit, TapHandler),
            )
        }

        // Buffering shows a spinner only after the hold and never together with the error message.
        if (buffering.value && previewDone.value && !failed.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(R.dimen.action_button_size)),
                color = colorResource(R.color.mc_brand_blue_mid),
            )
        }

        if (failed.value) {
            PlayerErrorMessage(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * key(session.id) gives every session a fresh InlineEpisodeVideo, so the remembered and saved
 * state of one session never carries over to the next; the callbacks below pass the session along
 * with the player's values.
 */
@Composable
fun OriginalEpisodePlayer(
    session: PlaybackSession?,
    title: String?,
    youtubeUrl: String?,
    cacheDataSourceFactory: CacheDataSource.Factory,
    onProgressMillis: (Int) -> Unit,
    onYoutubeClick: () -> Unit,
    onPlaybackStarted: (PlaybackSession) -> Unit,
    onProgress: (PlaybackSession, Long, Long, Boolean) -> Unit,
    onPlaybackEnded: (PlaybackSession, Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(colorResource(R.color.mc_brand_black))
            .clipToBounds(),
    ) {
        if (session != null) {
            key(session.id) {
                InlineEpisodeVideo(
                    session = session,
                    title = title,
                    cacheDataSourceFactory = cacheDataSourceFactory,
                    onProgressMillis = onProgressMillis,
                    onPlayerFinished = { onPlaybackStarted(session) },
                    reportProgress = { positionMillis, durationMillis, paused ->
                        onProgress(session, positionMillis, durationMillis, paused)
                    },
                    onDuration = { durationMillis -> onPlaybackEnded(session, durationMillis) },
                )
            }
        } else {
            EpisodePreview(title)
            if (youtubeUrl != null) {
                // Width 52 dp and aspect ratio 1.4166666 give a height of about 36.7 dp; a tap
                // calls onYoutubeClick.
                Image(
                    painter = painterResource(R.drawable.ic_youtube_play),
                    contentDescription = stringResource(R.string.accessibility_originals_watch_on_youtube),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(52.dp)
                        .aspectRatio(1.4166666f)
                        .clip(RoundedCornerShape(11.dp))
                        .clickable(onClick = onYoutubeClick),
                )
            }
        }
    }
}

/**
 * Stacks an error icon above the error text with small spacing, centred within the given modifier
 * and tinted from the night palette.
 */
@Composable
fun PlayerErrorMessage(modifier: Modifier) {
    Column(
        modifier = modifier.padding(dimensionResource(R.dimen.gap_regular)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gap_small), Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = getDarkThemeColor(id = R.color.mc_text_foreground_2),
        )
        Text(
            text = stringResource(R.string.video_player_error),
            color = getDarkThemeColor(id = R.color.mc_text_foreground_1),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** Resolves a colour resource against a copy of the configuration forced to night mode. */
@Composable
private fun getDarkThemeColor(id: Int): Color {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The themed context is rebuilt only when the context or configuration changes, not on every
    // colour lookup.
    val themedContext = remember(context, configuration) {
        // A copy is edited, so the configuration shared with the rest of the composition is left
        // untouched; only the night-mode bits change.
        val night = Configuration(configuration)
        // Clearing only the night bits keeps the other uiMode fields, such as the device type, and
        // then sets night mode to YES.
        night.uiMode = (night.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
        context.createConfigurationContext(night)
    }
    return Color(themedContext.getColor(id))
}
