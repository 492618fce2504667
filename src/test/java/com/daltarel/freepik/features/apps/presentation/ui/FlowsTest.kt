package com.daltarel.freepik.features.apps.presentation.ui

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.AppView
import unnamed.AppsFragment
import unnamed.FlowsViewModel

/** The apps list: its two tabs, the public apps and the ones I saved. */
@RunWith(AppTestRunner::class)
class FlowsTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    /** The apps list's tabs (their fragments by tab name), once the tab [ready] has loaded. */
    private fun tabs(ready: String, check: (Map<String, AppsFragment>) -> Unit) {
        ActivityScenario.launch(FlowsActivity::class.java).use { scenario ->
            val tabs = mutableMapOf<String, AppsFragment>()
            TestApp.idleUntil {
                scenario.onActivity { a ->
                    a.window.decorView.let { it.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); it.layout(0, 0, 1080, 1920) }
                    a.supportFragmentManager.findFragmentByTag("AppsListFragment")?.childFragmentManager?.fragments
                        ?.filterIsInstance<AppsFragment>()?.forEach { f -> tabs[f.requireArguments().getString("apps_tab")!!] = f }
                }
                tabs[ready]?.let { ViewModelProvider(it)[FlowsViewModel::class.java].uiState.value.showSkeleton } == false
            }
            check(tabs)
        }
    }

    @Test
    fun thePublicTabListsTheApps() = tabs("PUBLIC") { tabs ->
        val public = ViewModelProvider(tabs["PUBLIC"]!!)[FlowsViewModel::class.java].uiState.value.data.filterIsInstance<AppView>().map { it.name }
        assertEquals(listOf("Poster maker", "Sticker studio", "Logo sketcher", "Product teaser", "Story reel"), public)
    }

    /** No app saved yet: the user's own tab shows its empty view. */
    @Test
    fun myAppsTabShowsItsEmptyViewWhileNoAppIsSaved() = tabs("MY_FLOWS") { tabs ->
        val mine = tabs["MY_FLOWS"]!!
        assertEquals(emptyList<Any>(), ViewModelProvider(mine)[FlowsViewModel::class.java].uiState.value.data)
        assertTrue(TestApp.idleUntil { mine.requireView().findViewById<android.view.View>(com.daltarel.freepik.R.id.emptyView).visibility == android.view.View.VISIBLE })
    }
}
