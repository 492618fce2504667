package com.daltarel.freepik.features.agent.presentation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.posthog.PostHog
import com.posthog.PostHogInterface
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.reflect.Proxy
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.AgentAssistantMessageItem
import unnamed.AgentCostCardItem
import unnamed.AgentCreationsItem
import unnamed.AgentUserMessageItem
import unnamed.FramePickerModal
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

/** The agent tab of the host: chat with the agent (send, streamed reply, stop), past conversations, model, mode and autonomy. */
@RunWith(AppTestRunner::class)
class AgentChatTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server); enableFlags("android-agent-tab", "android-agent-credits-billing") }
    @After fun tearDown() { PostHog.resetSharedInstance(); TestApp.stopServer(server) }

    /** The feature flags the app reads from PostHog: the test turns on the agent tab and its model choice. */
    private fun enableFlags(vararg on: String) = PostHog.overrideSharedInstance(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PostHogInterface::class.java)) { _, m, args ->
            when (m.returnType) {
                Boolean::class.javaPrimitiveType -> m.name == "isFeatureEnabled" && args!![0] in on
                else -> if (m.name == "getFeatureFlag") args!![1] else null
            }
        } as PostHogInterface,
    )

    /** Opens the host and taps the agent tab, as a user does. */
    private fun agentTab(check: (ActivityScenario<MainActivity>, () -> View) -> Unit) {
        val intent = MainActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_agent }
            var root: View? = null
            val screen = {
                scenario.onActivity { a ->
                    root = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                        .filterIsInstance<AgentFragment>().firstOrNull()?.view
                }
                root!!
            }
            assertTrue(TestApp.idleUntil { runCatching { screen() }.isSuccess })
            check(scenario, screen)
        }
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** The chat's rows as the list on screen holds them: user and agent messages in order. */
    private fun rows(screen: View) = (screen.findViewById<RecyclerView>(R.id.agentMessagesRv).adapter as CompositeAdapter).currentList
        .map { (it as? AgentUserMessageItem)?.text ?: (it as? AgentAssistantMessageItem)?.text ?: it.javaClass.simpleName }

    /** Types [text], taps send and waits for the agent's streamed reply; returns the chat's rows. */
    private fun send(scenario: ActivityScenario<MainActivity>, screen: () -> View, text: String): List<String> {
        scenario.onActivity {
            screen().findViewById<EditText>(R.id.agentInputEt).setText(text)
            screen().findViewById<View>(R.id.agentSendBtn).performClick()
        }
        var shown = emptyList<String>()
        TestApp.idleUntil {
            scenario.onActivity { shown = rows(screen()) }
            shown.lastOrNull().orEmpty().startsWith("You said: \"$text\"")
        }
        return shown
    }

    @Test
    fun sendsAMessageAndShowsTheStreamedReply() = agentTab { scenario, screen ->
        val shown = send(scenario, screen, "paint a red fox")
        assertEquals(2, shown.size)
        assertEquals("paint a red fox", shown[0])
        assertTrue(shown[1], shown[1].endsWith("In reverse word order that reads: \"fox red a paint\"."))
    }

    @Test
    fun pastConversationsAreListedReopenedRenamedAndDeleted() = agentTab { scenario, screen ->
        send(scenario, screen, "paint a red fox")
        scenario.onActivity { screen().findViewById<MaterialToolbar>(R.id.agentToolbar).menu.performIdentifierAction(R.id.action_chat_history, 0) }
        var sheet: AgentHistorySheet? = null
        val titles = {
            var t: List<String>? = null
            scenario.onActivity { sheet = it.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments }
                .firstNotNullOfOrNull { f -> f.childFragmentManager.findFragmentByTag("AgentHistorySheet") as? AgentHistorySheet }
                t = sheet?.let { s -> ViewModelProvider(s)[AgentHistoryFragmentViewModel::class.java].state.value.conversations?.map { c -> c.title } } }
            t
        }
        val history = { ViewModelProvider(sheet!!)[AgentHistoryFragmentViewModel::class.java] }
        assertTrue(TestApp.idleUntil { titles() == listOf("paint a red fox") })
        // A new chat, then the past one picked from the history comes back from the server.
        scenario.onActivity { ViewModelProvider(it.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments }
            .filterIsInstance<AgentFragment>().single())[AgentViewModel::class.java].onIntent(AgentViewModel.AgentIntent.NewChat) }
        assertTrue(TestApp.idleUntil { var n = -1; scenario.onActivity { n = rows(screen()).size }; n == 0 })
        scenario.onActivity {
            val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.agentHistoryRv)
            (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).contains("paint a red fox") }.performClick()
        }
        assertTrue(TestApp.idleUntil { var r = emptyList<String>(); scenario.onActivity { r = rows(screen()) }; r.firstOrNull() == "paint a red fox" && r.size == 2 })
        scenario.onActivity { it.findViewById<MaterialToolbar>(R.id.agentToolbar).menu.performIdentifierAction(R.id.action_chat_history, 0) }
        assertTrue(TestApp.idleUntil { titles() == listOf("paint a red fox") })
        val id = history().state.value.conversations!!.single().id
        history().onAction(AgentHistoryFragmentViewModel.AgentAction.Rename(id, "  Fox ideas "))
        history().onAction(AgentHistoryFragmentViewModel.AgentAction.Refresh)
        assertTrue(TestApp.idleUntil { titles() == listOf("Fox ideas") })
        history().onAction(AgentHistoryFragmentViewModel.AgentAction.Delete(id))
        history().onAction(AgentHistoryFragmentViewModel.AgentAction.Refresh)
        assertTrue(TestApp.idleUntil { titles() == emptyList<String>() })
    }

    @Test
    fun aBlankMessageCannotBeSent() = agentTab { scenario, screen ->
        scenario.onActivity {
            screen().findViewById<EditText>(R.id.agentInputEt).setText("   ")
            val send = screen().findViewById<View>(R.id.agentSendBtn)
            assertFalse(send.isEnabled)
            send.performClick()
        }
        TestApp.idleUntil { true }
        scenario.onActivity { assertEquals(emptyList<String>(), rows(screen())) }
    }

    @Test
    fun picksTheAgentsModelFromTheServersList() = agentTab { scenario, screen ->
        val picker = { screen().findViewById<View>(R.id.agentModelPickerBtn) }
        assertTrue(TestApp.idleUntil { var shown = false; scenario.onActivity { shown = picker().isShown }; shown })
        scenario.onActivity { picker().performClick() }
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val rows = dialog.findViewById<ViewGroup>(R.id.modelRowsContainer)!!
        val names = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.agentModelNameTv).text.toString() }
        assertEquals(listOf("Fast chat", "Deep chat"), names)
        rows.getChildAt(1).performClick()
        scenario.onActivity { picker().performClick() }
        val again = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<ViewGroup>(R.id.modelRowsContainer)!!
        assertEquals(View.VISIBLE, again.getChildAt(1).findViewById<View>(R.id.agentModelCheckIv).visibility)
        assertEquals(View.INVISIBLE, again.getChildAt(0).findViewById<View>(R.id.agentModelCheckIv).visibility)
    }

    @Test
    fun stopsTheAgentWhileItReplies() = agentTab { scenario, screen ->
        val long = (1..150).joinToString(" ") { "word$it" }
        scenario.onActivity {
            screen().findViewById<EditText>(R.id.agentInputEt).setText(long)
            screen().findViewById<View>(R.id.agentSendBtn).performClick()
        }
        val send = { screen().findViewById<View>(R.id.agentSendBtn) }
        assertTrue(TestApp.idleUntil { var streaming = false; scenario.onActivity { streaming = rows(screen()).any { it.startsWith("You said") } }; streaming })
        scenario.onActivity { assertEquals("Stop", send().contentDescription); send().performClick() }
        assertTrue(TestApp.idleUntil { var d: CharSequence? = null; scenario.onActivity { d = send().contentDescription }; d == "Send" })
        scenario.onActivity { val r = rows(screen()).last(); assertFalse(r, r.endsWith("word1\".")) }
    }

    @Test
    fun choosesTheAgentsModeAndAutonomy() = agentTab { scenario, screen ->
        scenario.onActivity { screen().findViewById<View>(R.id.agentModeBtn).performClick() }
        TestApp.idleUntil { true }
        scenario.onActivity { a ->
            val sheet = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentFragment>()
                .single().childFragmentManager.findFragmentByTag("AgentOptionsModalFragment")!!.requireView()
            sheet.findViewById<View>(R.id.agentModeBrainstormBtn).performClick()
            sheet.findViewById<View>(R.id.agentAutonomyHighBtn).performClick()
            TestApp.idleUntil { true }
            assertEquals(a.getString(R.string.agent_mode_hint_brainstorm), sheet.findViewById<TextView>(R.id.agentModeHintTv).text.toString())
            assertEquals(a.getString(R.string.agent_autonomy_desc_high), sheet.findViewById<TextView>(R.id.agentAutonomyDescTv).text.toString())
        }
        // The next message goes with the autonomy picked.
        send(scenario, screen, "paint a red fox")
        assertEquals("high", server.lastAgentAutonomy("ana@example.com"))
    }

    /** A picture from the device: uploaded to the agent's upload URL, made an asset, and sent with the next message. */
    @Test
    fun aPictureFromTheDeviceGoesWithTheMessageAsAnUploadedAsset() = agentTab { scenario, screen ->
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val picture = java.io.File(app.cacheDir, "beach.png").apply { writeBytes(java.net.URL(server.baseUrl() + "files/image.png?w=32&h=32").readBytes()) }
        scenario.onActivity { screen().findViewById<View>(R.id.agentAddBtn).performClick() }
        var picker: FramePickerModal? = null
        lateinit var agent: AgentViewModel
        assertTrue(TestApp.idleUntil {
            scenario.onActivity { a ->
                val fragment = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentFragment>().single()
                agent = ViewModelProvider(fragment)[AgentViewModel::class.java]
                picker = fragment.childFragmentManager.findFragmentByTag("FramePickerModalFragment") as FramePickerModal?
            }
            picker != null
        })
        // The picker hands over the user's picture the way its confirm button does.
        scenario.onActivity {
            picker!!.onSelectionChanged!!(listOf(ImageMetadata(android.net.Uri.fromFile(picture), android.net.Uri.fromFile(picture))))
            picker!!.dismiss()
        }
        assertTrue(TestApp.idleUntil { agent.creationItemsState.value.singleOrNull()?.isDone == true })
        send(scenario, screen, "make it brighter")
        assertArrayEquals(picture.readBytes(), server.agentAssetBytes(server.lastAgentAttachments("ana@example.com").single()))
    }

    @Test
    fun aMessageTheServiceRefusesIsMarkedFailedAndResent() = agentTab { scenario, screen ->
        server.endSessionsOf("ana@example.com")
        scenario.onActivity {
            screen().findViewById<EditText>(R.id.agentInputEt).setText("paint a red fox")
            screen().findViewById<View>(R.id.agentSendBtn).performClick()
        }
        var row: AgentUserMessageItem? = null
        assertTrue(TestApp.idleUntil {
            scenario.onActivity { row = (screen().findViewById<RecyclerView>(R.id.agentMessagesRv).adapter as CompositeAdapter).currentList.singleOrNull() as? AgentUserMessageItem }
            row?.failed == true
        })
        assertEquals("paint a red fox", row!!.text)
        // Signed in again, the user resends it from the failed row and the agent replies.
        TestApp.signIn(server)
        scenario.onActivity {
            val failed = screen().findViewById<RecyclerView>(R.id.agentMessagesRv).getChildAt(0)
            assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.agentUserFailedTv).visibility)
            failed.findViewById<View>(R.id.agentUserResendBtn).performClick()
        }
        var shown = emptyList<String>()
        assertTrue(TestApp.idleUntil { scenario.onActivity { shown = rows(screen()) }; shown.lastOrNull().orEmpty().startsWith("You said: \"paint a red fox\"") })
    }

    @Test
    fun theDailyMessageLimitShowsItsBanner() = agentTab { scenario, screen ->
        server.setAgentMessagesToday("ana@example.com", 50)
        scenario.onActivity {
            assertEquals(View.GONE, screen().findViewById<View>(R.id.agentDailyLimitBanner).visibility)
            screen().findViewById<EditText>(R.id.agentInputEt).setText("paint a red fox")
            screen().findViewById<View>(R.id.agentSendBtn).performClick()
        }
        // The service refuses the 51st message of the day: the message is marked failed and the banner shows.
        // The list takes its rows after a diff off the main thread, so both are waited for.
        var banner = View.GONE
        var row: AgentUserMessageItem? = null
        assertTrue(TestApp.idleUntil {
            scenario.onActivity {
                banner = screen().findViewById<View>(R.id.agentDailyLimitBanner).visibility
                row = (screen().findViewById<RecyclerView>(R.id.agentMessagesRv).adapter as CompositeAdapter).currentList.singleOrNull() as? AgentUserMessageItem
            }
            banner == View.VISIBLE && row?.failed == true
        })
    }

    /** Asks for a picture and waits for the agent's cost card on screen; returns the card's view. */
    private fun costCard(scenario: ActivityScenario<MainActivity>, screen: () -> View): () -> View {
        scenario.onActivity {
            screen().findViewById<EditText>(R.id.agentInputEt).setText("Generate an image of a red fox")
            screen().findViewById<View>(R.id.agentSendBtn).performClick()
        }
        // The test's screen is small (320x470 dp): the user scrolls the chat to its last row to see the card.
        val card = {
            val list = screen().findViewById<RecyclerView>(R.id.agentMessagesRv)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.approveButton) != null }
        }
        // The card waits for the user once the run stops working: its indicator row is gone.
        var shown: View? = null
        assertTrue(TestApp.idleUntil { scenario.onActivity { shown = card()?.takeIf { rows(screen()).last() != "AgentWorkingItem" } }; shown != null })
        scenario.onActivity { assertEquals(1, rows(screen()).count { it == "This picture costs 5 credits." }) }
        return { var v: View? = null; scenario.onActivity { v = card() }; v!! }
    }

    /** Approves the cost card of a picture and waits for the picture in the chat; returns its row and identifier. */
    private fun approvedPicture(scenario: ActivityScenario<MainActivity>, screen: () -> View): Pair<() -> View, String> {
        val before = server.creationIdentifiers("ana@example.com")
        val card = costCard(scenario, screen)
        scenario.onActivity { card().findViewById<View>(R.id.approveButton).performClick() }
        var creations: AgentCreationsItem? = null
        assertTrue(TestApp.idleUntil {
            scenario.onActivity { creations = (screen().findViewById<RecyclerView>(R.id.agentMessagesRv).adapter as CompositeAdapter).currentList.filterIsInstance<AgentCreationsItem>().firstOrNull() }
            creations?.items?.firstOrNull()?.isDone == true
        })
        val made = server.creationIdentifiers("ana@example.com") - before.toSet()
        assertEquals(listOf(creations!!.items.single().id), made)
        // The picture's row in the chat, scrolled into view.
        val row = {
            var v: View? = null
            scenario.onActivity {
                val list = screen().findViewById<RecyclerView>(R.id.agentMessagesRv)
                val at = (list.adapter as CompositeAdapter).currentList.indexOfFirst { it is AgentCreationsItem }
                list.scrollToPosition(at)
                v = list.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<ViewGroup>(R.id.container)?.getChildAt(0)
            }
            v
        }
        assertTrue(TestApp.idleUntil { row() != null })
        return Pair({ row()!! }, made.single())
    }

    @Test
    fun approvingTheCostMakesThePictureAndShowsIt() = agentTab { scenario, screen ->
        val (row, identifier) = approvedPicture(scenario, screen)
        // A tap on the picture the agent shows opens it in the creation detail.
        val picture = row()
        scenario.onActivity {
            picture.performClick()
            val opened = org.robolectric.Shadows.shadowOf(it).nextStartedActivity
            assertEquals(CreationDetailActivity::class.java.name, opened.component!!.className)
            assertEquals(identifier, opened.getStringExtra("freepik:creation_identifier"))
        }
    }

    @Test
    fun thePictureTheAgentMadeGoesWithTheNextMessageAsAReference() = agentTab { scenario, screen ->
        val (row, identifier) = approvedPicture(scenario, screen)
        val picture = row()
        scenario.onActivity { picture.findViewById<View>(R.id.referenceButton).performClick() }
        TestApp.idleUntil { true }
        send(scenario, screen, "make it brighter")
        assertEquals(listOf(identifier), server.lastAgentAttachments("ana@example.com"))
    }

    @Test
    fun aPictureAttachedFromTheChatTakesAReferenceSlotFromThePicker() = agentTab { scenario, screen ->
        val (row, _) = approvedPicture(scenario, screen)
        val picture = row()
        scenario.onActivity { picture.findViewById<View>(R.id.referenceButton).performClick() }
        lateinit var agent: AgentViewModel
        scenario.onActivity { a ->
            val fragment = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentFragment>().single()
            agent = ViewModelProvider(fragment)[AgentViewModel::class.java]
        }
        assertTrue(TestApp.idleUntil { agent.creationItemsState.value.size == 1 })
        // With one of the four reference slots taken, the picker lets the user choose three more.
        scenario.onActivity { screen().findViewById<View>(R.id.agentAddBtn).performClick() }
        var picker: FramePickerModal? = null
        assertTrue(TestApp.idleUntil {
            scenario.onActivity { a ->
                val fragment = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentFragment>().single()
                picker = fragment.childFragmentManager.findFragmentByTag("FramePickerModalFragment") as FramePickerModal?
            }
            picker != null
        })
        assertEquals(3, picker!!.requireArguments().getInt("freepik:num_selections"))
    }

    @Test
    fun cancellingTheCostMakesNothing() = agentTab { scenario, screen ->
        val before = server.creationIdentifiers("ana@example.com")
        val card = costCard(scenario, screen)
        scenario.onActivity { card().findViewById<View>(R.id.cancelButton).performClick() }
        assertTrue(TestApp.idleUntil { var r = emptyList<String>(); scenario.onActivity { r = rows(screen()) }; r.lastOrNull() == "Nothing was generated." })
        scenario.onActivity { assertTrue(rows(screen()).none { it == AgentCreationsItem::class.java.simpleName }) }
        assertEquals(before, server.creationIdentifiers("ana@example.com"))
    }

    /** A spoken message: the mic records, the confirm sends the recording to the transcription, its text fills the input. */
    @Test
    fun aSpokenMessageIsWrittenInTheInput() = agentTab { scenario, screen ->
        org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        scenario.onActivity { screen().findViewById<View>(R.id.agentMicBtn).performClick() }
        assertTrue(TestApp.idleUntil { var on = false; scenario.onActivity { on = screen().findViewById<View>(R.id.agentRecordingConfirmBtn).isShown }; on })
        // The microphone's stand-in: Robolectric's recorder writes nothing, so the test records the words into its file.
        scenario.onActivity { a ->
            val fragment = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentFragment>().single()
            val recorder = AgentFragment::class.java.getDeclaredField("voiceRecorder").apply { isAccessible = true }.get(fragment) as unnamed.VoiceRecorder
            recorder.outputFile!!.writeText("paint a red fox")
            screen().findViewById<View>(R.id.agentRecordingConfirmBtn).performClick()
        }
        assertTrue(TestApp.idleUntil { var t = ""; scenario.onActivity { t = screen().findViewById<EditText>(R.id.agentInputEt).text.toString() }; t == "paint a red fox" })
    }

    @Test
    fun theTopUpInTheMenuOpensThePlans() = agentTab { scenario, screen ->
        scenario.onActivity { screen().findViewById<MaterialToolbar>(R.id.agentToolbar).menu.performIdentifierAction(R.id.action_top_up_credits, 0) }
        var opened: android.content.Intent? = null
        assertTrue(TestApp.idleUntil { scenario.onActivity { opened = org.robolectric.Shadows.shadowOf(it).nextStartedActivity ?: opened }; opened != null })
        // The native paywall flag is off: the plans open on the web pricing page.
        assertEquals("/pricing", opened!!.data?.path)
    }

    @Test
    fun withCostsAutoApprovedTheWaitingCardIsApprovedOnReturn() = agentTab { scenario, screen ->
        val before = server.creationIdentifiers("ana@example.com")
        scenario.onActivity { screen().findViewById<MaterialToolbar>(R.id.agentToolbar).menu.performIdentifierAction(R.id.action_options, 0) }
        TestApp.idleUntil { true }
        scenario.onActivity { a ->
            val sheet = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentFragment>()
                .single().childFragmentManager.findFragmentByTag("AgentOptionsModalFragment")!!.requireView()
            sheet.findViewById<android.widget.CompoundButton>(R.id.agentOptionsCreditsSwitch).isChecked = true
        }
        costCard(scenario, screen)
        // The user leaves the app and comes back: the cost waiting in the chat is approved by itself.
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
        var creations: AgentCreationsItem? = null
        assertTrue(TestApp.idleUntil {
            scenario.onActivity { creations = (screen().findViewById<RecyclerView>(R.id.agentMessagesRv).adapter as CompositeAdapter).currentList.filterIsInstance<AgentCreationsItem>().firstOrNull() }
            creations != null
        })
        assertEquals(listOf(creations!!.items.single().id), server.creationIdentifiers("ana@example.com") - before.toSet())
    }
}
