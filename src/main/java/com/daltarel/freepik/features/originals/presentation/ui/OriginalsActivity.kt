package com.daltarel.freepik.features.originals.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import unnamed.OriginalsActivityBase
import unnamed.OriginalsScreen

class OriginalsActivity : OriginalsActivityBase() {

    /**
     * Snackbars attach to the window's decor view rather than the content frame.
     */
    override val snackbarContainerView: View? get() = window.decorView

    private val viewModel by viewModels<OriginalsFragmentViewModel>()

    /**
     * Registered at construction, before STARTED, as the result API requires. Coming back from a
     * production or an episode reloads the catalogue (its watch progress may have changed).
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onEvent(OriginalsFragmentViewModel.Event.Retry)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) {
            return
        }

        setContent { Content() }
    }

    /** The screen: the catalogue, whose production and episode taps open their detail screens. */
    @Composable
    fun Content() {
        RootTheme {
            OriginalsScreen(
                viewModel,
                onBack = { finish() },
                onOpenProduction = { slug ->
                    resultLauncher.launch(
                        Intent(this, OriginalProductionDetailActivity::class.java)
                            .putExtra("originals_production_slug", slug)
                    )
                },
                onOpenEpisode = { seriesSlug, episodeSlug -> openEpisode(seriesSlug, episodeSlug) },
            )
        }
    }

    /** Opens an episode through resultLauncher, so its result comes back to this activity. */
    fun openEpisode(seriesSlug: String, episodeSlug: String) {
        resultLauncher.launch(
            Intent(this, OriginalEpisodeDetailActivity::class.java)
                .putExtra("originals_episode_series_slug", seriesSlug)
                .putExtra("originals_episode_slug", episodeSlug)
        )
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
