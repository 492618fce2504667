package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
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
}
