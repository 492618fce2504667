package com.daltarel.freepik.features.videomodifier.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment2
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.DependencyGraph
import unnamed.FramePickerModal
import unnamed.GeneratedComponentApplication
import unnamed.ToolIdEntry
import unnamed.VideoModifierCost
import unnamed.VideoModifierCtvFragment
import unnamed.VideoTrimSheet

/** The video modifier: a video picked on the device is uploaded and changed by a prompt on the service. */
@RunWith(AppTestRunner::class)
class VideoModifierTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = TestApp.startServer() }
        @AfterClass @JvmStatic fun stop() = TestApp.stopServer(server)
    }

    /** Signs [email] in (with a plan when [subscribed]) and runs the host's user sync, as the app's start does. */
    private fun signIn(email: String, password: String, subscribed: Boolean) {
        server.setSubscribed(email, subscribed)
        TestApp.signIn(server, email, password)
        val graph = ApplicationProvider.getApplicationContext<GeneratedComponentApplication>().generatedComponent() as DependencyGraph
        runBlocking { graph.userInfoSyncUseCase().syncUserInfo() }
    }

    /** Opens the modifier on a picked video as the media picker does, waits for its models and the user's plan, then sends [prompt] (if any). */
    private fun send(prompt: String?, check: (VideoModifierCTVActivity, VideoModifierCtvFragment) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val clip = Uri.fromFile(File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        val intent = Intent(context, VideoModifierCTVActivity::class.java)
            .putExtra("freepik:video_reference", ImageMetadata(clip, clip, isVideo = true))
        ActivityScenario.launch<VideoModifierCTVActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoModifierCtvFragment::class.java.simpleName) as VideoModifierCtvFragment
            assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.let { it.models.isNotEmpty() && it.isUserPremium != null } })
            if (prompt != null) {
                f.binding!!.composer.promptEt.setText(prompt)
                f.binding!!.composer.sendBtn.performClick()
            }
            check(activity, f)
        }
    }

    /** The tools tab's "modify a video" (the app's tool 19) opens the video picker; the picked video opens the modifier. */
    @Test
    fun opensFromTheToolsTab() {
        signIn("ana@example.com", "password123", subscribed = true)
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_tools }
            var list: RecyclerView? = null
            var position = -1
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a ->
                    val tools = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments
                        ?.filterIsInstance<AiToolsFragment>()?.firstOrNull()
                    position = tools?.viewModel?.state?.value?.visibleData()?.indexOfFirst { it is ToolIdEntry && it.id == 19 } ?: -1
                    list = tools?.childFragmentManager?.fragments?.filterIsInstance<AiToolsFragment2>()?.firstOrNull()?.view as? RecyclerView
                }
                position >= 0 && (list?.adapter?.itemCount ?: 0) > position
            })
            scenario.onActivity { a ->
                list!!.measure(0, 0); list!!.layout(0, 0, 1080, 1920)
                list!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
                assertTrue(TestApp.idleUntil { a.supportFragmentManager.findFragmentByTag(FramePickerModal::class.java.simpleName) != null })
                val clip = Uri.parse("content://media/external/video/media/7")
                (a.supportFragmentManager.findFragmentByTag(FramePickerModal::class.java.simpleName) as FramePickerModal)
                    .onSelectionChanged!!(listOf(ImageMetadata(clip, clip, isVideo = true)))
                val next = shadowOf(a).nextStartedActivity
                assertEquals(VideoModifierCTVActivity::class.java.name, next.component?.className)
                assertEquals(clip, next.getParcelableExtra<ImageMetadata>("freepik:video_reference")?.sourceUri)
            }
        }
    }

    @Test
    fun modifiesAVideoWithAPrompt() {
        signIn("ana@example.com", "password123", subscribed = true)
        send("make it snow") { _, f ->
            val vm = f.viewModel
            assertEquals("video-modify-pro", vm.uiState.value.selectedModelId)
            assertTrue(TestApp.idleUntil { vm.uiState.value.results.any { !it.isLoading && it.videoUrl != null } })
            val result = vm.uiState.value.results.single()
            assertTrue(result.creationIdentifier in server.creationIdentifiers("ana@example.com"))
            assertEquals("", vm.uiState.value.prompt)
            // The finished result is now the selected source: the next prompt edits it again.
            f.binding!!.composer.promptEt.setText("now at night")
            f.binding!!.composer.sendBtn.performClick()
            assertTrue(TestApp.idleUntil { vm.uiState.value.results.size == 2 && vm.uiState.value.results.none { it.isLoading } })
            val again = vm.uiState.value.results.last()
            assertTrue(again.errorMessage == null && again.creationIdentifier in server.creationIdentifiers("ana@example.com"))
        }
    }

    /**
     * The trim sheet gives the length: the service prices it and the cost row shows it. Robolectric decodes no video,
     * so the test hands the timeline the length the player would report, then selects the first 4 s.
     */
    @Test
    fun trimsTheVideoAndShowsTheCost() {
        signIn("ana@example.com", "password123", subscribed = true)
        send(null) { _, f ->
            f.binding!!.trimBtn.performClick()
            assertTrue(TestApp.idleUntil { f.childFragmentManager.findFragmentByTag(VideoTrimSheet::class.java.simpleName)?.isResumed == true })
            val sheet = f.childFragmentManager.findFragmentByTag(VideoTrimSheet::class.java.simpleName) as VideoTrimSheet
            sheet.timelineView!!.apply { setVideoDuration(8000); setTrimWindow(4000) }
            sheet.requireView().findViewById<View>(R.id.trimConfirmButton).performClick()
            assertEquals(4.0, f.viewModel.uiState.value.referenceTrim?.endSeconds)
            assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.cost != null })
            assertEquals(VideoModifierCost(4, false), f.viewModel.uiState.value.cost)
            val row = f.resources.getQuantityString(R.plurals.video_modifier_cost, 4, 4)
            val rows = f.binding!!.composer.resumeContainer.let { c -> (0 until c.childCount).map { c.getChildAt(it).findViewById<TextView>(R.id.titleTv).text.toString() } }
            assertTrue(rows.toString(), row in rows)
        }
    }

    @Test
    fun aFreeUserIsShownThePlans() {
        signIn("ana@example.com", "password123", subscribed = false)
        send("make it snow") { activity, f ->
            assertTrue(TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
            assertEquals(SubscriptionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            assertTrue(f.viewModel.uiState.value.results.isEmpty())
        }
    }

    /** The credits chip counts the plan's AI credits (the wallet's), not the stock downloads left. */
    @Test
    fun theCreditsChipShowsTheAiCreditsLeft() {
        signIn("ana@example.com", "password123", subscribed = true)
        send(null) { _, f ->
            assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.creditsLeft != null })
            assertEquals("200", f.binding!!.userCredits.creditsTv.text.toString())
        }
    }

    @Test
    fun withoutCreditsTheEditFails() {
        signIn("ben@example.com", "letmein-please", subscribed = true)
        send("make it snow") { _, f ->
            val vm = f.viewModel
            assertTrue(TestApp.idleUntil { vm.uiState.value.results.any { !it.isLoading } })
            assertNotNull(vm.uiState.value.results.single().errorMessage)
            assertTrue(server.creationIdentifiers("ben@example.com").isEmpty())
        }
    }

    @Test
    fun anEmptyPromptSendsNothing() {
        signIn("ana@example.com", "password123", subscribed = true)
        send("   ") { _, f ->
            assertFalse(f.binding!!.composer.sendBtn.isEnabled)
            assertTrue(f.viewModel.uiState.value.results.isEmpty())
        }
    }
}
