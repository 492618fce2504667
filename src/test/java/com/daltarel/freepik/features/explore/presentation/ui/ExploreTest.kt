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
import unnamed.AppView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.daltarel.freepik.features.apps.presentation.ui.FlowsActivity
import com.daltarel.freepik.features.community.presentation.ui.CommunityActivity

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

    /** A section's "see all" opens its whole list (apps, stock collections, community); a tap on an app opens its detail sheet. */
    @Test
    fun seeAllOpensASectionsListAndAnAppOpensItsDetail() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val explore = ExploreFragment()
            scenario.onActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, explore, "explore").commitNow() }
            TestApp.idleUntil { explore.viewModel.uiState.value.sections.let { s -> s.isNotEmpty() && s.all { it is ExploreSection } } }
            val lists = mapOf(ExploreSectionType.FLOWS to FlowsActivity::class.java.name,
                ExploreSectionType.STOCK_COLLECTIONS to "com.daltarel.freepik.features.collections.presentation.ui.PopularsCollectionsActivity",
                ExploreSectionType.COMMUNITY to CommunityActivity::class.java.name)
            for ((type, screen) in lists) {
                explore.viewModel.handleEvent(ExploreFragmentViewModel.ExploreEvent.OnSeeAllClick(type))
                var open: android.content.Intent? = null
                assertTrue(TestApp.idleUntil { scenario.onActivity { open = shadowOf(it).nextStartedActivity }; open != null })
                assertEquals(screen, open!!.component!!.className)
            }
            val apps = explore.viewModel.uiState.value.sections.filterIsInstance<ExploreSection>().single { it.type == ExploreSectionType.FLOWS }
            explore.viewModel.handleEvent(ExploreFragmentViewModel.ExploreEvent.OnFlowClick(apps.data.filterIsInstance<AppView>().first()))
            assertTrue(TestApp.idleUntil { explore.childFragmentManager.findFragmentByTag("explore_app_detail") != null })
        }
    }
}
