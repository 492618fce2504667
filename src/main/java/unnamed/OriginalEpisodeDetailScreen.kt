/*
 * Shows the detail screen for an originals episode, with a video player and text about the
 * episode. The route reads state from the view model and hands it to a stateless content
 * composable, which sends user and player actions back as UiEvents through a single onEvent sink.
 * The route also sends UiReady for each slug pair and passes navigation events to onNavigate, but
 * only while the lifecycle is at least STARTED. The content shows the player and an info list when
 * content is loaded, and otherwise a loading indicator and/or an error with a retry button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.datasource.cache.CacheDataSource
import com.daltarel.freepik.R
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel

@Composable
fun OriginalEpisodeDetailRoute(
    viewModel: OriginalEpisodeDetailFragmentViewModel,
    cacheFactory: CacheDataSource.Factory,
    seriesSlug: String,
    episodeSlug: String,
    onBack: () -> Unit,
    onNavigate: (OriginalEpisodeDetailFragmentViewModel.NavigationEvent) -> Unit
) {

    // collectAsState subscribes to uiState, and each new value recomposes the content below with
    // the latest state.
    val collector = viewModel.uiState.collectAsState()
    // Wrapping onNavigate lets the long-running collector below call the newest lambda without
    // restarting the effect each time the caller passes a new one.
    val currentOnNavigate = rememberUpdatedState(onNavigate)
    val lifecycleOwner = LocalLifecycleOwner.current

    // UiReady is sent once per slug pair. Recomposition does not resend it, and a change to either
    // slug sends it again.
    LaunchedEffect(seriesSlug, episodeSlug) {
        viewModel.onEvent(
            OriginalEpisodeDetailFragmentViewModel.UiEvents.UiReady(
                seriesSlug,
                episodeSlug
            )
        )
    }

    // The effect is keyed on the view model and lifecycle owner. Collection starts each time the
    // lifecycle reaches STARTED and is cancelled when it drops below, so this collector sees no
    // events while the screen is stopped.
    LaunchedEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.navigationFlow.collect { event ->
                currentOnNavigate.value(event)
            }
        }
    }

    // viewModel::onEvent is the only path by which the content reports actions back.
    OriginalEpisodeDetailContent(
        state = collector.value,
        onBack = onBack,
        onEvent = viewModel::onEvent,
        cacheFactory = cacheFactory
    )
}

@Composable
fun OriginalEpisodeDetailContent(
    state: OriginalEpisodeDetailFragmentViewModel.UiState,
    onBack: () -> Unit,
    onEvent: (OriginalEpisodeDetailFragmentViewModel.UiEvents) -> Unit,
    cacheFactory: CacheDataSource.Factory,
    modifier: Modifier = Modifier
) {

    // The one gap value serves as the info padding, the list's bottom inset extra and the
    // placeholder spacing.
    val gap = dimensionResource(R.dimen.gap_regular)
    // This list state is shared by the scroll-reset effect and the LazyColumn, so scrollToItem
    // moves the visible list.
    val listState = rememberLazyListState()
    val content = state.content

    // Restart the page from the top whenever another series is shown
    val seriesKey = content?.detail?.slug
    // While content is null the key is also null, so the effect runs but the guard skips
    // scrolling. When a loaded slug changes from one value to another, or from null to a slug, the
    // effect restarts and jumps to item 0.
    LaunchedEffect(seriesKey) {
        if (content != null) {
            listState.scrollToItem(0)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.mc_surface_content))
            .statusBarsPadding()
            .semantics(mergeDescendants = false) {
                // Marking the column as a traversal group keeps accessibility focus going through
                // the back button, player and info before it leaves the screen.
                isTraversalGroup = true
            }
    ) {
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.gap_half))
                .size(dimensionResource(R.dimen.action_button_size))
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back_24),
                contentDescription = null
            )
        }

        // Only content decides the branch. Once content exists, loading and error are not shown,
        // even if they are set.
        if (content != null) {
            OriginalEpisodePlayer(
                session = state.playback,
                title = content.posterUrl,
                youtubeUrl = content.youtubeVideoId,
                cacheDataSourceFactory = cacheFactory,
                // A tap on the video opens it full screen from where it is.
                onProgressMillis = { positionMillis ->
                    onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.Fullscreen(positionMillis / 1000))
                },
                onYoutubeClick = { onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.OpenYoutube) },
                onPlaybackStarted = { session ->
                    onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.PlaybackStarted(session.id))
                },
                onProgress = { session, positionMillis, durationMillis, force ->
                    onEvent(
                        OriginalEpisodeDetailFragmentViewModel.UiEvents.PlaybackProgress(session.id, positionMillis, durationMillis, force)
                    )
                },
                onPlaybackEnded = { session, durationMillis ->
                    onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.PlaybackCompleted(session.id, durationMillis))
                }
            )

            // weight(1f) makes the list fill the height left under the back button and the player.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + gap
                )
            ) {
                item {
                    EpisodeInfoContent(
                        detail = content,
                        modifier = Modifier.padding(horizontal = gap)
                    )
                }
            }
        } else {

            // The placeholder takes the same weight as the list, so the spinner or error is
            // centred in the space the list would use.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.padding(gap),
                    verticalArrangement = Arrangement.spacedBy(gap, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Loading and error are checked separately, so both can appear together, and
                    // if neither is set the column is empty.
                    if (state.loading) CircularProgressIndicator()

                    if (state.error != null) {
                        Text(
                            text = stringResource(R.string.originals_load_error),
                            color = colorResource(R.color.mc_text_foreground_1)
                        )
                        // Retry only sends an event, and any reload and state change come back
                        // through uiState.
                        Button(onClick = { onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.Retry) }) {
                            Text(text = stringResource(R.string.retry))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun EpisodeInfoContent(
    detail: OriginalEpisodeDetailView,
    modifier: Modifier
) {

    // Each optional field below is left out when it is null, and no space is kept for it.
    Column(modifier = modifier) {
        Spacer(Modifier.height(dimensionResource(R.dimen.gap_regular)))
        detail.episodeLabel?.let { seriesTitle ->
            Text(
                text = seriesTitle,
                color = colorResource(R.color.mc_text_foreground_3),
                style = MaterialTheme.typography.labelLarge
            )
        }
        Text(
            text = detail.title,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_tiny)),
            color = colorResource(R.color.mc_text_foreground_1),
            style = MaterialTheme.typography.headlineLarge
        )
        detail.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_small)),
                color = colorResource(R.color.mc_text_foreground_2),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The author row appears only when byAuthor is present. The avatar is also optional inside
        // it.
        detail.byAuthor?.let { creator ->
            Row(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_regular)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spacer is inside the avatar's let, so a row without an avatar starts with
                // the text and has no leading gap.
                detail.authorAvatarUrl?.let { avatar ->
                    RemoteImage(
                        avatar,
                        null,
                        Modifier
                            .size(28.dp)
                            .clip(CircleShape)
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.gap_half)))
                }
                // A null authorName becomes an empty hint, which the blank check below turns into
                // "no highlight".
                val hintText = detail.authorName ?: ""
                Text(
                    text = buildAnnotatedString {
                        // indexOf finds only the first match. For a creator line "Made by Studio"
                        // and the name "Studio", startIndex is 8 and the bold span covers 8 until
                        // 14. A name that is not in the line gives -1 and no span.
                        val startIndex = creator.indexOf(hintText)
                        val plainText = creator
                        append(plainText)
                        // Highlight the creator's name inside the line when it appears there
                        if (!hintText.isBlank() && startIndex >= 0) {
                            addStyle(
                                style = SpanStyle(
                                    color = colorResource(R.color.mc_text_foreground_1),
                                    fontWeight = FontWeight.Bold
                                ),
                                start = startIndex,
                                end = startIndex + hintText.length
                            )
                        }

                    },
                    color = colorResource(R.color.mc_text_foreground_2),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
