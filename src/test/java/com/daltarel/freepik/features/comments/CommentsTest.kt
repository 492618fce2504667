package com.daltarel.freepik.features.comments

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.CommentsFragment
import unnamed.CreationCommentsViewModel
import unnamed.CreationView
import unnamed.FolderContentFragment

/** The comments sheet of a creation in a project, opened from the creation's detail menu. */
@RunWith(AppTestRunner::class)
class CommentsTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    /** Opens the first creation of the folder [folder] and its comments sheet. */
    private fun commentsOfACreation(folder: String, block: (CommentsFragment, CreationCommentsViewModel) -> Unit) {
        val detail = ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent(folder)).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            TestApp.idleUntil { content.contentAdapter.currentList.any { it is CreationView } }
            val grid = content.binding2!!.creationsRecyclerView
            grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
            grid.findViewHolderForAdapterPosition(content.contentAdapter.currentList.indexOfFirst { it is CreationView })!!.itemView.findViewById<android.view.View>(R.id.imageResourceIv).performClick()
            shadowOf(content.requireActivity()).nextStartedActivity
        }
        ActivityScenario.launch<CreationDetailActivity>(detail).use { scenario ->
            var page: CreationImageDetailFragment? = null
            TestApp.idleUntil {
                scenario.onActivity { a -> a.window.decorView.let { it.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); it.layout(0, 0, 1080, 1920) }
                    page = a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                    .filterIsInstance<CreationImageDetailFragment>().firstOrNull() }
                page?.viewModel?.creation != null
            }
            assertTrue(page!!.handleKey(R.id.comments_item))
            TestApp.idleUntil { page!!.parentFragmentManager.findFragmentByTag("CreationCommentsBottomSheet")?.view != null }
            val sheet = page!!.parentFragmentManager.findFragmentByTag("CreationCommentsBottomSheet") as CommentsFragment
            val viewModel = ViewModelProvider(sheet)[CreationCommentsViewModel::class.java]
            TestApp.idleUntil { !viewModel.uiState.value.isLoading }
            block(sheet, viewModel)
        }
    }

    @Test
    fun aPostedCommentIsListedOnTheCreation() = commentsOfACreation("Holiday ideas") { sheet, viewModel ->
        assertTrue(viewModel.uiState.value.isEmpty)
        sheet.requireView().findViewById<EditText>(R.id.commentInputEt).setText("Lovely colours")
        TestApp.idleUntil { sheet.requireView().findViewById<android.view.View>(R.id.sendBtn).isEnabled }
        sheet.requireView().findViewById<android.view.View>(R.id.sendBtn).performClick()
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.comments.any { it.text == "Lovely colours" && it.id > 0 } })
        assertTrue((sheet.requireView().findViewById<RecyclerView>(R.id.commentsRv).adapter?.itemCount ?: 0) > 0)
    }
}
