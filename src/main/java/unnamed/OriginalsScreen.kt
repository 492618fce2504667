package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.daltarel.freepik.R
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsFragmentViewModel

/**
 * The originals catalogue: one row per series with its episodes, then the featured productions.
 * A production opens through [onOpenProduction], an episode through [onOpenEpisode] (series slug,
 * episode slug).
 */
@Composable
fun OriginalsScreen(
    viewModel: OriginalsFragmentViewModel,
    onBack: () -> Unit,
    onOpenProduction: (String) -> Unit,
    onOpenEpisode: (String, String) -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val currentOnOpenProduction by rememberUpdatedState(onOpenProduction)
    val currentOnOpenEpisode by rememberUpdatedState(onOpenEpisode)
    val lifecycleOwner = LocalLifecycleOwner.current

    LaunchedEffect(viewModel) { viewModel.onEvent(OriginalsFragmentViewModel.Event.UiReady) }

    // Effects are delivered only while the screen is started.
    LaunchedEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.eventFlow.collect { effect ->
                when (effect) {
                    is OriginalsFragmentViewModel.Effect.OpenProduction -> currentOnOpenProduction(effect.slug)
                    is OriginalsFragmentViewModel.Effect.OpenEpisode ->
                        currentOnOpenEpisode(effect.seriesSlug, effect.episodeSlug)
                }
            }
        }
    }

    val gap = dimensionResource(R.dimen.gap_regular)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.mc_surface_content))
            .statusBarsPadding(),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(painter = painterResource(R.drawable.ic_arrow_back_24), contentDescription = null)
            }
            Text(
                text = stringResource(R.string.explore_section_originals),
                color = colorResource(R.color.mc_text_foreground_1),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        val sections = state.items.filterIsInstance<FeaturedSection>()
        if (sections.isEmpty()) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(gap),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    if (state.loading) CircularProgressIndicator()
                    if (state.error != null) {
                        Text(
                            text = stringResource(R.string.originals_load_error),
                            color = colorResource(R.color.mc_text_foreground_1),
                        )
                        Button(onClick = { viewModel.onEvent(OriginalsFragmentViewModel.Event.Retry) }) {
                            Text(text = stringResource(R.string.retry))
                        }
                    }
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + gap,
                ),
                verticalArrangement = Arrangement.spacedBy(gap),
            ) {
                items(sections, key = { it.sectionId }) { section ->
                    OriginalsSectionRow(section, gap, viewModel::onEvent)
                }
            }
        }
    }
}

@Composable
private fun OriginalsSectionRow(
    section: FeaturedSection,
    gap: androidx.compose.ui.unit.Dp,
    onEvent: (OriginalsFragmentViewModel.Event) -> Unit,
) {
    Column {
        Text(
            text = section.title,
            modifier = Modifier.padding(horizontal = gap, vertical = dimensionResource(R.dimen.gap_half)),
            color = colorResource(R.color.mc_text_foreground_1),
            style = MaterialTheme.typography.titleMedium,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = gap),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gap_half)),
        ) {
            items(section.items) { item ->
                when (item) {
                    is ProductionCard -> OriginalsCard(
                        imageUrl = item.posterUrl ?: item.ogImageUrl,
                        title = item.title,
                        subtitle = null,
                        enabled = true,
                        onClick = { onEvent(OriginalsFragmentViewModel.Event.OpenFeatured(item.slug)) },
                    )
                    is EpisodeUiModel -> OriginalsCard(
                        imageUrl = item.thumbnailUrl,
                        title = item.title,
                        subtitle = item.subtitle,
                        enabled = item.isClickable,
                        onClick = { onEvent(OriginalsFragmentViewModel.Event.OpenEpisode(item.key)) },
                    )
                }
            }
        }
    }
}

@Composable
private fun OriginalsCard(
    imageUrl: String?,
    title: String,
    subtitle: String?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.width(160.dp).clickable(enabled = enabled, onClick = onClick)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.corner_radius)))
                .background(colorResource(R.color.mc_surface_card)),
        ) {
            if (!imageUrl.isNullOrBlank()) RemoteImage(imageUrl, null, Modifier.matchParentSize())
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_tiny)),
            color = colorResource(R.color.mc_text_foreground_1),
            style = MaterialTheme.typography.labelLarge,
            maxLines = 2,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colorResource(R.color.mc_text_foreground_3),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
