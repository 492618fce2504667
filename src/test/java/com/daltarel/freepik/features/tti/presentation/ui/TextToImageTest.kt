package com.daltarel.freepik.features.tti.presentation.ui

import android.app.DownloadManager
import androidx.core.view.isVisible
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.google.android.material.button.MaterialButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.ImageGenerationOptionsModalBottomFragment

/** The text-to-image screen: a prompt typed and Generate tapped gives finished images from the server. */
@RunWith(AppTestRunner::class)
class TextToImageTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    private fun fragment(a: TextToImageActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<ImageGeneratorFragment>().first()

    /** Opens the generator signed in as [email], types [prompt] and taps Generate; [before] runs on the screen first. */
    private fun generate(email: String, password: String, prompt: String, before: (ImageGeneratorFragment) -> Unit = {},
                         check: (ActivityScenario<TextToImageActivity>) -> Unit) {
        TestApp.signIn(server, email, password)
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            scenario.onActivity { a ->
                before(fragment(a))
                fragment(a).binding!!.promptEt.setText(prompt)
                fragment(a).binding!!.btnGenerate.performClick()
            }
            check(scenario)
        }
    }

    private fun results(s: ActivityScenario<TextToImageActivity>): ImageGeneratorViewModel.ResultsState {
        var r: ImageGeneratorViewModel.ResultsState? = null
        s.onActivity { r = fragment(it).viewModel.uiState.value.results }
        return r!!
    }

    @Test
    fun generatesAnImageFromAPromptAndDownloadsIt() = generate("ana@example.com", "password123", "a red fox in the snow") { s ->
        assertTrue(TestApp.idleUntil { results(s).selectedImage != null })
        s.onActivity { a ->
            val f = fragment(a)
            val url = f.viewModel.uiState.value.results.selectedImage!!.url
            // The result replaces the inspiration list; the loader is gone.
            assertTrue(url.startsWith(server.baseUrl()))
            assertFalse(f.binding!!.inspirationView.root.isVisible)
            assertFalse(f.binding!!.resultsView.loadingContainer.root.isVisible)
            // The toolbar's download item hands the image to the system's downloads.
            assertTrue(f.onMenuItemSelected(R.id.download_item))
            val downloads = shadowOf(a.getSystemService(DownloadManager::class.java))
            assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        }
    }

    @Test
    fun theImageCountChosenInTheOptionsIsGenerated() = generate("ana@example.com", "password123", "two lighthouses", before = { f ->
        f.binding!!.settingButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = f.childFragmentManager.fragments.filterIsInstance<ImageGenerationOptionsModalBottomFragment>().first()
        val group = sheet.view as android.view.ViewGroup
        val counts = group.getChildAt(1) as android.view.ViewGroup
        (counts.getChildAt(1) as MaterialButton).performClick()
        sheet.dismiss()
    }) { s ->
        assertTrue(TestApp.idleUntil { results(s).images.isNotEmpty() })
        assertEquals(2, results(s).images.size)
    }

    @Test
    fun aBlankPromptStartsNothing() = generate("ana@example.com", "password123", "   ") { s ->
        TestApp.idleUntil { true }
        s.onActivity { a ->
            val state = fragment(a).viewModel.uiState.value
            assertFalse(state.isLoading)
            assertTrue(state.results.images.isEmpty())
            assertEquals(null, state.error)
        }
    }

    @Test
    fun aGenerationWithoutCreditsShowsTheError() = generate("ben@example.com", "letmein-please", "a castle at dusk") { s ->
        var shown = false
        assertTrue(TestApp.idleUntil { s.onActivity { shown = fragment(it).binding!!.resultsView.errorContainer.root.isVisible }; shown })
        s.onActivity { a ->
            val f = fragment(a)
            assertEquals(a.getString(R.string.error_generate_image), f.binding!!.resultsView.errorContainer.errorTitleTv.text.toString())
            assertTrue(f.viewModel.uiState.value.results.images.isEmpty())
        }
    }
}
