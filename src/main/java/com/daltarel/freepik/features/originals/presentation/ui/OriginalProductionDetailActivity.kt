/*
 * Shows one production's detail screen, chosen by the slug in the launching intent, and turns the
 * screen's effects into launched activities: the in-app player, the YouTube app or an episode's
 * detail screen. The screen gets the view model, the media cache factory, finish and onEffect as
 * callbacks, so every navigation passes through onEffect. The series slug is read from the intent
 * again on each effect, so the player gets the same value the screen was built with. Every launch
 * goes through a single result launcher, so this activity sees none of the returned results.
 */
package com.daltarel.freepik.features.originals.presentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.media3.datasource.cache.CacheDataSource
import com.daltarel.freepik.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import unnamed.OriginalDetailScreen
import unnamed.OriginalProductionDetailActivityBase
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts

class OriginalProductionDetailActivity : OriginalProductionDetailActivityBase() {

    override val snackbarContainerView: View? get() = findViewById(android.R.id.content)

    private val viewModel by viewModels<OriginalsDetailViewModel>()

    @Inject lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    /**
     * Registered at construction, before STARTED, as the result API requires; its callback is
     * empty, so results from the player, YouTube or an episode screen are dropped.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the activity is already finishing after super.onCreate, no content or status bar
        // changes are set up.
        if (isFinishing) {
            return
        }

        // Setting false gives light status bar icons, which suit a dark background behind the bar.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }

        setContent {
            RootTheme {
                OriginalDetailScreen(
                    viewModel,
                    cacheDataSourceFactory,
                    // A missing slug becomes empty; the episode to focus stays nullable.
                    intent.getStringExtra("originals_production_slug") ?: "",
                    ::finish,
                    ::onEffect,
                    intent.getStringExtra("originals_focus_episode"),
                )
            }
        }
    }

    /** Opens what an effect of the detail screen asks for; every screen is started for a result. */
    private fun onEffect(effect: OriginalsDetailViewModel.Effect) {
        // A missing production slug gives the same empty string that was passed to the screen in
        // onCreate.
        val seriesSlug = intent.getStringExtra("originals_production_slug") ?: ""
        when (effect) {
            is OriginalsDetailViewModel.Effect.PlayVideo -> {
                val video = effect.video
                // A blank url counts as missing: a url of "   " falls through to the YouTube
                // branch just like null does.
                val videoUrl = video.videoUrl?.takeIf { it.isNotBlank() }
                if (videoUrl != null) {
                    // A null video id is sent as 0.
                    resultLauncher.launch(
                        playerIntent(
                            video.id ?: 0L, videoUrl, effect.startSeconds, effect.title, seriesSlug,
                            video.slug, video.title, effect.seriesTitle,
                        )
                    )
                } else {
                    // With neither a usable url nor a usable YouTube id nothing is launched.
                    val youtubeId = video.youtubeVideoId?.takeIf { it.isNotBlank() } ?: return
                    // The vnd.youtube scheme targets whatever app resolves it, and the "start"
                    // extra carries the offset in seconds.
                    val youTubeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$youtubeId"))
                        .putExtra("start", effect.startSeconds)
                    // No app for the YouTube intent, or a failed launch, shows the generic error.
                    if (youTubeIntent.resolveActivity(packageManager) == null) {
                        showGenericError()
                    } else {
                        runCatching { resultLauncher.launch(youTubeIntent) }.onFailure { showGenericError() }
                    }
                }
            }
            // Trailers have no id, start offset or titles.
            is OriginalsDetailViewModel.Effect.PlayTrailer ->
                resultLauncher.launch(playerIntent(0L, effect.url, 0, null, seriesSlug, null, null, null))
            is OriginalsDetailViewModel.Effect.OpenEpisode ->
                resultLauncher.launch(
                    Intent(this, OriginalEpisodeDetailActivity::class.java)
                        .putExtra("originals_episode_series_slug", effect.seriesSlug)
                        .putExtra("originals_episode_slug", effect.episodeSlug)
                )
        }
    }

    /**
     * Uses the same "originals:" extra keys as the episode detail screen's fullscreen launch, so
     * the player gets the same extras from both screens.
     */
    private fun playerIntent(
        videoId: Long, videoUrl: String, startSeconds: Int, title: String?, seriesSlug: String,
        episodeSlug: String?, episodeTitle: String?, seriesTitle: String?,
    ) = Intent(this, OriginalsPlayerActivity::class.java)
        .putExtra("originals:video_id", videoId)
        .putExtra("originals:video_url", videoUrl)
        .putExtra("originals:start_seconds", startSeconds)
        .putExtra("originals:title", title)
        .putExtra("originals:series_slug", seriesSlug)
        .putExtra("originals:episode_slug", episodeSlug)
        .putExtra("originals:episode_title", episodeTitle)
        .putExtra("originals:series_title", seriesTitle)

    // Shows the generic error only while the content view is still attached.
    fun showGenericError() {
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
