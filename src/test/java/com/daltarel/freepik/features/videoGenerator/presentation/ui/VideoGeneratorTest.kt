package com.daltarel.freepik.features.videoGenerator.presentation.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.VideoGeneratedFragment
import unnamed.VideoGeneratedViewModel
import unnamed.VideoGeneratorFragment

/** The video generator: a prompt becomes a video job on the service, followed on the generated-video screen. */
@RunWith(AppTestRunner::class)
class VideoGeneratorTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = TestApp.startServer() }
        @AfterClass @JvmStatic fun stop() = TestApp.stopServer(server)
    }

    /** Opens the generator as the app's navigator does, waits for its models, types [prompt] and taps generate. */
    private fun generate(prompt: String, check: (VideoGeneratorActivity) -> Unit) {
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            // The default mode is auto: the service picked the model (video/generate/auto).
            assertTrue(f.viewModel.state.chat.isAutoMode && f.viewModel.state.clip.model == "kling-v2")
            f.binding!!.promptEt.setText(prompt)
            f.binding!!.generateVideoBtn.performClick()
            check(activity)
        }
    }

    /** Generates from [prompt] and follows the request to the generated-video screen, which submits it. */
    private fun generated(prompt: String, check: (VideoGeneratedViewModel) -> Unit) {
        var next: Intent? = null
        generate(prompt) { activity ->
            TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            next = shadowOf(activity).nextStartedActivity
        }
        ActivityScenario.launch<VideoGeneratedActivity>(next!!).onActivity { activity ->
            check((activity.supportFragmentManager.findFragmentByTag(VideoGeneratedFragment::class.java.simpleName) as VideoGeneratedFragment).viewModel)
        }
    }

    @Test
    fun generatesVideoFromPrompt() {
        TestApp.signIn(server)
        generated("a red kite over the sea") { vm ->
            assertTrue(TestApp.idleUntil { vm.uiStateFlow.value.video != null })
            assertEquals(VideoGeneratedViewModel.JobStatus.COMPLETED, vm.uiStateFlow.value.job?.status)
        }
    }

    @Test
    fun generationWithoutCreditsFails() {
        TestApp.signIn(server, "ben@example.com", "letmein-please")
        generated("a red kite over the sea") { vm ->
            assertTrue(TestApp.idleUntil { vm.uiStateFlow.value.job?.status == VideoGeneratedViewModel.JobStatus.FAILED })
            assertNull(vm.uiStateFlow.value.video)
        }
    }

    @Test
    fun showsGenerationCost() {
        TestApp.signIn(server)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.creditsCost?.toIntOrNull() != null })
            assertEquals("10", f.viewModel.uiState.value.creditsCost)
        }
    }

    @Test
    fun emptyPromptIsRefused() {
        TestApp.signIn(server)
        generate("") { activity ->
            assertTrue(TestApp.idleUntil { texts(activity.window.decorView).contains("Prompt required") })
            assertNull(shadowOf(activity).peekNextStartedActivity())
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
