package com.daltarel.freepik.features.comments

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.CommentItemDelegate
import unnamed.CommentsFragment
import unnamed.CreationCommentsViewModel
import unnamed.ServiceHosts

/** The comments sheet of a creation in a project, opened from the creation's detail menu. */
@RunWith(AppTestRunner::class)
class CommentsTest {
    companion object {
        // The user service's client is built while the app starts (before @Before): the server's port is chosen first.
        private var port = 0
        private var previousBase: String? = null

        @BeforeClass @JvmStatic fun choosePort() {
            port = java.net.ServerSocket(0).use { it.localPort }
            previousBase = System.getProperty(ServiceHosts.PROPERTY)
            System.setProperty(ServiceHosts.PROPERTY, "http://127.0.0.1:$port/")
        }

        @AfterClass @JvmStatic fun restoreBase() {
            previousBase?.let { System.setProperty(ServiceHosts.PROPERTY, it) } ?: System.clearProperty(ServiceHosts.PROPERTY)
        }
    }

    private lateinit var server: StubServer

    @Before fun setUp() { server = StubServer.start(port); TestApp.signIn(server) }
    @After fun tearDown() = server.stop()

    /** Opens the first creation of the folder [folder] and its comments sheet. */
    private fun commentsOfACreation(folder: String, block: (CommentsFragment, CreationCommentsViewModel) -> Unit) {
        ProjectsScreens.creationPage(folder) { page ->
            assertTrue(page.handleKey(R.id.comments_item))
            commentsSheet(page, block)
        }
    }

    private fun commentsSheet(page: androidx.fragment.app.Fragment, block: (CommentsFragment, CreationCommentsViewModel) -> Unit) {
        TestApp.idleUntil { page.parentFragmentManager.findFragmentByTag("CreationCommentsBottomSheet")?.view != null }
        val sheet = page.parentFragmentManager.findFragmentByTag("CreationCommentsBottomSheet") as CommentsFragment
        val viewModel = ViewModelProvider(sheet)[CreationCommentsViewModel::class.java]
        TestApp.idleUntil { !viewModel.uiState.value.isLoading }
        block(sheet, viewModel)
    }

    private fun post(sheet: CommentsFragment, viewModel: CreationCommentsViewModel, text: String) {
        sheet.requireView().findViewById<EditText>(R.id.commentInputEt).setText(text)
        TestApp.idleUntil { sheet.requireView().findViewById<android.view.View>(R.id.sendBtn).isEnabled }
        sheet.requireView().findViewById<android.view.View>(R.id.sendBtn).performClick()
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.comments.any { it.text == text && it.id > 0 } })
    }

    @Test
    fun aPostedCommentIsListedOnTheCreation() = commentsOfACreation("Holiday ideas") { sheet, viewModel ->
        assertTrue(viewModel.uiState.value.isEmpty)
        post(sheet, viewModel, "Lovely colours")
        assertTrue(TestApp.idleUntil { (sheet.requireView().findViewById<RecyclerView>(R.id.commentsRv).adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun aLikeOnACommentIsSent() = commentsOfACreation("Holiday ideas") { sheet, viewModel ->
        post(sheet, viewModel, "Lovely colours")
        val row = viewModel.uiState.value.comments.indexOfFirst { it.text == "Lovely colours" }
        ProjectsScreens.rowOf(sheet.requireView().findViewById(R.id.commentsRv), row).findViewById<android.view.View>(R.id.likeBtn).performClick()
        assertTrue(viewModel.uiState.value.comments[row].reactions.any { it.emoji == CommentItemDelegate.LIKE_EMOJI && it.reactedByMe })
        assertTrue(TestApp.idleUntil { server.commentReactionsBy("ana@example.com") == listOf(CommentItemDelegate.LIKE_EMOJI) })
    }

    @Test
    fun aCommentIsAnsweredFromItsReplyButtonAndEditedFromItsEditButton() = commentsOfACreation("Holiday ideas") { sheet, viewModel ->
        post(sheet, viewModel, "Lovely colours")
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.commentsRv)
        val row = { text: String -> viewModel.uiState.value.comments.indexOfFirst { it.text == text } }
        ProjectsScreens.rowOf(list, row("Lovely colours")).findViewById<android.view.View>(R.id.replyBtn).performClick()
        assertTrue(viewModel.uiState.value.composer is CreationCommentsViewModel.ComposerMode.Reply)
        post(sheet, viewModel, "Thank you")
        val root = viewModel.uiState.value.comments.single { it.text == "Lovely colours" }
        assertTrue(viewModel.uiState.value.comments.single { it.text == "Thank you" }.let { it.isReply && it.rootId == root.id })
        ProjectsScreens.rowOf(list, row("Lovely colours")).findViewById<android.view.View>(R.id.editBtn).performClick()
        assertTrue(viewModel.uiState.value.composer is CreationCommentsViewModel.ComposerMode.Edit)
        post(sheet, viewModel, "Lovely colours indeed")
        assertFalse(viewModel.uiState.value.comments.any { it.text == "Lovely colours" })
    }

    /** A long press selects the comment; the selection toolbar's delete button removes it here and on the server. */
    @Test
    fun aLongPressedCommentIsDeletedFromTheSelectionToolbar() = commentsOfACreation("Holiday ideas") { sheet, viewModel ->
        post(sheet, viewModel, "Lovely colours")
        val row = viewModel.uiState.value.comments.indexOfFirst { it.text == "Lovely colours" }
        ProjectsScreens.rowOf(sheet.requireView().findViewById(R.id.commentsRv), row).performLongClick()
        assertTrue(TestApp.idleUntil { shows(sheet, R.id.selectionToolbar) && shows(sheet, R.id.deleteButton) })
        sheet.requireView().findViewById<android.view.View>(R.id.deleteButton).performClick()
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.comments.none { it.text == "Lovely colours" } })
        assertTrue(TestApp.idleUntil { server.commentPins("Lovely colours") == null })
        assertFalse(shows(sheet, R.id.selectionToolbar))
    }

    /** Types [text] in the sheet's input (the cursor moves along, as when typing). */
    private fun type(sheet: CommentsFragment, text: String) =
        sheet.requireView().findViewById<EditText>(R.id.commentInputEt).apply { setText(""); append(text) }

    private fun shows(sheet: CommentsFragment, id: Int) = sheet.requireView().findViewById<android.view.View>(id).visibility == android.view.View.VISIBLE

    /** A subscriber's "@" lists the people the creation's folder is shared with; a pick writes the mention. */
    @Test
    fun aSubscriberMentionsAPersonTheFolderIsSharedWith() {
        server.setSubscribed("ana@example.com", true)
        // The user sync of the app's start reads the plan.
        val graph = androidx.test.core.app.ApplicationProvider.getApplicationContext<unnamed.GeneratedComponentApplication>().generatedComponent() as unnamed.DependencyGraph
        kotlinx.coroutines.runBlocking { graph.userInfoSyncUseCase().syncUserInfo() }
        server.shareFolder("ana@example.com", "Holiday ideas", "ben@example.com")
        commentsOfACreation("Holiday ideas") { sheet, viewModel ->
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.mentionableUsers.isNotEmpty() && viewModel.uiState.value.isCurrentUserSubscribed })
            val input = type(sheet, "Thanks @be")
            val suggestions = sheet.requireView().findViewById<RecyclerView>(R.id.mentionRv)
            assertTrue(TestApp.idleUntil { shows(sheet, R.id.mentionRv) && (suggestions.adapter?.itemCount ?: 0) == 1 })
            val row = ProjectsScreens.rowOf(suggestions, 0)
            assertTrue(row.findViewById<android.widget.TextView>(R.id.usernameTv).text.contains("Ben Sample"))
            row.performClick()
            assertTrue(input.text.toString().startsWith("Thanks @ben"))
            assertFalse(shows(sheet, R.id.mentionSuggestions))
        }
    }

    /** Without a subscription an "@" shows the call to subscribe, not the people. */
    @Test
    fun withoutASubscriptionAMentionShowsNoPeople() {
        server.shareFolder("ana@example.com", "Holiday ideas", "ben@example.com")
        commentsOfACreation("Holiday ideas") { sheet, viewModel ->
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.mentionableUsers.isNotEmpty() })
            type(sheet, "Thanks @be")
            assertTrue(TestApp.idleUntil(10) { shows(sheet, R.id.mentionCtaTv) })
            assertFalse(shows(sheet, R.id.mentionRv))
        }
    }

    /** In a team folder the team can be mentioned, not only the people it is shared with one by one. */
    @Test
    fun theFoldersTeamCanBeMentioned() = commentsOfACreation("Holiday ideas") { _, viewModel ->
        assertTrue(TestApp.idleUntil(30) { viewModel.uiState.value.mentionableUsers.any { it.displayName == "Ben Sample" } })
    }

    @Test
    fun aCommentOnAVideoIsPinnedToTheSecondPicked() {
        server.addVideoCreation("ana@example.com", "Holiday ideas", "Waves at night")
        ProjectsScreens.videoPage("Holiday ideas", "Waves at night") { page ->
            assertTrue(page.onMenuItemClick(R.id.comments_item))
            commentsSheet(page) { sheet, viewModel ->
                sheet.requireView().findViewById<android.view.View>(R.id.timestampBtn).performClick()
                var picker: androidx.fragment.app.Fragment? = null
                TestApp.idleUntil {
                    picker = sheet.childFragmentManager.findFragmentByTag("CommentTimestampBottomSheet")
                    picker?.view != null
                }
                ((picker!!.requireView() as android.view.ViewGroup).getChildAt(1)).performClick()
                assertTrue(TestApp.idleUntil { viewModel.uiState.value.attachedPinSeconds == 0 })
                post(sheet, viewModel, "Look at this wave")
                assertTrue(TestApp.idleUntil { server.commentPins("Look at this wave")?.singleOrNull().toString() == "{type=media_time, time_seconds=0}" })
            }
        }
    }
}
