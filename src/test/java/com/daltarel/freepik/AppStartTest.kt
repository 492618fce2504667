package com.daltarel.freepik

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.features.login.presentation.ui.LoginFragment
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The start, as a user makes it: the launcher's entry opens on the app's own graph, against the local server. */
@RunWith(AppTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = TestApp.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = TestApp.stopServer(server)
    }

    private fun launchFromTheLauncher(check: (SessionActivity) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<FreepikApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<SessionActivity>(launch).use { scenario ->
            TestApp.idleUntil {
                var done = false
                scenario.onActivity { done = it.viewModel.uiState.value.sessionCheckCompleted }
                done
            }
            scenario.onActivity(check)
        }
    }

    @Test
    fun theLauncherOpensTheLogInScreenForAVisitor() = launchFromTheLauncher { activity ->
        val state = activity.viewModel.uiState.value
        assertTrue(state.sessionCheckCompleted)
        // A visitor's outcome, not the error or no-connection fallback.
        assertFalse(state.appInitError || state.noConnectionVisible || state.isUserLogged)
        assertTrue(activity.supportFragmentManager.fragments.any { it is LoginFragment })
    }

    @Test
    fun aSignedInUserGoesOnToTheHost() {
        TestApp.signIn(server)
        launchFromTheLauncher { activity ->
            val state = activity.viewModel.uiState.value
            assertFalse(state.appInitError || state.noConnectionVisible)
            assertTrue(state.isUserLogged)
            hostIntent = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, hostIntent?.component?.className)
        }
        // The host opens on its start tab, Create.
        ActivityScenario.launch<MainActivity>(hostIntent!!).use { host ->
            var tab: Int? = null
            TestApp.idleUntil {
                host.onActivity {
                    val navHost = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    tab = navHost.navController.currentDestination?.id
                }
                tab != null
            }
            assertEquals(R.id.navigation_create, tab)
            // Each tab of the bottom menu opens its screen.
            for (id in listOf(R.id.navigation_community, R.id.navigation_agent, R.id.navigation_tools, R.id.navigation_projects, R.id.navigation_create)) {
                host.onActivity { it.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = id }
                TestApp.idleUntil {
                    host.onActivity {
                        val navHost = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                        val shown = navHost.childFragmentManager.primaryNavigationFragment
                        tab = navHost.navController.currentDestination?.id?.takeIf { shown?.isResumed == true }
                    }
                    tab == id
                }
                assertEquals(id, tab)
            }
        }
    }

    @Test
    fun aSignedInUserIsSentToTheHostOnce() {
        TestApp.signIn(server)
        val app = ApplicationProvider.getApplicationContext<FreepikApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<SessionActivity>(launch).use { scenario ->
            var session: SessionActivity? = null
            scenario.onActivity { session = it }
            assertTrue(TestApp.idleUntil { session!!.isFinishing })
            val hosts = generateSequence { shadowOf(session!!).nextStartedActivity }
                .count { it.component?.className == MainActivity::class.java.name }
            assertEquals(1, hosts)
        }
    }

    private var hostIntent: Intent? = null
}
