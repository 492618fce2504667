package com.daltarel.freepik.features.host.presentation.ui

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.notifications.framework.MyFirebaseMessagingService
import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.ItemSelection
import unnamed.SearcherResultFragment

/** Links a push message carries, tapped: the host opens where the link's destination says. */
@RunWith(AppTestRunner::class)
class DeepLinkTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    /** The intent a tap on the notification for [link] starts (the host, for these links). */
    private fun tapped(link: String): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage(bundleOf("title" to "News", "deep_link" to link)))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        return shadowOf(notification.contentIntent).savedIntents.last()
    }

    private fun destination(host: MainActivity) =
        (host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun opened(scenario: ActivityScenario<MainActivity>): Intent {
        var next: Intent? = null
        assertTrue(TestApp.idleUntil { scenario.onActivity { next = shadowOf(it).nextStartedActivity }; next != null })
        return next!!
    }

    @Test
    fun aCreationsLinkOpensTheProjectsTab() {
        ActivityScenario.launch<MainActivity>(tapped("/creations")).use { scenario ->
            var tab: Int? = null
            TestApp.idleUntil { scenario.onActivity { tab = destination(it) }; tab == R.id.navigation_projects }
            assertEquals(R.id.navigation_projects, tab)
            scenario.onActivity { assertEquals(R.id.navigation_projects, it.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId) }
        }
    }

    /** A tab link on a cold start: the host the system resolves for it opens on the linked tab. */
    @Test
    fun aTabLinkOnAColdStartOpensItsTab() {
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("freepik://tab/community")).setPackage(app.packageName)
        val host = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        ActivityScenario.launch<MainActivity>(link.setClassName(host.packageName, host.name)).use { scenario ->
            var tab: Int? = null
            assertTrue(TestApp.idleUntil { scenario.onActivity { tab = destination(it) }; tab == R.id.navigation_community })
            scenario.onActivity { assertEquals(R.id.navigation_community, it.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId) }
        }
    }

    @Test
    fun aProfileLinkOpensTheProfile() {
        ActivityScenario.launch<MainActivity>(tapped("https://www.example.com/profile")).use { scenario ->
            assertEquals(ProfileActivity::class.java.name, opened(scenario).component?.className)
        }
    }

    /** The native paywall flag is off, so the plans open on the web pricing page. */
    @Test
    fun aPaywallLinkOpensThePlans() {
        ActivityScenario.launch<MainActivity>(tapped("/paywall?promo=SPRING")).use { scenario ->
            assertEquals("/pricing", opened(scenario).data?.path)
        }
    }

    /** From an explore link: the explore page, its search bar, and stock results for a word. */
    @Test
    fun anExploreLinkOpensExploreWhoseSearchFindsStock() {
        var search: Intent? = null
        ActivityScenario.launch<MainActivity>(tapped("/explore?tag=nature")).use { scenario ->
            var page: Int? = null
            TestApp.idleUntil { scenario.onActivity { page = destination(it) }; page == R.id.navigation_explore }
            assertEquals(R.id.navigation_explore, page)
            scenario.onActivity { it.findViewById<android.view.View>(R.id.searchInputTv).performClick() }
            search = opened(scenario)
        }
        assertEquals(SearchActivity::class.java.name, search!!.component?.className)
        ActivityScenario.launch<SearchActivity>(search).use { scenario ->
            scenario.onActivity {
                val box = it.binding!!.searchBox.searchBoxEt
                box.setText("mountain")
                box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            }
            var found = emptyList<Int>()
            TestApp.idleUntil {
                scenario.onActivity {
                    val list = it.supportFragmentManager.fragments.filterIsInstance<SearcherResultFragment>().firstOrNull()
                        ?.view?.findViewById<RecyclerView>(R.id.dataListRv)
                    found = (list?.adapter as? CompositeAdapter)?.currentList.orEmpty().filterIsInstance<ItemSelection>().map { r -> r.resourceId }
                }
                found.isNotEmpty()
            }
            assertEquals(listOf(500, 503), found)
        }
    }
}
