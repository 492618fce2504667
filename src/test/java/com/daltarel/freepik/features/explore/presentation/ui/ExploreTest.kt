package com.daltarel.freepik.features.explore.presentation.ui

import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.ExploreSection
import unnamed.ExploreSectionType

/** The explore screen, in the host: its apps, stock collections and community sections, loaded side by side. */
@RunWith(AppTestRunner::class)
class ExploreTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    @Test
    fun exploreShowsItsSections() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val explore = ExploreFragment()
            scenario.onActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, explore, "explore").commitNow() }
            TestApp.idleUntil { explore.viewModel.uiState.value.sections.let { s -> s.isNotEmpty() && s.all { it is ExploreSection } } }
            val sections = explore.viewModel.uiState.value.sections.filterIsInstance<ExploreSection>()
            assertEquals(ExploreSectionType.entries.toList(), sections.map { it.type })
        }
    }
}
