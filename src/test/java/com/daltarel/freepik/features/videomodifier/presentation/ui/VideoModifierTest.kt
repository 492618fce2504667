package com.daltarel.freepik.features.videomodifier.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment2
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import unnamed.ChatItem
import unnamed.ConversationHistory
import unnamed.CreationView
import unnamed.DependencyGraph
import unnamed.FramePickerModal
import unnamed.GeneratedComponentApplication
import unnamed.ToolIdEntry
import unnamed.VideoModifierCost
import unnamed.VideoModifierCtvFragment
import unnamed.VideoModifierFragment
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

    /**
     * The tools tab's "modify a video" (the app's tool 19) opens the video picker; one of Ana's videos, picked from
     * its list of her creations, opens the modifier's chat, where a change of it is asked and answered. The
     * conversation is kept: the history panel lists it, reopens it after a new edition, and deletes it.
     */
    @Test
    fun modifiesAPickedVideoAndKeepsTheConversation() {
        server.addVideoCreation("ana@example.com", "Holiday ideas", "Waves at night")
        signIn("ana@example.com", "password123", subscribed = true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        var video: CreationView? = null
        var next: Intent? = null
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java)).use { scenario ->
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
                row(list!!, position).performClick()
                // The picker lists Ana's creations from the service; her video is tapped and confirmed.
                var history: FramePickerHistoryFragment? = null
                assertTrue(TestApp.idleUntil {
                    history = a.supportFragmentManager.findFragmentByTag(FramePickerModal::class.java.simpleName)?.childFragmentManager?.fragments
                        ?.filterIsInstance<FramePickerHistoryFragment>()?.firstOrNull()
                    video = history?.viewModel?.uiState?.value?.listAdapter?.filterIsInstance<CreationView>()?.firstOrNull { it.prompt == "Waves at night" }
                    video != null
                })
                val grid = history!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
                val at = history!!.viewModel.uiState.value.listAdapter.indexOf(video!!)
                grid.scrollToPosition(at)
                assertTrue(TestApp.idleUntil { grid.findViewHolderForAdapterPosition(at) != null })
                grid.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.imageResourceIv).performClick()
                val confirm = history!!.requireParentFragment().requireView().findViewById<View>(R.id.secondaryButton)
                assertTrue(TestApp.idleUntil { confirm.isEnabled })
                confirm.performClick()
                next = shadowOf(a).nextStartedActivity
            }
        }
        assertEquals(VideoModifierActivity::class.java.name, next!!.component?.className)
        ActivityScenario.launch<VideoModifierActivity>(next).onActivity { a ->
            val f = a.supportFragmentManager.findFragmentByTag(VideoModifierFragment::class.java.simpleName) as VideoModifierFragment
            val b = f.binding!!
            fun items() = f.adapterLazy.value.currentList
            b.promptField.setText("make it snow")
            assertTrue(TestApp.idleUntil { b.sendButton.isEnabled })
            b.sendButton.performClick()
            // The answer: the edited video, a new creation of Ana's on the service, under her request with the picked video.
            assertTrue(TestApp.idleUntil { items().any { it is ChatItem.VideoResultItem && !it.alignEnd && it.creationIdentifier in server.creationIdentifiers("ana@example.com") } })
            val result = items().filterIsInstance<ChatItem.VideoResultItem>().single { !it.alignEnd && it.creationIdentifier != null }
            assertTrue(result.creationIdentifier != video!!.identifier)
            assertTrue(items().any { it is ChatItem.VideoResultItem && it.alignEnd && it.videoUrl == video!!.url && it.creationIdentifier == video!!.identifier })

            // A second request edits that answer: it and its answer come after the first turn, in order.
            b.promptField.setText("now at night")
            assertTrue(TestApp.idleUntil { b.sendButton.isEnabled })
            b.sendButton.performClick()
            assertTrue(TestApp.idleUntil { items().count { it is ChatItem.VideoResultItem && !it.alignEnd && it.creationIdentifier != null } == 2 })
            val turns = items().map { if (it is ChatItem.UserMessageItem) it.text else (it as ChatItem.VideoResultItem).creationIdentifier }
            val answers = items().filterIsInstance<ChatItem.VideoResultItem>().filter { !it.alignEnd }
            assertEquals(listOf(video!!.identifier, "make it snow", result.creationIdentifier, "now at night", answers[1].creationIdentifier), turns)
            val videoUrls = items().filterIsInstance<ChatItem.VideoResultItem>().map { it.videoUrl }

            // The history panel lists the conversation; a new edition empties the chat.
            var panel = openHistory(a, f)
            val rows = panel.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(TestApp.idleUntil { rows.adapter!!.itemCount == 1 })
            assertEquals("make it snow", row(rows, 0).findViewById<TextView>(R.id.conversationTitle).text.toString())
            panel.requireView().findViewById<View>(R.id.newEditionButton).performClick()
            assertTrue(TestApp.idleUntil { items().isEmpty() && a.supportFragmentManager.findFragmentByTag(VideoHistoryFragment.TAG) == null })
            assertEquals(View.GONE, a.binding.historyHost.visibility)

            // Tapping the row reopens it.
            panel = openHistory(a, f)
            val rows2 = panel.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(TestApp.idleUntil { rows2.adapter!!.itemCount == 1 })
            row(rows2, 0).performClick()
            assertTrue(TestApp.idleUntil { items().any { it is ChatItem.UserMessageItem && it.text == "make it snow" } })
            assertTrue(items().any { it is ChatItem.VideoResultItem && it.creationIdentifier == result.creationIdentifier })
            // Its videos are played again from their creations' URLs.
            assertTrue(TestApp.idleUntil { items().filterIsInstance<ChatItem.VideoResultItem>().map { it.videoUrl } == videoUrls })
            assertTrue(videoUrls.none { it.isEmpty() })

            // Deleting it, once confirmed, leaves the list and resets the chat that showed it.
            panel = openHistory(a, f)
            val rows3 = panel.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(TestApp.idleUntil { rows3.adapter!!.itemCount == 1 })
            row(rows3, 0).findViewById<View>(R.id.deleteBtn).performClick()
            assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSecondary).performClick()
            assertTrue(TestApp.idleUntil { rows3.adapter!!.itemCount == 0 && items().isEmpty() })
            // The panel's delete runs in its own scope, which closing it ends: the store is emptied first.
            val graph = ApplicationProvider.getApplicationContext<GeneratedComponentApplication>().generatedComponent() as DependencyGraph
            val store = ConversationHistory(graph.vmhProvider.get().conversationDao(), graph.userInfoDaoProvider.get())
            assertTrue(TestApp.idleUntil { runBlocking { store.loadConversations() }.isEmpty() })
            panel.requireView().findViewById<View>(R.id.closeButton).performClick()
            assertTrue(TestApp.idleUntil { a.supportFragmentManager.findFragmentByTag(VideoHistoryFragment.TAG) == null })
            val reopened = openHistory(a, f)
            assertTrue(TestApp.idleUntil { reopened.requireView().findViewById<View>(R.id.emptyStateView).visibility == View.VISIBLE })
        }
    }

    /**
     * Chat-to-video: the composer's add tile opens the references sheet, whose image kind opens the gallery; two
     * pictures picked there become the chat's references. An "@" typed in the prompt lists them, typing narrows them,
     * a pick writes its "@name", which the request carries; a space after the query closes the list.
     */
    @Test
    fun anAtInThePromptMentionsAReference() {
        signIn("ana@example.com", "password123", subscribed = true)
        send(null) { _, f ->
            val vm = f.viewModel
            val tiles = f.binding!!.composer.referencesRecyclerView
            assertTrue(TestApp.idleUntil { tiles.findViewHolderForAdapterPosition(0) != null })
            tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val kinds = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(TestApp.idleUntil { kinds.findViewHolderForAdapterPosition(0) != null })
            kinds.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            var picker: FramePickerModal? = null
            assertTrue(TestApp.idleUntil { picker = f.childFragmentManager.findFragmentByTag(FramePickerModal::class.java.simpleName) as FramePickerModal?; picker != null })
            val context = ApplicationProvider.getApplicationContext<Context>()
            picker!!.onSelectionChanged!!(listOf("glider.png", "kite.png").map { name ->
                Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }).let { ImageMetadata(it, it) }
            })
            picker!!.dismiss()
            assertTrue(TestApp.idleUntil { vm.uiState.value.references.map { it.name to it.url?.isNotEmpty() } == listOf("Image1" to true, "Image2" to true) })
            val et = f.binding!!.composer.promptEt
            val type = { text: String -> text.forEach { et.append(it.toString()) } }
            val shown = { f.popupWindow?.popupWindow?.isShowing == true }
            type("Waves beside @")
            assertTrue(TestApp.idleUntil { shown() && f.popupWindow!!.adapter.itemCount == 2 })
            type("Image1")
            assertTrue(TestApp.idleUntil { f.popupWindow!!.adapter.itemCount == 1 })
            val grid = f.popupWindow!!.binding.second
            assertTrue(TestApp.idleUntil { grid.findViewHolderForAdapterPosition(0) != null })
            grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertTrue(TestApp.idleUntil { !shown() })
            assertEquals("Waves beside @Image1", et.text.toString())
            assertTrue(TestApp.idleUntil { f.binding!!.composer.sendBtn.isEnabled })
            f.binding!!.composer.sendBtn.performClick()
            assertTrue(TestApp.idleUntil { server.creationModelOf("ana@example.com", "Waves beside @Image1") != null })

            assertTrue(TestApp.idleUntil { et.text.isNullOrEmpty() })
            type("@Image2")
            assertTrue(TestApp.idleUntil { shown() && f.popupWindow!!.adapter.itemCount == 1 })
            type(" ")
            assertTrue(TestApp.idleUntil { !shown() })
        }
    }

    /** While a video is attached, adding another is refused with the modifier's message, and no picker opens. */
    @Test
    fun aSecondVideoIsRefusedWhileOneIsAttached() {
        signIn("ana@example.com", "password123", subscribed = true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val clip = Uri.fromFile(File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        ActivityScenario.launch<VideoModifierActivity>(VideoModifierActivity.newInstance(context, clip.toString())).onActivity { a ->
            val f = a.supportFragmentManager.findFragmentByTag(VideoModifierFragment::class.java.simpleName) as VideoModifierFragment
            assertTrue(TestApp.idleUntil { f.binding!!.previewContainer.visibility == View.VISIBLE })
            f.binding!!.addReferenceButton.performClick()
            var text: String? = null
            assertTrue(TestApp.idleUntil {
                text = a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
                text != null
            })
            assertEquals(f.getString(R.string.video_modifier_locked_reference), text)
            assertTrue(f.childFragmentManager.findFragmentByTag(FramePickerModal::class.java.simpleName) == null)
        }
    }

    /** Opens the history panel from the chat's history button and waits for it. */
    private fun openHistory(a: VideoModifierActivity, f: VideoModifierFragment): VideoHistoryFragment {
        f.binding!!.historyButton.performClick()
        assertTrue(TestApp.idleUntil { (a.supportFragmentManager.findFragmentByTag(VideoHistoryFragment.TAG) as? VideoHistoryFragment)?.isResumed == true })
        return a.supportFragmentManager.findFragmentByTag(VideoHistoryFragment.TAG) as VideoHistoryFragment
    }

    /** The row at [position] of [list], laid out first so that it has a view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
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
            // The toolbar's Download queues the selected result's video; its Report opens the report dialog.
            val menu = f.binding!!.toolbar.menu
            val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
            val queued = { url: String -> work.getWorkInfosForUniqueWork("download-media:" + url.hashCode()).get().map { it.state } }
            assertTrue(menu.performIdentifierAction(R.id.download_item, 0))
            assertTrue(TestApp.idleUntil { queued(result.videoUrl!!) == listOf(WorkInfo.State.ENQUEUED) })
            assertTrue(menu.performIdentifierAction(R.id.report_item, 0))
            assertTrue(TestApp.idleUntil { f.childFragmentManager.findFragmentByTag("ReportDialogFragment") is ReportDialogFragment })
            (f.childFragmentManager.findFragmentByTag("ReportDialogFragment") as ReportDialogFragment).dismissNow()
            // The finished result is now the selected source: the next prompt edits it again.
            f.binding!!.composer.promptEt.setText("now at night")
            f.binding!!.composer.sendBtn.performClick()
            assertTrue(TestApp.idleUntil { vm.uiState.value.results.size == 2 && vm.uiState.value.results.none { it.isLoading } })
            val again = vm.uiState.value.results.last()
            assertTrue(again.errorMessage == null && again.creationIdentifier in server.creationIdentifiers("ana@example.com"))
            // Once Ana's plan is gone, Download saves nothing.
            signIn("ana@example.com", "password123", subscribed = false)
            assertEquals(again.id, vm.uiState.value.selectedResult()?.id)
            assertTrue(menu.performIdentifierAction(R.id.download_item, 0))
            assertFalse(TestApp.idleUntil(5) { queued(again.videoUrl!!).isNotEmpty() })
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

    /** The chat-to-video composer's mic: the system recognizer's text is put into the empty prompt. */
    @Test
    fun theMicDictatesThePrompt() {
        signIn("ana@example.com", "password123", subscribed = true)
        send(null) { activity, f ->
            f.binding!!.composer.micBtn.performClick()
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("make it snow", "make it slow")))
            assertTrue(TestApp.idleUntil { f.binding!!.composer.promptEt.text.toString() == "make it snow" })
        }
    }
}
