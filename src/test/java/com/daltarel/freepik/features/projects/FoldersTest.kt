package com.daltarel.freepik.features.projects

import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.CreationView
import unnamed.FolderContentFragment
import unnamed.FolderTreeItem
import unnamed.FolderView
import unnamed.MoveCreationsFragment
import unnamed.ProjectType
import unnamed.ShareProjectBottomSheet
import unnamed.ShareProjectViewModel

/** Folders of the user's creations: a creation moved to another project from its page, a folder shared with a team mate. */
@RunWith(AppTestRunner::class)
class FoldersTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    /** Opens the move sheet from the creation page's menu and taps the folder row [pick] picks. */
    private fun moveSheet(page: CreationImageDetailFragment, pick: (FolderTreeItem) -> Boolean): MoveCreationsFragment {
        assertTrue(page.handleKey(R.id.move_item))
        var sheet: MoveCreationsFragment? = null
        TestApp.idleUntil {
            sheet = page.parentFragmentManager.findFragmentByTag("MoveToFolderBottomSheetFragment") as? MoveCreationsFragment
            sheet?.viewModel?.uiState?.value?.items?.isNotEmpty() == true
        }
        ProjectsScreens.rowOf(sheet!!.binding!!.foldersRv, sheet!!.viewModel.uiState.value.items.indexOfFirst(pick)).performClick()
        return sheet!!
    }

    @Test
    fun aCreationMovesToTheChosenProject() {
        lateinit var prompt: String
        ProjectsScreens.creationPage("Holiday ideas") { page ->
            prompt = page.viewModel.creation!!.prompt
            val sheet = moveSheet(page) { it.folder.type == ProjectType.PROJECT_DEFAULT }
            assertTrue(sheet.binding!!.moveButton.isEnabled)
            sheet.binding!!.moveButton.performClick()
            assertTrue(TestApp.idleUntil { !sheet.isAdded })
        }
        ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent("My project")).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            assertTrue(TestApp.idleUntil { content.contentAdapter.currentList.any { (it as? CreationView)?.prompt == prompt } })
        }
    }

    @Test
    fun theFolderACreationIsInCannotBeItsTarget() = ProjectsScreens.creationPage("Holiday ideas") { page ->
        val sheet = moveSheet(page) { it.folder.name == "Holiday ideas" }
        assertFalse(sheet.binding!!.moveButton.isEnabled)
        assertEquals(null, sheet.viewModel.uiState.value.selectedFolder)
    }

    /** Shows the share sheet of the folder [name] over its folder screen; the sheet is handed the folder the screen got. */
    private fun shareSheet(name: String, block: (ShareProjectBottomSheet) -> Unit) {
        val intent = ProjectsScreens.folderIntent(name)
        ActivityScenario.launch<FolderContentActivity>(intent).use { scenario ->
            val sheet = ShareProjectBottomSheet().apply { arguments = bundleOf("freepik:folder" to intent.getParcelableExtra<FolderView>("freepik:folder")) }
            scenario.onActivity { sheet.show(it.supportFragmentManager, "ShareProjectBottomSheet") }
            TestApp.idleUntil { sheet.view != null && sheet.viewModel.uiState.value.teamId != null }
            block(sheet)
        }
    }

    @Test
    fun aFolderIsSharedWithATeamMateFoundByEmail() {
        shareSheet("Holiday ideas") { sheet ->
            val email = sheet.binding!!.emailEt
            email.requestFocus()
            email.setText("ben@")
            assertTrue(TestApp.idleUntil { sheet.viewModel.uiState.value.suggestions.isNotEmpty() })
            sheet.viewModel.onEvent(ShareProjectViewModel.ShareProjectUiEvent.UserSelected(sheet.viewModel.uiState.value.suggestions.single()))
            sheet.binding!!.inviteBtn.performClick()
            assertTrue(TestApp.idleUntil { !sheet.isAdded })
        }
        shareSheet("Holiday ideas") { sheet ->
            assertTrue(TestApp.idleUntil { sheet.viewModel.uiState.value.userItems.map { it.email } == listOf("ben@example.com") })
        }
    }
}
