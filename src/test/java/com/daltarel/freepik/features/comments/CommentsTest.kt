package com.daltarel.freepik.features.comments

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.CommentItemDelegate
import unnamed.CommentsFragment
import unnamed.CreationCommentsViewModel

/** The comments sheet of a creation in a project, opened from the creation's detail menu. */
@RunWith(AppTestRunner::class)
class CommentsTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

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
