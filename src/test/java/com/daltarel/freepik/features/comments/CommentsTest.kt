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
            TestApp.idleUntil { page.parentFragmentManager.findFragmentByTag("CreationCommentsBottomSheet")?.view != null }
            val sheet = page.parentFragmentManager.findFragmentByTag("CreationCommentsBottomSheet") as CommentsFragment
            val viewModel = ViewModelProvider(sheet)[CreationCommentsViewModel::class.java]
            TestApp.idleUntil { !viewModel.uiState.value.isLoading }
            block(sheet, viewModel)
        }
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
}
