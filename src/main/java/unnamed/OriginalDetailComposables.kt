/*
 * Builds the detail page for one original series. The screen composable collects the view model's
 * state and one-shot effects, then hands state and events to the scaffold. The scaffold shows
 * either a loading or error panel or a one-item lazy list holding the detail content, and draws a
 * status-bar scrim and a back button on top. The content reports the root-relative y of the hero
 * and of the info block back up through callbacks. The scaffold compares those values with the
 * status bar inset to set the scrim's opacity and to decide whether the hero poster and looping
 * muted video are shown. Buttons and menus only send view model events such as Watch, Trailer,
 * Retry, the share events and HeroPlaybackFailed.
 */
package unnamed

import android.view.SurfaceView
import androidx.annotation.OptIn
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.daltarel.freepik.R
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsDetailViewModel

/**
 * One fixed-width cast entry with three optional parts: the photo only when photoUrl is non-blank,
 * the name only when non-blank, and bio as a smaller, dimmer line under it. If every part is
 * missing, the column still takes its fixed width but is empty.
 */
@Composable
fun CastMemberItem(member: CastItem) {
    Column(modifier = Modifier.width(dimensionResource(R.dimen.originals_cast_width))) {
        val imageUrl = member.photoUrl
        val name = member.name
        if (!imageUrl.isNullOrBlank()) {
            RemoteImage(
                imageUrl,
                null,
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.originals_cast_height))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.corner_radius_big))),
            )
        }
        if (name.isNotBlank()) {
            Text(
                text = name,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_less_half)),
                color = colorResource(R.color.mc_text_foreground_1),
                style = MaterialTheme.typography.labelLarge,
            )
        }
        val role = member.bio
        // The bio is only checked for null, not for blank, unlike the photo and the name above.
        if (role != null) {
            Text(
                text = role,
                color = colorResource(R.color.mc_text_foreground_3),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * A share button that opens a dropdown of share targets. The Box anchors the menu to the button.
 * Each item closes the menu before it sends its event, so the menu never stays open after a
 * choice. What sharing does is left to the view model.
 */
@Composable
fun DetailActions(
    detail: OriginalProductionDetailView,
    onEvent: (OriginalsDetailViewModel.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Plain remember keeps the open flag across recompositions only, so a configuration change
    // closes the menu.
    var shareMenuExpanded by remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        val actionIconBg = colorResource(R.color.mc_default_state_bg)
        // The click toggles the flag, so a second tap on the button closes an open menu.
        Surface(
            onClick = { shareMenuExpanded = !shareMenuExpanded },
            shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius)),
            color = actionIconBg,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = "Share",
            )
        }

        // Dismissal, by an outside tap or back, only closes the menu and sends no event.
        DropdownMenu(
            expanded = shareMenuExpanded,
            onDismissRequest = { shareMenuExpanded = false },
        ) {
            DropdownMenuItem(
                text = { Text("Copy link") },
                onClick = {
                    shareMenuExpanded = false
                    onEvent(OriginalsDetailViewModel.Event.ShareCopyLink)
                },
            )
            // The social items differ only in the ShareTarget they wrap in ShareSocial.
            DropdownMenuItem(
                text = { Text("Facebook") },
                onClick = {
                    shareMenuExpanded = false
                    onEvent(
                        OriginalsDetailViewModel.Event.ShareSocial(
                            OriginalsDetailViewModel.ShareTarget.FACEBOOK,
                        ),
                    )
                },
            )
            DropdownMenuItem(
                text = { Text("WhatsApp") },
                onClick = {
                    shareMenuExpanded = false
                    onEvent(
                        OriginalsDetailViewModel.Event.ShareSocial(
                            OriginalsDetailViewModel.ShareTarget.WHATSAPP,
                        ),
                    )
                },
            )
            DropdownMenuItem(
                text = { Text("X") },
                onClick = {
                    shareMenuExpanded = false
                    onEvent(
                        OriginalsDetailViewModel.Event.ShareSocial(
                            OriginalsDetailViewModel.ShareTarget.X,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * Lays out the hero box, with the media behind and the logo or title plus the info block over its
 * lower part, then the action buttons and progress bar below it. On every layout it reports two
 * root-relative y values, the hero's top through onHeroOffsetYChanged and the info block's top
 * through onHeaderBottomChanged. The scaffold compares both with the status bar inset. All events
 * go out through onHeroClick, including Watch, Trailer and HeroPlaybackFailed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OriginalDetailContent(
    detail: OriginalProductionDetailView,
    onHeroClick: (OriginalsDetailViewModel.Event) -> Unit,
    dataSourceFactory: CacheDataSource.Factory,
    showHeroImage: Boolean,
    onHeaderBottomChanged: (Float) -> Unit,
    onHeroOffsetYChanged: (Float) -> Unit,
) {
    val backgroundColor = colorResource(R.color.mc_surface_content)
    val textSecondary = colorResource(R.color.mc_text_foreground_3)
    val textPrimary = colorResource(R.color.mc_text_foreground_1)
    val textLight = colorResource(R.color.white)
    val regularSpacing = dimensionResource(R.dimen.gap_regular)
    val tripleSpacing = dimensionResource(R.dimen.gap_triple)

    // The nested detail supplies the logo, poster, description, title and author. Hero URL, tags,
    // byAuthor, trailerUrl, playbackVideo and continueWatching are read from the outer view.
    val d = detail.detail
    // The series logo, with the series name as its fallback text; the description goes under the
    // genre chips and the author beside the credits.
    val heroUrl = d.logoUrl
    val title = d.description
    val tag = d.title
    val meta = d.author

    // Falls back to the plain title once the logo image fails to load.
    var logoFailed by remember(heroUrl) { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
    ) {
        // HeroMedia uses matchParentSize, so the media never sizes this box. The overlay column
        // alone sets its height and the video or poster stretches to fit. The reported y shrinks
        // as the list scrolls up.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.mc_surface_content))
                .onGloballyPositioned { coordinates ->
                    onHeroOffsetYChanged(coordinates.positionInRoot().y)
                },
        ) {
            // A missing or failing hero video becomes the HeroPlaybackFailed event, sent through
            // the same callback as the buttons.
            HeroMedia(
                detail.heroUrl,
                d.posterUrl,
                dataSourceFactory,
                Modifier.matchParentSize(),
                showHeroImage,
            ) {
                onHeroClick(OriginalsDetailViewModel.Event.HeroPlaybackFailed)
            }

            // heightIn comes before padding, so the top padding counts toward the minimum height.
            // With Arrangement.Bottom, the logo and info block sit at the bottom of the hero area.
            // For example, a 400dp hero height and a 48dp gap_triple give a 352dp minimum. Taller
            // content grows the box and the media with it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(
                        min = dimensionResource(R.dimen.originals_detail_hero_height) -
                            dimensionResource(R.dimen.gap_triple),
                    )
                    .padding(top = dimensionResource(R.dimen.originals_detail_hero_top_space)),
                verticalArrangement = Arrangement.Bottom,
            ) {
                // The logo's failure callback sets logoFailed, and the recomposition switches to
                // the Text branch. Because the flag is keyed on the logo URL, a new URL tries the
                // image again. The title doubles as the logo's content description.
                if (!heroUrl.isNullOrBlank() && !logoFailed) {
                    RemoteImage(
                        heroUrl,
                        tag,
                        Modifier
                            .padding(horizontal = regularSpacing)
                            .width(dimensionResource(R.dimen.originals_logo_width))
                            .height(dimensionResource(R.dimen.originals_logo_height)),
                        ContentScale.Fit,
                    ) {
                        logoFailed = true
                    }
                } else {
                    // Trimming removes leading and trailing whitespace, so the horizontal padding
                    // looks even.
                    Text(
                        text = tag.trim(),
                        modifier = Modifier.padding(horizontal = regularSpacing),
                        color = textLight,
                        style = MaterialTheme.typography.displayMedium,
                    )
                }

                // onGloballyPositioned comes before the padding, so the reported y is the block's
                // outer top edge. drawBehind also comes before the padding, so the solid fill
                // covers the padded area too.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            onHeaderBottomChanged(coordinates.positionInRoot().y)
                        }
                        .drawBehind {
                            // Fades the hero into the background above the info block.
                            val fadeHeight = tripleSpacing.toPx()
                            // The gradient is drawn above the block's own bounds. With a
                            // fadeHeight of 48px it spans y = -48 to 0 and runs from transparent
                            // to the background colour. startY and endY use the same coordinates
                            // as topLeft, so the fade lines up with the rectangle.
                            drawRect(
                                brush = Brush.verticalGradient(
                                    listOf(backgroundColor.copy(alpha = 0f), backgroundColor),
                                    startY = -fadeHeight,
                                    endY = 0f,
                                ),
                                topLeft = Offset(0f, -fadeHeight),
                                size = Size(size.width, fadeHeight),
                            )
                            // The solid fill of the block's own area hides the hero behind the
                            // text.
                            drawRect(backgroundColor)
                        }
                        .padding(horizontal = regularSpacing)
                        .padding(top = dimensionResource(R.dimen.gap_big), bottom = regularSpacing),
                ) {
                    // Chips wrap onto further lines when they exceed the width. With no tags the
                    // row is empty but keeps its top padding.
                    FlowRow(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_half)),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gap_less_half)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gap_tiny)),
                    ) {
                        OriginalTagChips(detail)
                    }

                    if (title.isNotBlank()) {
                        Text(
                            text = title,
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_half)),
                            color = textSecondary,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }

                    // The credits line depends only on byAuthor. The avatar and the highlighted
                    // name come separately from the nested author, so either can be missing while
                    // the line still shows.
                    val credits = detail.byAuthor
                    if (credits != null) {
                        Row(
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_half)),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A blank avatar URL counts as none, so neither the image nor its
                            // spacer is added.
                            val avatarUrl = meta?.avatarUrl?.takeIf { it.isNotBlank() }
                            if (avatarUrl != null) {
                                RemoteImage(
                                    avatarUrl,
                                    null,
                                    Modifier
                                        .size(28.dp)
                                        .clip(CircleShape),
                                )
                                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.gap_half)))
                            }
                            val authorName = meta?.name ?: ""
                            // Highlights the author's name inside the credits line.
                            val annotatedCredits = buildAnnotatedString {
                                append(credits)
                                // indexOf returns 0 for an empty name, so the isNotBlank check is
                                // what prevents a zero-length style. Only the first case-sensitive
                                // match is bolded. For example, "A series by the author" with the
                                // name "the author" gives start 12 and end 22. A name that is not
                                // found leaves the line plain.
                                val start = credits.indexOf(authorName)
                                if (authorName.isNotBlank() && start >= 0) {
                                    addStyle(
                                        SpanStyle(color = textPrimary, fontWeight = FontWeight.Bold),
                                        start,
                                        start + authorName.length,
                                    )
                                }
                            }
                            Text(
                                text = annotatedCredits,
                                color = textSecondary,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
        }

        // The actions sit below the hero box, so they are never drawn over the media.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = regularSpacing)
                .padding(bottom = regularSpacing),
        ) {
            // A non-blank trailerUrl only decides whether the Trailer button shows. The Trailer
            // event carries no URL.
            val secondaryAction = detail.trailerUrl
            // Held as a lambda so the same primary button can go either into the two-button row or
            // alone at full width.
            val primaryAction: @Composable () -> Unit = {
                PrimaryDetailAction(detail, onHeroClick)
            }
            val actionsModifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.gap_half))
            // With a trailer, each button gets half the width left after the spacing. Without one,
            // the primary button spans the whole width.
            if (!secondaryAction.isNullOrBlank()) {
                DetailActionRow(
                    dimensionResource(R.dimen.gap_half),
                    actionsModifier,
                    primaryAction,
                ) {
                    SecondaryDetailAction(textPrimary, onHeroClick)
                }
            } else {
                Box(modifier = actionsModifier) {
                    primaryAction()
                }
            }

            // The bar appears only in continue-watching mode.
            if (detail.continueWatching) {
                // A missing playbackVideo, missing progress or completed progress gives 0f.
                // Otherwise percent is passed as a Float unchanged, and EpisodeProgressBar clamps
                // it to 0..1.
                val progress = detail.playbackVideo?.userProgress
                    ?.takeIf { !it.completed }
                    ?.percent
                    ?.toFloat()
                    ?: 0f
                EpisodeProgressBar(
                    progress,
                    Modifier.padding(top = dimensionResource(R.dimen.gap_small)),
                    textPrimary,
                )
            }
        }
    }
}

/**
 * Connects the view model to the scaffold. It collects the UI state while the lifecycle is at
 * least STARTED, sends UiReady on entry and whenever the slug or focus episode changes, and relays
 * one-shot effects to onEffect.
 */
@Composable
fun OriginalDetailScreen(
    viewModel: OriginalsDetailViewModel,
    dataSourceFactory: CacheDataSource.Factory,
    seriesSlug: String,
    onBack: () -> Unit,
    onEffect: (OriginalsDetailViewModel.Effect) -> Unit,
    focusEpisode: String?,
) {
    // Below STARTED the collection stops, and the last collected state stays in place.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The collector below runs for a long time; reading through this state makes it call the
    // latest onEffect without restarting the collection.
    val currentOnEffect by rememberUpdatedState(onEffect)
    val lifecycleOwner = LocalLifecycleOwner.current

    // Runs on first composition and again whenever the slug or the episode to focus changes.
    LaunchedEffect(seriesSlug, focusEpisode) {
        // UiReady carries the slug and the optional episode key. The same pair is sent again if
        // the screen leaves composition and comes back.
        viewModel.onEvent(OriginalsDetailViewModel.Event.UiReady(seriesSlug, focusEpisode))
    }

    // Forwards the ViewModel's one-shot effects while the screen is started.
    LaunchedEffect(viewModel, lifecycleOwner) {
        // repeatOnLifecycle cancels the collect on each stop and starts a new one on each start.
        // The effect is keyed on the view model and the owner, so a new owner starts a new loop.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { currentOnEffect(it) }
        }
    }

    // UI events go straight to the ViewModel. The onEffect parameter only receives the ViewModel's
    // effects.
    OriginalDetailScaffold(
        state = uiState,
        onBack = onBack,
        onEvent = viewModel::onEvent,
        dataSourceFactory = dataSourceFactory,
    )
}

/**
 * A full-screen box, drawn back to front: content or a loading/error panel, then the status-bar
 * scrim, then the back button. It holds the two positions reported by the content and turns them
 * into the scrim alpha and the showHeroImage flag. The reads happen during composition, so each
 * changed report recomposes this scaffold.
 */
@Composable
fun OriginalDetailScaffold(
    state: OriginalsDetailViewModel.UiState,
    onBack: () -> Unit,
    onEvent: (OriginalsDetailViewModel.Event) -> Unit,
    dataSourceFactory: CacheDataSource.Factory,
    modifier: Modifier = Modifier,
) {
    val detail = state.content
    val regularSpacing = dimensionResource(R.dimen.gap_regular)
    val listState = rememberLazyListState()
    // Both positions start at Float.MAX_VALUE, which counts as far below the status bar. Until the
    // first layout report the scrim stays light (when content exists) and the hero media may show.
    val headerBottom = remember { mutableFloatStateOf(Float.MAX_VALUE) }
    val heroOffsetY = remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // The inset is in pixels, the same unit as positionInRoot. For example, with a 72px inset the
    // scrim turns solid once the info block's top reaches y = 72 or less.
    val statusBarTop = WindowInsets.statusBars.getTop(LocalDensity.current)

    // The scrim stays light only while the header is still below the status bar.
    val solidScrim = detail == null ||
        listState.firstVisibleItemIndex > 0 ||
        headerBottom.floatValue <= statusBarTop
    // The hero plays only while the list shows its first item and the hero's top is still below
    // the status bar inset. Scrolling past the inset hides the poster and releases the video.
    val showHeroImage = listState.firstVisibleItemIndex == 0 && heroOffsetY.floatValue > statusBarTop

    // The default animation fades the scrim between 0.3 and 0.9 instead of switching at once.
    val statusBarScrimAlpha by animateFloatAsState(
        targetValue = if (solidScrim) 0.9f else 0.3f,
        label = "statusBarScrim",
    )
    var scrollTargetKey by remember { mutableStateOf<String?>(null) }
    var highlightedEpisodeKey by remember { mutableStateOf<String?>(null) }
    val textPrimary = colorResource(R.color.mc_text_foreground_1)

    // A null key returns early, so an earlier highlight stays until a new non-null key arrives.
    // The effect restarts only when the key value changes.
    LaunchedEffect(state.focusedEpisodeKey) {
        val key = state.focusedEpisodeKey ?: return@LaunchedEffect
        highlightedEpisodeKey = key
        scrollTargetKey = key
    }

    // Waits one frame, then clears the target, so setting a key later changes the value again and
    // restarts this effect.
    LaunchedEffect(scrollTargetKey) {
        if (scrollTargetKey != null) {
            withFrameNanos { }
            scrollTargetKey = null
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.mc_surface_content))
            .semantics { isTraversalGroup = true },
    ) {
        // Content takes priority: once detail exists it shows regardless of the loading and error
        // flags.
        if (detail != null) {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + regularSpacing,
                ),
            ) {
                item {
                    OriginalDetailContent(
                        detail = detail,
                        onHeroClick = onEvent,
                        dataSourceFactory = dataSourceFactory,
                        showHeroImage = showHeroImage,
                        onHeaderBottomChanged = { headerBottom.floatValue = it },
                        onHeroOffsetYChanged = { heroOffsetY.floatValue = it },
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(regularSpacing),
                verticalArrangement = Arrangement.spacedBy(regularSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spinner and the error message can both show when loading and error are set
                // at the same time.
                if (state.loading) {
                    CircularProgressIndicator()
                }
                if (state.error != null) {
                    Text(
                        text = stringResource(R.string.originals_load_error),
                        color = textPrimary,
                    )
                    Button(
                        onClick = { onEvent(OriginalsDetailViewModel.Event.Retry) },
                    ) {
                        Text("Retry")
                    }
                }
            }
        }

        // The first spacer is a band of the scrim colour exactly the status bar's height. The
        // second fades it to transparent over regularSpacing, so there is no hard edge.
        val scrimColor = colorResource(R.color.mc_surface_content).copy(alpha = statusBarScrimAlpha)
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsTopHeight(WindowInsets.statusBars)
                    .background(scrimColor),
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(regularSpacing)
                    .background(Brush.verticalGradient(listOf(scrimColor, scrimColor.copy(alpha = 0f)))),
            )
        }

        // Drawn last, so it sits above the list and the scrim and gets touches first.
        // statusBarsPadding keeps it below the status bar.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .statusBarsPadding()
                .padding(regularSpacing)
                .size(dimensionResource(R.dimen.action_button_size))
                .background(colorResource(R.color.mc_transparent_bg), CircleShape),
        ) {
            Icon(
                painter = painterResource(R.drawable.mds_ic_arrow_left),
                contentDescription = "Back",
            )
        }
    }
}

/**
 * The hero of the detail: the poster while [showHeroImage], with the muted hero video looping over
 * it. Without a hero video, or when it fails to play, [onPlaybackFailed] runs so the view model can
 * resolve the hero frame's trailer.
 */
@OptIn(UnstableApi::class)
@Composable
fun HeroMedia(
    heroUrl: String?,
    posterUrl: String?,
    dataSourceFactory: CacheDataSource.Factory,
    modifier: Modifier,
    showHeroImage: Boolean,
    onPlaybackFailed: () -> Unit,
) {
    // The player listener and the LaunchedEffect outlive recompositions, so they read the newest
    // callback through this state and the player does not have to be rebuilt.
    val latestOnPlaybackFailed by rememberUpdatedState(onPlaybackFailed)
    Box(modifier = modifier) {
        // The poster is composed first and the video surface after it, so the video covers the
        // poster.
        if (showHeroImage && !posterUrl.isNullOrBlank()) {
            RemoteImage(posterUrl, null, Modifier.matchParentSize())
        }
        // LaunchedEffect(Unit) runs once each time this branch enters composition, so a hero URL
        // that turns blank again reports failure again.
        if (heroUrl.isNullOrBlank()) {
            LaunchedEffect(Unit) { latestOnPlaybackFailed() }
        } else if (showHeroImage) {
            val context = LocalContext.current
            // One muted, looping player per hero URL; it is released when the hero leaves the
            // screen.
            val player = remember(heroUrl, dataSourceFactory) {
                // The player uses the application context rather than the composable's context.
                // Media reads go through the caching data source factory passed in.
                ExoPlayer.Builder(context.applicationContext)
                    .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
                    .build()
                    .apply {
                        // One-item repeat loops the clip, zero volume mutes it, playWhenReady
                        // starts playback once it is ready, and prepare begins loading.
                        repeatMode = Player.REPEAT_MODE_ONE
                        volume = 0f
                        playWhenReady = true
                        setMediaItem(MediaItem.fromUri(heroUrl))
                        prepare()
                    }
            }
            // Keyed on the player, so a replaced player has its listener removed and is released
            // here. The new player gets a fresh listener.
            DisposableEffect(player) {
                val listener = object : Player.Listener {
                    // Any playback error reports through the latest callback. No retry happens
                    // here.
                    override fun onPlayerError(error: PlaybackException) {
                        latestOnPlaybackFailed()
                    }
                }
                player.addListener(listener)
                onDispose {
                    player.removeListener(listener)
                    player.release()
                }
            }
            // The factory runs when the view is created and gives its SurfaceView to the player as
            // its video output.
            AndroidView(
                factory = { viewContext -> SurfaceView(viewContext).also(player::setVideoSurfaceView) },
                modifier = Modifier.matchParentSize(),
            )
        }
    }
}

/** The detail's metadata (episode count, year, genre) as small chips. */
@Composable
fun OriginalTagChips(detail: OriginalProductionDetailView) {
    // One chip per tag, in list order, emitted into the caller's FlowRow so the chips wrap. An
    // empty list emits nothing.
    detail.tags.forEach { tag ->
        Text(
            text = tag,
            modifier = Modifier
                .background(colorResource(R.color.mc_default_state_bg), RoundedCornerShape(dimensionResource(R.dimen.corner_radius)))
                .padding(horizontal = dimensionResource(R.dimen.gap_half), vertical = dimensionResource(R.dimen.gap_tiny)),
            color = colorResource(R.color.mc_text_foreground_2),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/** Plays the episode to watch next; disabled when the series has nothing playable. */
@Composable
fun PrimaryDetailAction(
    detail: OriginalProductionDetailView,
    onEvent: (OriginalsDetailViewModel.Event) -> Unit,
) {
    // Enabled only when playbackVideo is non-null. The label switches on continueWatching, but the
    // event is always Watch.
    Button(
        onClick = { onEvent(OriginalsDetailViewModel.Event.Watch) },
        enabled = detail.playbackVideo != null,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Icon(painter = painterResource(R.drawable.ic_play_filled), contentDescription = null)
        Spacer(Modifier.width(dimensionResource(R.dimen.gap_half)))
        Text(if (detail.continueWatching) "Continue watching" else "Watch")
    }
}

/** The primary and secondary actions side by side, sharing the width equally. */
@Composable
fun DetailActionRow(
    spacing: Dp,
    modifier: Modifier,
    primary: @Composable () -> Unit,
    secondary: @Composable () -> Unit,
) {
    // Equal weights split the width left after the spacing. For example, a 360dp row with 8dp
    // spacing gives each button 176dp.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        Box(modifier = Modifier.weight(1f)) { primary() }
        Box(modifier = Modifier.weight(1f)) { secondary() }
    }
}

/** Plays the series trailer. */
@Composable
fun SecondaryDetailAction(
    textColor: Color,
    onEvent: (OriginalsDetailViewModel.Event) -> Unit,
) {
    // Sends Trailer without a URL. The view model decides what to play.
    OutlinedButton(
        onClick = { onEvent(OriginalsDetailViewModel.Event.Trailer) },
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(text = "Trailer", color = textColor)
    }
}

/** How much of the episode to continue has been watched, [progress] being a fraction of 1. */
@Composable
fun EpisodeProgressBar(progress: Float, modifier: Modifier, color: Color) {
    // coerceIn clamps the value, so 1.4 draws a full bar and -0.2 an empty one. The lambda is read
    // when the indicator draws.
    LinearProgressIndicator(
        progress = { progress.coerceIn(0f, 1f) },
        modifier = modifier.fillMaxWidth(),
        color = color,
        trackColor = colorResource(R.color.mc_default_state_bg),
    )
}
