package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity
import org.robolectric.Shadows.shadowOf
import unnamed.CategoryItem
import unnamed.CreateProjectBottomSheet
import unnamed.NavigationTarget
import unnamed.FolderContentFragment
import unnamed.FolderView

/** The projects tab of the host and the folder screens it opens, as a signed-in user uses them. */
@RunWith(AppTestRunner::class)
class ProjectsHomeTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    @Test
    fun theProjectsTabListsMyFolders() = ProjectsScreens.projectsTab { home ->
        val names = home.adapterDelegate.value.currentList.filterIsInstance<FolderView>().map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("My project", "Holiday ideas")))
    }

    /** The rows over the folders: history, my uploads and trash (no video compositions yet); each opens its screen. */
    @Test
    fun theRowsOverTheFoldersOpenTheirScreens() {
        var uploads: android.content.Intent? = null
        ProjectsScreens.projectsTab { home ->
            val rows = home.adapterDelegate.value.currentList.filterIsInstance<CategoryItem>()
            assertEquals(listOf(NavigationTarget.HISTORY, NavigationTarget.MY_UPLOADS, NavigationTarget.TRASH), rows.map { it.category })
            for (target in rows.map { it.category }) {
                val row = home.adapterDelegate.value.currentList.indexOfFirst { (it as? CategoryItem)?.category == target }
                ProjectsScreens.rowOf(home.binding!!.fourth as RecyclerView, row).performClick()
                val open = shadowOf(home.requireActivity()).nextStartedActivity
                val screen = if (target == NavigationTarget.TRASH) TrashActivity::class.java else CreationsSectionActivity::class.java
                assertEquals(screen.name, open.component!!.className)
                if (target == NavigationTarget.MY_UPLOADS) uploads = open
            }
        }
        ActivityScenario.launch<CreationsSectionActivity>(uploads!!).use { scenario ->
            var page: androidx.fragment.app.Fragment? = null
            assertTrue(TestApp.idleUntil { scenario.onActivity { page = it.supportFragmentManager.fragments.firstOrNull() }; page?.view != null })
            assertEquals("MyUploadsFragment", page!!.javaClass.simpleName)
            // Nothing uploaded yet: the uploads screen says so.
            assertTrue(TestApp.idleUntil { page!!.requireView().findViewById<android.view.View>(R.id.emptyText).visibility == android.view.View.VISIBLE })
        }
    }

    /** A video composition (a video-editor file) adds its row, before the trash. */
    @Test
    fun aVideoCompositionAddsItsRowOverTheFolders() {
        server.addVideoCreation("ana@example.com", "My project", "Trip montage", "video-editor")
        ProjectsScreens.projectsTab { home ->
            val rows = { home.adapterDelegate.value.currentList.filterIsInstance<CategoryItem>().map { it.category } }
            assertTrue(TestApp.idleUntil { NavigationTarget.VIDEO_COMPOSITIONS in rows() })
            assertEquals(listOf(NavigationTarget.HISTORY, NavigationTarget.MY_UPLOADS, NavigationTarget.VIDEO_COMPOSITIONS, NavigationTarget.TRASH), rows())
        }
    }

    @Test
    fun aFolderOpensFromTheTabAndTakesANewSubFolder() {
        ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent("Holiday ideas")).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            TestApp.idleUntil { !content.viewModel.stateHolder.value.skeleton }
            assertEquals("Holiday ideas", content.binding2!!.titleTv.text.toString())
            content.binding2!!.addFolderBtn.performClick()
            TestApp.idleUntil { content.parentFragmentManager.findFragmentByTag("CreateProjectBottomSheetFragment") != null }
            val sheet = content.parentFragmentManager.findFragmentByTag("CreateProjectBottomSheetFragment") as CreateProjectBottomSheet
            sheet.binding!!.nameInput.setText("Moodboard")
            sheet.binding!!.createBtn.performClick()
            assertTrue(TestApp.idleUntil { content.viewModel.stateHolder.value.foldersList.any { it.name == "Moodboard" } })
        }
    }

    @Test
    fun aFolderIsRenamedFromItsOptions() {
        ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent("Holiday ideas")).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            TestApp.idleUntil { !content.viewModel.stateHolder.value.skeleton }
            ProjectsScreens.folderOption(content, R.id.renameBtn)
            TestApp.idleUntil { content.parentFragmentManager.findFragmentByTag("CreateProjectBottomSheetFragment")?.view != null }
            val sheet = content.parentFragmentManager.findFragmentByTag("CreateProjectBottomSheetFragment") as CreateProjectBottomSheet
            sheet.binding!!.nameInput.setText("Summer ideas")
            sheet.binding!!.createBtn.performClick()
            assertTrue(TestApp.idleUntil { content.binding2!!.titleTv.text.toString() == "Summer ideas" })
        }
        ProjectsScreens.projectsTab { home ->
            assertTrue(home.adapterDelegate.value.currentList.any { (it as? FolderView)?.name == "Summer ideas" })
        }
    }

    @Test
    fun aBlankFolderNameCannotBeSent() {
        ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent("My project")).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            TestApp.idleUntil { !content.viewModel.stateHolder.value.skeleton }
            content.binding2!!.addFolderBtn.performClick()
            TestApp.idleUntil { content.parentFragmentManager.findFragmentByTag("CreateProjectBottomSheetFragment") != null }
            val sheet = content.parentFragmentManager.findFragmentByTag("CreateProjectBottomSheetFragment") as CreateProjectBottomSheet
            sheet.binding!!.nameInput.setText("   ")
            assertFalse(sheet.binding!!.createBtn.isEnabled)
            sheet.submit()
            assertTrue(sheet.isAdded)
            assertTrue(content.viewModel.stateHolder.value.foldersList.isEmpty())
        }
    }
}
