package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A video of mine watched full screen from its page's player. */
@RunWith(AppTestRunner::class)
class VideoFullScreenTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    @Test
    fun thePlayersFullScreenButtonPlaysTheVideoFullScreen() {
        server.addVideoCreation("ana@example.com", "Holiday ideas", "Waves at night")
        var opened: android.content.Intent? = null
        var url: String? = null
        ProjectsScreens.videoPage("Holiday ideas", "Waves at night") { page ->
            url = page.detailViewModel.uiState.value.videoUrl
            page.requireView().findViewById<android.view.View>(androidx.media3.ui.R.id.exo_fullscreen).performClick()
            opened = shadowOf(page.requireActivity()).nextStartedActivity
        }
        assertEquals(VideoPlayerFullScreenActivity::class.java.name, opened!!.component!!.className)
        ActivityScenario.launch<VideoPlayerFullScreenActivity>(opened!!).use { scenario ->
            var playing: String? = null
            assertTrue(TestApp.idleUntil { scenario.onActivity { playing = it.player.currentMediaItem?.localConfiguration?.uri?.toString() }; playing != null })
            assertEquals(url, playing)
        }
    }

    @Test
    fun theTrimConfirmedInThePlayerGoesBackToTheCaller() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = android.content.Intent(context, VideoPlayerFullScreenActivity::class.java)
            .putExtra(VideoPlayerFullScreenActivity.EXTRA_VIDEO_URL, "http://127.0.0.1:9/clip.mp4")
            .putExtra(VideoPlayerFullScreenActivity.EXTRA_MAX_TRIM_SECONDS, 5.0)
        ActivityScenario.launchActivityForResult<VideoPlayerFullScreenActivity>(intent).use { scenario ->
            scenario.onActivity {
                val timeline = it.findViewById<VideoTimelineView>(R.id.videoTimelineView)
                timeline.setVideoDuration(10_000L)
                timeline.setTrimWindow(4_000L)
                it.findViewById<android.view.View>(R.id.trimConfirmButton).performClick()
            }
            val data = scenario.result.resultData
            // VideoModifierFragment's trimLauncher reads the range in seconds.
            assertEquals(0.0, data.getDoubleExtra("freepik:result_trim_start_seconds", -1.0), 0.0)
            assertEquals(4.0, data.getDoubleExtra("freepik:result_trim_end_seconds", -1.0), 0.0)
        }
    }
}
