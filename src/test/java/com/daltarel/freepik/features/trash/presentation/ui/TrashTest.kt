package com.daltarel.freepik.features.trash.presentation.ui

import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.R
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.CreationView
import unnamed.FolderContentFragment
import unnamed.TrashFragment
import unnamed.TrashFragmentViewModel

/** A creation deleted from its folder goes to the trash, and comes back from there. */
@RunWith(AppTestRunner::class)
class TrashTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    private fun inFolder(name: String, block: (FolderContentFragment) -> Unit) =
        ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent(name)).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            TestApp.idleUntil { content.contentAdapter.currentList.any { it is CreationView } }
            block(content)
        }

    /** Deletes a failed creation of "Holiday ideas" with its tile's delete button on the folder screen; returns its prompt. */
    private fun deleteTheHolidayCreation(): String {
        val prompt = "A kite over the dunes"
        server.addFailedCreation("ana@example.com", "Holiday ideas", prompt)
        inFolder("Holiday ideas") { content ->
            val tile = content.contentAdapter.currentList.indexOfFirst { (it as? CreationView)?.prompt == prompt }
            ProjectsScreens.rowOf(content.binding2!!.creationsRecyclerView, tile).findViewById<android.view.View>(R.id.deleteErrorIv).performClick()
            assertTrue(TestApp.idleUntil { content.contentAdapter.currentList.none { (it as? CreationView)?.prompt == prompt } })
        }
        return prompt
    }

    private fun inTrash(block: (TrashFragment) -> Unit) =
        ActivityScenario.launch(TrashActivity::class.java).use { scenario ->
            lateinit var trash: TrashFragment
            scenario.onActivity { trash = it.supportFragmentManager.findFragmentByTag("TrashFragment") as TrashFragment }
            TestApp.idleUntil { trash.viewModel.uiStateFlow.value.allCreations.isNotEmpty() }
            block(trash)
        }

    @Test
    fun aDeletedCreationIsInTheTrashAndIsRestored() {
        val prompt = deleteTheHolidayCreation()
        inTrash { trash ->
            val trashed = trash.viewModel.uiStateFlow.value.allCreations.single()
            assertEquals(prompt, trashed.prompt)
            trash.viewModel.handleEvent(TrashFragmentViewModel.UiEvent.OnItemLongSelected(trashed))
            trash.binding!!.restoreBtn.performClick()
            assertTrue(TestApp.idleUntil { trash.viewModel.uiStateFlow.value.areFilesRestored })
            assertTrue(trash.viewModel.uiStateFlow.value.isEmptyValue)
        }
        inFolder("Holiday ideas") { content ->
            assertTrue(content.contentAdapter.currentList.any { (it as? CreationView)?.prompt == prompt })
        }
    }

    /** A fresh load of the trash finds nothing. */
    private fun assertTrashEmptyOnReload() = ActivityScenario.launch(TrashActivity::class.java).use { scenario ->
        scenario.onActivity { a ->
            val trash = a.supportFragmentManager.findFragmentByTag("TrashFragment") as TrashFragment
            assertTrue(TestApp.idleUntil { trash.viewModel.uiStateFlow.value.isEmptyValue })
        }
    }

    @Test
    fun aSelectedCreationIsDeletedForGood() {
        deleteTheHolidayCreation()
        inTrash { trash ->
            trash.viewModel.handleEvent(TrashFragmentViewModel.UiEvent.OnItemLongSelected(trash.viewModel.uiStateFlow.value.allCreations.single()))
            trash.binding!!.deleteBtn.performClick()
            assertTrue(TestApp.idleUntil { trash.viewModel.uiStateFlow.value.areFilesDeleted })
        }
        assertTrashEmptyOnReload()
    }

    @Test
    fun theToolbarsEmptyTrashItemDeletesTheTrashForGood() {
        deleteTheHolidayCreation()
        inTrash { trash ->
            val toolbar = trash.requireActivity().findViewById<Toolbar>(R.id.toolbar)
            assertTrue(toolbar.menu.performIdentifierAction(R.id.action_empty_trash, 0))
            assertTrue(TestApp.idleUntil { trash.viewModel.uiStateFlow.value.areFilesDeleted })
            assertTrue(trash.viewModel.uiStateFlow.value.isEmptyValue)
        }
        assertTrashEmptyOnReload()
    }
}
