package com.daltarel.freepik.features.originals.presentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.media3.datasource.cache.CacheDataSource
import com.daltarel.freepik.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import unnamed.OriginalEpisodeDetailActivityBase
import unnamed.OriginalEpisodeDetailRoute
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts

class OriginalEpisodeDetailActivity : OriginalEpisodeDetailActivityBase() {

    override val snackbarContainerView: View? get() = findViewById(android.R.id.content)
    private val viewModel by viewModels<OriginalEpisodeDetailFragmentViewModel>()

    @Inject lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    /**
     * Registered as a property so registration happens before the activity reaches STARTED, as the
     * result API requires. The player reports where playback stopped (a missing or negative
     * position is sent as null); the external app's result is discarded.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val position = result.data?.getIntExtra("originals:result_position_seconds", -1)?.takeIf { it >= 0 }
        viewModel.onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.PlaybackReturned(position))
    }
    private val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If finish() was already called during super.onCreate, no content is set and the screen
        // just closes.
        if (isFinishing) {
            return
        }

        setContent {
            RootTheme {
                OriginalEpisodeDetailRoute(
                    viewModel,
                    cacheDataSourceFactory,
                    // Missing slugs become empty strings.
                    intent.getStringExtra("originals_episode_series_slug") ?: "",
                    intent.getStringExtra("originals_episode_slug") ?: "",
                    this::finish,
                    ::navigate,
                )
            }
        }
    }

    /** Opens the full-screen player, or the episode on YouTube, as the screen asks. */
    private fun navigate(event: OriginalEpisodeDetailFragmentViewModel.NavigationEvent) {
        when (event) {
            is OriginalEpisodeDetailFragmentViewModel.NavigationEvent.OpenFullscreen -> {
                val video = event.video
                // A null video id is sent as 0 and a missing series slug as an empty string.
                resultLauncher.launch(
                    Intent(this, OriginalsPlayerActivity::class.java)
                        .putExtra("originals:video_id", video.id ?: 0L)
                        .putExtra("originals:video_url", event.url)
                        .putExtra("originals:start_seconds", event.startSeconds)
                        .putExtra("originals:title", event.title)
                        .putExtra("originals:series_slug", intent.getStringExtra("originals_episode_series_slug") ?: "")
                        .putExtra("originals:episode_slug", video.slug)
                        .putExtra("originals:episode_title", video.title)
                        .putExtra("originals:series_title", event.seriesTitle)
                )
            }
            is OriginalEpisodeDetailFragmentViewModel.NavigationEvent.OpenYoutube -> {
                val youTubeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:${event.videoId}"))
                    .putExtra("start", event.startSeconds)
                // No app for the intent, or a failed launch, shows the generic error instead.
                if (youTubeIntent.resolveActivity(packageManager) == null) {
                    showGenericError()
                } else {
                    runCatching { secondResultLauncher.launch(youTubeIntent) }.onFailure { showGenericError() }
                }
            }
        }
    }

    // Shows the generic error only while the content view is still attached.
    fun showGenericError() {
        // Snackbar.make needs a live view, so a finishing or destroyed activity gets no message.
        if (!isFinishing && !isDestroyed) {
            val view = findViewById<View>(android.R.id.content)?.takeIf { it.isAttachedToWindow }
            if (view != null) {
                Snackbar.make(
                    view,
                    view.resources.getText(R.string.generic_error_message),
                    Snackbar.LENGTH_LONG,
                ).show()
            }
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
