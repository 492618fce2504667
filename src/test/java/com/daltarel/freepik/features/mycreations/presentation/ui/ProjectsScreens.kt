package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import org.robolectric.Shadows.shadowOf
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
                (home?.adapterDelegate?.value?.itemCount ?: 0) > 0
            }
            check(home!!)
        }
    }

    /** Taps the folder row named [name] on the projects tab; returns the intent it starts. */
    fun folderIntent(name: String): Intent {
        var open: Intent? = null
        projectsTab { home ->
            val list = home.binding!!.fourth as RecyclerView
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            val row = home.adapterDelegate.value.currentList.indexOfFirst { (it as? FolderView)?.name == name }
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            open = shadowOf(home.requireActivity()).nextStartedActivity
        }
        return open!!
    }
}
