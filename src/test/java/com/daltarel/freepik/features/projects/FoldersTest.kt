package com.daltarel.freepik.features.projects

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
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
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity
import org.robolectric.Shadows.shadowOf
import unnamed.CategoryItem
import unnamed.NavigationTarget
import unnamed.ProjectsBottomSheetFragment
import unnamed.CreateProjectBottomSheet
import unnamed.CreationView
import unnamed.DeleteConfirmationDialogFragment
import unnamed.FolderContentFragment
import unnamed.FolderTreeItem
import unnamed.FolderView
import unnamed.LayoutMode
import unnamed.GoPremiumFragment
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.DependencyGraph
import unnamed.GeneratedComponentApplication
import unnamed.RepositoryHolder
import unnamed.ResultWrapper
import unnamed.StyleResolver
import unnamed.UseCaseInfoSourceImpl
import unnamed.UserInfoRepositoryImpl
import unnamed.UserInfoSync
import unnamed.UserInfoSyncUseCase
import unnamed.UserProfileApi
import unnamed.WalletApi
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

    /** Opens the folder [name] from the projects tab and its share sheet from the folder's options. */
    private fun shareSheet(name: String, block: (ShareProjectBottomSheet) -> Unit) {
        ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent(name)).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            TestApp.idleUntil { !content.viewModel.stateHolder.value.skeleton }
            ProjectsScreens.folderOption(content, R.id.shareBtn)
            var sheet: ShareProjectBottomSheet? = null
            TestApp.idleUntil {
                sheet = content.parentFragmentManager.findFragmentByTag("ShareProjectBottomSheet") as? ShareProjectBottomSheet
                sheet?.view != null && sheet!!.viewModel.uiState.value.teamId != null
            }
            block(sheet!!)
        }
    }

    @Test
    fun aFolderIsSharedWithATeamMateFoundByEmailThenNoLonger() {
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
            // A tap on the person's row takes them out; inviting then stops sharing with them.
            ProjectsScreens.rowOf(sheet.binding!!.accessListRv, 0).performClick()
            sheet.binding!!.inviteBtn.performClick()
            assertTrue(TestApp.idleUntil { !sheet.isAdded })
        }
        shareSheet("Holiday ideas") { sheet ->
            assertTrue(TestApp.idleUntil { !sheet.viewModel.uiState.value.isLoading })
            assertTrue(sheet.viewModel.uiState.value.userItems.isEmpty())
        }
    }

    @Test
    fun aFolderIsDeletedFromItsOptionsOnceConfirmed() {
        ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent("Holiday ideas")).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            TestApp.idleUntil { !content.viewModel.stateHolder.value.skeleton }
            ProjectsScreens.folderOption(content, R.id.deleteBtn)
            var dialog: DeleteConfirmationDialogFragment? = null
            TestApp.idleUntil {
                dialog = content.parentFragmentManager.findFragmentByTag("DeleteProjectDialogFragment") as? DeleteConfirmationDialogFragment
                dialog?.dialog?.isShowing == true
            }
            (dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The folder screen closes and asks the screen that opened it to reload.
            val activity = content.requireActivity()
            assertTrue(TestApp.idleUntil { activity.isFinishing })
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("freepik:needs_update", false))
        }
        ProjectsScreens.projectsTab { home ->
            assertFalse(home.adapterDelegate.value.currentList.any { (it as? FolderView)?.name == "Holiday ideas" })
        }
    }

    /** The delete dialog was open while the app went to the background; confirmed on return, the folder is deleted and closed once. */
    @Test
    fun aFolderDeletedAfterTheAppCameBackIsClosedOnce() {
        ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent("Holiday ideas")).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            TestApp.idleUntil { !content.viewModel.stateHolder.value.skeleton }
            ProjectsScreens.folderOption(content, R.id.deleteBtn)
            var dialog: DeleteConfirmationDialogFragment? = null
            TestApp.idleUntil {
                dialog = content.parentFragmentManager.findFragmentByTag("DeleteProjectDialogFragment") as? DeleteConfirmationDialogFragment
                dialog?.dialog?.isShowing == true
            }
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            var closed = 0
            val onDeleted = dialog!!.onDeleteConfirmed
            dialog!!.onDeleteConfirmed = { closed++; onDeleted?.invoke() }
            (dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val activity = content.requireActivity()
            assertTrue(TestApp.idleUntil { activity.isFinishing })
            assertEquals(1, closed)
        }
    }

    /** Opens the folder [name] from the projects tab and hands [block] its screen once the folder's creations are listed. */
    private fun folderContent(name: String, block: (FolderContentFragment) -> Unit) {
        ActivityScenario.launch<FolderContentActivity>(ProjectsScreens.folderIntent(name)).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            assertTrue(TestApp.idleUntil { content.contentAdapter.currentList.any { it is CreationView } })
            block(content)
        }
    }

    /** The tile of the creation [prompt] on the folder screen, laid out. */
    private fun FolderContentFragment.tile(prompt: String) =
        ProjectsScreens.rowOf(binding2!!.creationsRecyclerView, contentAdapter.currentList.indexOfFirst { (it as? CreationView)?.prompt == prompt })

    @Test
    fun selectedCreationsAreDeletedFromTheFolderAndTheServer() = folderContent("My project") { content ->
        val picked = content.contentAdapter.currentList.filterIsInstance<CreationView>()
        assertEquals(2, picked.size)
        // A long press starts the selection, a tap adds the other creation; the selection bar's delete removes both.
        assertTrue(content.tile(picked[0].prompt).findViewById<android.view.View>(R.id.imageResourceIv).performLongClick())
        assertTrue(TestApp.idleUntil { content.viewModel.stateHolder.value.isMultiSelectionMode })
        content.tile(picked[1].prompt).findViewById<android.view.View>(R.id.imageResourceIv).performClick()
        assertTrue(TestApp.idleUntil { content.viewModel.stateHolder.value.selectedCreationsCount == 2 })
        content.binding2!!.deleteBtn.performClick()
        assertTrue(TestApp.idleUntil { content.contentAdapter.currentList.none { it is CreationView } })
        assertFalse(server.creationIdentifiers("ana@example.com").any { id -> picked.any { it.identifier == id } })
    }

    @Test
    fun scrollingToTheEndAgainWhileAPageLoadsSkipsNoCreations() {
        repeat(44) { server.addVideoCreation("ana@example.com", "Holiday ideas", "Clip $it") }
        folderContent("Holiday ideas") { content ->
            val creations = { content.contentAdapter.currentList.filterIsInstance<CreationView>() }
            assertTrue(TestApp.idleUntil { creations().size == 20 })
            val list = content.binding2!!.creationsRecyclerView
            ProjectsScreens.rowOf(list, 0)
            // To the end, a little back, and to the end again before the second page is in.
            list.scrollBy(0, 100_000); list.scrollBy(0, -50); list.scrollBy(0, 50)
            assertTrue(TestApp.idleUntil { creations().size == 40 })
        }
    }

    @Test
    fun aFailedCreationIsGeneratingAgainAfterRetry() {
        server.addFailedCreation("ana@example.com", "Holiday ideas", "A kite over the dunes")
        folderContent("Holiday ideas") { content ->
            val status = { content.contentAdapter.currentList.filterIsInstance<CreationView>().first { it.prompt == "A kite over the dunes" }.status }
            assertEquals(LayoutMode.FAILED, status())
            content.tile("A kite over the dunes").findViewById<android.view.View>(R.id.retryBtn).performClick()
            assertTrue(TestApp.idleUntil { status() == LayoutMode.STARTED })
        }
    }

    /** Runs [before], opens my history from the projects tab, taps its project chip and runs [block] on the project picker once it lists the folders. */
    private fun projectPicker(before: () -> Unit = {}, block: (ProjectsBottomSheetFragment) -> Unit) {
        before()
        var history: android.content.Intent? = null
        ProjectsScreens.projectsTab { home ->
            val row = home.adapterDelegate.value.currentList.indexOfFirst { (it as? CategoryItem)?.category == NavigationTarget.HISTORY }
            ProjectsScreens.rowOf(home.binding!!.fourth as RecyclerView, row).performClick()
            history = shadowOf(home.requireActivity()).nextStartedActivity
        }
        ActivityScenario.launch<CreationsSectionActivity>(history!!).use { scenario ->
            scenario.onActivity { it.binding.chipView.performClick() }
            var picker: ProjectsBottomSheetFragment? = null
            TestApp.idleUntil {
                scenario.onActivity { picker = it.supportFragmentManager.findFragmentByTag("ProjectsBottomSheetDialogFragment") as? ProjectsBottomSheetFragment }
                picker?.view != null && picker!!.viewModel.state.value.items.isNotEmpty()
            }
            block(picker!!)
        }
    }

    private fun ProjectsBottomSheetFragment.row(name: String) =
        ProjectsScreens.rowOf(requireView().findViewById(R.id.projectsRecyclerView), viewModel.state.value.items.indexOfFirst { (it as FolderView).name == name })

    @Test
    fun aProjectPickedFromTheHistorysChipBecomesTheActiveOne() = projectPicker { picker ->
        val chip = (picker.requireActivity() as CreationsSectionActivity).binding.chipView
        picker.row("Holiday ideas").performClick()
        assertTrue(TestApp.idleUntil { picker.viewModel.state.value.items.any { (it as FolderView).name == "Holiday ideas" && it.isSelected } })
        // The section's chip shows the pick.
        assertTrue(TestApp.idleUntil { chip.binding.projectNameTv.text.toString() == "Holiday ideas" })
    }

    /**
     * Syncs the signed-in user and the plan's wallet into the app's stores with the app's own user sync (UserInfoSyncUseCase,
     * as the log-in and the host's resume run it), over clients of the local server: the graph's clients (whose HTTP client, with the
     * session's bearer, these share) were built when the app started, before the test pointed the services at the server.
     */
    private fun syncUser() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val graph = (app as GeneratedComponentApplication).generatedComponent() as DependencyGraph
        fun <T> api(prefix: String, type: Class<T>): T = Retrofit.Builder().baseUrl(server.baseUrl() + prefix).client(graph.apiHttpClientProvider.get())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())).build().create(type)
        val wallets = api(StubServer.MAIN, WalletApi::class.java)
        val users = UserInfoRepositoryImpl(graph.userInfoDaoProvider.get(), api(StubServer.USER, UserProfileApi::class.java), graph.createLinkSource(), wallets)
        val sync = UserInfoSyncUseCase(users, UserInfoSync(users, graph.analyticsTrackerProvider.get(), graph.revenueCatUserManagerProvider.get()),
            RepositoryHolder(graph.applicationProvider.get()), StyleResolver(UseCaseInfoSourceImpl(wallets), graph.walletRepositoryProvider.get()))
        assertTrue(runBlocking { sync.syncUserInfo() is ResultWrapper.Success && graph.walletRepositoryProvider.get().fetchFilters() != null })
    }

    @Test
    fun aProjectIsAddedFromThePickerAtTheTopLevel() = projectPicker(::syncUser) { picker ->
        assertTrue(TestApp.idleUntil { picker.viewModel.state.value.permissions.canCreateProjects && !picker.requireView().findViewById<android.view.View>(R.id.lockedIv).isShown })
        picker.requireView().findViewById<android.view.View>(R.id.addProjectBtn).performClick()
        var create: CreateProjectBottomSheet? = null
        assertTrue(TestApp.idleUntil {
            create = picker.parentFragmentManager.findFragmentByTag("CreateProjectBottomSheetFragment") as? CreateProjectBottomSheet
            create?.binding != null
        })
        create!!.binding!!.nameInput.setText("Autumn ideas")
        create!!.binding!!.createBtn.performClick()
        // The picker lists the server's top-level projects again, the new one among them.
        assertTrue(TestApp.idleUntil { picker.viewModel.state.value.items.any { (it as FolderView).name == "Autumn ideas" } })
    }

    @Test
    fun aGuestAddingAProjectFromThePickerIsOfferedPremium() {
        server.setGuest("ana@example.com", true)
        projectPicker(::syncUser) { picker ->
            assertTrue(TestApp.idleUntil { picker.viewModel.state.value.permissions.canUseProjects && picker.requireView().findViewById<android.view.View>(R.id.lockedIv).isShown })
            picker.requireView().findViewById<android.view.View>(R.id.addProjectBtn).performClick()
            var premium: GoPremiumFragment? = null
            assertTrue(TestApp.idleUntil { premium = picker.parentFragmentManager.findFragmentByTag("GoPremiumFragment") as? GoPremiumFragment; premium?.view != null })
            assertEquals(null, picker.parentFragmentManager.findFragmentByTag("CreateProjectBottomSheetFragment"))
        }
    }

    @Test
    fun aProjectIsRenamedFromItsOptionsInThePicker() = projectPicker { picker ->
        assertTrue(picker.row("Holiday ideas").performLongClick())
        var options: androidx.fragment.app.Fragment? = null
        TestApp.idleUntil {
            options = picker.parentFragmentManager.findFragmentByTag("ProjectOptionsBottomSheetFragment")
            options?.view != null
        }
        options!!.requireView().findViewById<android.view.View>(R.id.renameBtn).performClick()
        var rename: CreateProjectBottomSheet? = null
        TestApp.idleUntil {
            rename = picker.parentFragmentManager.findFragmentByTag("CreateProjectBottomSheetFragment") as? CreateProjectBottomSheet
            rename?.binding != null
        }
        rename!!.binding!!.nameInput.setText("Summer ideas")
        rename!!.binding!!.createBtn.performClick()
        assertTrue(TestApp.idleUntil { picker.viewModel.state.value.items.any { (it as FolderView).name == "Summer ideas" } })
    }
}
