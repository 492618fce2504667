package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity
import unnamed.CreationView
import unnamed.FolderContentFragment
import unnamed.FolderView

/** Shared by the projects-part tests: the host's projects tab, and the folder screen a tap on a folder row opens. */
object ProjectsScreens {
    fun projectsTab(check: (ProjectsHomeFragment) -> Unit) {
        val intent = MainActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), R.id.navigation_projects)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            var home: ProjectsHomeFragment? = null
            scenario.onActivity { it.findViewById<android.view.View>(R.id.navigation_projects).performClick() }
            TestApp.idleUntil {
                scenario.onActivity { a ->
                    home = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                        .filterIsInstance<ProjectsHomeFragment>().firstOrNull()
                }
                // Loaded: the rows over the folders and the folders, all in the adapter.
                home?.viewModel?.uiStateFlow?.value?.let { !it.skeleton && it.dataList.isNotEmpty() && home!!.adapterDelegate.value.itemCount == it.dataList.size } == true
            }
            check(home!!)
        }
    }

    /** The row [row] of [list], laid out once the list's adapter holds it (adapters diff off the main thread). */
    fun rowOf(list: RecyclerView, row: Int): android.view.View {
        TestApp.idleUntil { (list.adapter?.itemCount ?: 0) > row }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(row)!!.itemView
    }

    /** Taps the folder row named [name] on the projects tab; returns the intent it starts. */
    fun folderIntent(name: String): Intent {
        var open: Intent? = null
        projectsTab { home ->
            val row = home.adapterDelegate.value.currentList.indexOfFirst { (it as? FolderView)?.name == name }
            rowOf(home.binding!!.fourth as RecyclerView, row).performClick()
            open = shadowOf(home.requireActivity()).nextStartedActivity
        }
        return open!!
    }

    /** Taps the folder screen's options button, then the option [id] of the options sheet it shows. */
    fun folderOption(content: FolderContentFragment, id: Int) {
        content.binding2!!.folderOptionsBtn.performClick()
        var sheet: androidx.fragment.app.Fragment? = null
        TestApp.idleUntil {
            sheet = content.parentFragmentManager.findFragmentByTag("ProjectOptionsBottomSheetFragment")
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<android.view.View>(id).performClick()
    }

    /** Taps the toolbar's "more" on the creation screen [a], then the entry [id] of the menu it opens; true when the page took it. */
    fun moreEntry(a: CreationDetailActivity, id: Int): Boolean {
        if (!a.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more_item, 0)) return false
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu() ?: return false
        return popup.menu.performIdentifierAction(id, 0)
    }

    /** Opens the detail page of the first creation of the folder [folder] (a tap on its tile), laid out full screen. */
    fun creationPage(folder: String, block: (CreationImageDetailFragment) -> Unit) =
        detailPage<CreationImageDetailFragment>(folder, null, { it.viewModel.creation != null }, block)

    /** The video page of the creation [prompt] of [folder], opened from its tile, once its creation is loaded. */
    fun videoPage(folder: String, prompt: String, block: (MyCreationVideoDetailFragment) -> Unit) =
        detailPage<MyCreationVideoDetailFragment>(folder, prompt, { it.detailViewModel.uiState.value.metadata != null }, block)

    /** Opens the page of the creation [prompt] of [folder] (its first when null) from its tile; [block] gets it once [loaded]. */
    inline fun <reified T : androidx.fragment.app.Fragment> detailPage(folder: String, prompt: String?, crossinline loaded: (T) -> Boolean, block: (T) -> Unit) {
        val detail = ActivityScenario.launch<FolderContentActivity>(folderIntent(folder)).use { scenario ->
            lateinit var content: FolderContentFragment
            scenario.onActivity { content = it.supportFragmentManager.findFragmentByTag("FolderContentFragment") as FolderContentFragment }
            val tile = { content.contentAdapter.currentList.indexOfFirst { it is CreationView && (prompt == null || it.prompt == prompt) } }
            TestApp.idleUntil { tile() >= 0 }
            rowOf(content.binding2!!.creationsRecyclerView, tile()).findViewById<android.view.View>(R.id.imageResourceIv).performClick()
            shadowOf(content.requireActivity()).nextStartedActivity
        }
        ActivityScenario.launch<CreationDetailActivity>(detail).use { scenario ->
            var page: T? = null
            TestApp.idleUntil {
                scenario.onActivity { a -> a.window.decorView.let { it.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); it.layout(0, 0, 1080, 1920) }
                    page = a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                    .filterIsInstance<T>().firstOrNull() }
                page?.let(loaded) == true
            }
            block(page!!)
        }
    }
}
