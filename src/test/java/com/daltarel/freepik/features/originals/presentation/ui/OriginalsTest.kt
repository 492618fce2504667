package com.daltarel.freepik.features.originals.presentation.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.EpisodeUiModel
import unnamed.FeaturedSection

/** An Originals production, opened from its link: its seasons, episodes, cast and trailer. */
@RunWith(AppTestRunner::class)
class OriginalsTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    /** The screen the host opens for a production link. */
    private fun productionFromLink(slug: String): Intent {
        val link = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.example.com/originals/$slug"))
        var opened: Intent? = null
        ActivityScenario.launch<MainActivity>(link).use { scenario ->
            TestApp.idleUntil { scenario.onActivity { opened = shadowOf(it).nextStartedActivity }; opened != null }
        }
        return opened!!
    }

    @Test
    fun aProductionLinkShowsItsSeasonsCastAndTrailer() {
        val intent = productionFromLink("night-harbour")
        assertEquals(OriginalProductionDetailActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<OriginalProductionDetailActivity>(intent).use { scenario ->
            lateinit var viewModel: OriginalsDetailViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[OriginalsDetailViewModel::class.java] }
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.content != null })
            val content = viewModel.uiState.value.content!!
            assertEquals("Night Harbour", content.detail.title)
            assertEquals(listOf("The lighthouse", "Low tide"), content.episodeItems.map { it.title })
            assertEquals(listOf("Mara", "Old Tom"), content.cast.map { it.name })
            assertTrue(content.trailerUrl!!.contains("trailer"))
        }
    }

    /** Taps the production's first episode and shows the episode screen it opens. */
    private fun firstEpisode(block: (OriginalEpisodeDetailFragmentViewModel) -> Unit) {
        var episode: Intent? = null
        ActivityScenario.launch<OriginalProductionDetailActivity>(productionFromLink("night-harbour")).use { scenario ->
            lateinit var viewModel: OriginalsDetailViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[OriginalsDetailViewModel::class.java] }
            TestApp.idleUntil { viewModel.uiState.value.content != null }
            viewModel.onEvent(OriginalsDetailViewModel.Event.PlayEpisode(viewModel.uiState.value.content!!.episodeItems.first().key))
            TestApp.idleUntil { scenario.onActivity { episode = shadowOf(it).nextStartedActivity }; episode != null }
        }
        ActivityScenario.launch<OriginalEpisodeDetailActivity>(episode!!).use { scenario ->
            lateinit var viewModel: OriginalEpisodeDetailFragmentViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[OriginalEpisodeDetailFragmentViewModel::class.java] }
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.content != null })
            block(viewModel)
        }
    }

    @Test
    fun theWatchPositionIsSavedAndTheEpisodeResumesThere() {
        firstEpisode { viewModel ->
            val session = viewModel.uiState.value.playback!!.id
            viewModel.onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.PlaybackStarted(session))
            viewModel.onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.PlaybackProgress(session, 120_500, 300_000, true))
            assertTrue(TestApp.idleUntil { server.originalsSecondsOf("ana@example.com", 9101) == 120 })
        }
        firstEpisode { viewModel -> assertEquals(120, viewModel.uiState.value.content!!.resumeSeconds) }
    }

    @Test
    fun anEpisodeOpensFromItsProductionAndAnotherIsPicked() = firstEpisode { viewModel ->
        assertEquals("The lighthouse", viewModel.uiState.value.content!!.title)
        viewModel.onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.SelectEpisode("low-tide"))
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.content?.title == "Low tide" })
    }

    @Test
    fun anEpisodeOpensFullScreenWhereItStands() = firstEpisode { viewModel ->
        viewModel.onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.Fullscreen(42))
        var player: Intent? = null
        TestApp.idleUntil { player = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; player != null }
        assertEquals(OriginalsPlayerActivity::class.java.name, player!!.component?.className)
        assertEquals(42, player!!.getIntExtra("originals:start_seconds", -1))
        assertEquals(9101L, player!!.getLongExtra("originals:video_id", 0))
    }

    /** The full-screen player, left (as its toolbar's up does), hands the episode screen the position it stands at. */
    @Test
    fun theFullScreenPlayerHandsBackItsPosition() {
        var player: Intent? = null
        firstEpisode { viewModel ->
            viewModel.onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.Fullscreen(42))
            TestApp.idleUntil { player = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; player != null }
        }
        ActivityScenario.launchActivityForResult<OriginalsPlayerActivity>(player!!).use { scenario ->
            scenario.onActivity { it.finish() }
            assertEquals(42, scenario.result.resultData.getIntExtra("originals:result_position_seconds", -1))
        }
    }

    /** In the full-screen player a tap on shown controls hides them, and the next tap shows them again. */
    @Test
    fun theFullScreenControlsHideOnATapAndComeBackOnTheNext() {
        var player: Intent? = null
        firstEpisode { viewModel ->
            viewModel.onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.Fullscreen(42))
            TestApp.idleUntil { player = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; player != null }
        }
        ActivityScenario.launch<OriginalsPlayerActivity>(player!!).use { scenario ->
            lateinit var view: androidx.media3.ui.PlayerView
            scenario.onActivity { view = it.findViewById<androidx.media3.ui.PlayerView>(com.daltarel.freepik.R.id.playerView)!! }
            if (!view.isControllerFullyVisible) view.performClick()
            assertTrue(TestApp.idleUntil(5) { view.isControllerFullyVisible })
            view.performClick()
            assertTrue(TestApp.idleUntil(5) { !view.isControllerFullyVisible })
            view.performClick()
            val bar = view.findViewById<android.view.View>(com.daltarel.freepik.R.id.controlsBar)!!
            assertTrue(TestApp.idleUntil(5) { view.isControllerFullyVisible && bar.translationY == 0f })
        }
    }

    @Test
    fun anEpisodeOnYouTubeOpensThere() = firstEpisode { viewModel ->
        val youtube = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:lowtide9102"))
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .addResolveInfoForIntent(youtube, android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "tube.app"; name = "Watch" } })
        viewModel.onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.SelectEpisode("low-tide"))
        TestApp.idleUntil { viewModel.uiState.value.content?.youtubeVideoId != null }
        viewModel.onEvent(OriginalEpisodeDetailFragmentViewModel.UiEvents.OpenYoutube)
        var opened: Intent? = null
        TestApp.idleUntil { opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; opened != null }
        assertEquals(youtube.data, opened!!.data)
    }

    /** Nothing in the app names the catalogue screen yet: it is opened by class. */
    @Test
    fun theCatalogueListsEachSeriesWithItsEpisodes() =
        ActivityScenario.launch(OriginalsActivity::class.java).use { scenario ->
            lateinit var viewModel: OriginalsFragmentViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[OriginalsFragmentViewModel::class.java] }
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.items.any { (it as? FeaturedSection)?.seriesSlug == "night-harbour" } })
            val series = viewModel.uiState.value.items.filterIsInstance<FeaturedSection>().first { it.seriesSlug == "night-harbour" }
            assertEquals(listOf("The lighthouse", "Low tide"), series.items.filterIsInstance<EpisodeUiModel>().map { it.title })
        }

    @Test
    fun aLinkToAnUnknownProductionShowsAnError() =
        ActivityScenario.launch<OriginalProductionDetailActivity>(productionFromLink("no-such-series")).use { scenario ->
            lateinit var viewModel: OriginalsDetailViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[OriginalsDetailViewModel::class.java] }
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.error != null })
            assertEquals(null, viewModel.uiState.value.content)
        }
}
