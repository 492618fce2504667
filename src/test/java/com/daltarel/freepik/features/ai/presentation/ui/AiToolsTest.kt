package com.daltarel.freepik.features.ai.presentation.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.ToolIdEntry

/** The tools tab of the host: the AI tools list loads and a tap opens the tool. */
@RunWith(AppTestRunner::class)
class AiToolsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Test
    fun browsesTheToolsAndOpensOne() {
        TestApp.signIn(server)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_tools }
            var tools: AiToolsFragment? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a ->
                    tools = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                        ?.childFragmentManager?.fragments?.filterIsInstance<AiToolsFragment>()?.firstOrNull()
                }
                val page = tools?.childFragmentManager?.fragments?.filterIsInstance<AiToolsFragment2>()?.firstOrNull()
                tools?.viewModel?.state?.value?.data?.any { it is ToolIdEntry } == true && ((page?.view as? RecyclerView)?.adapter?.itemCount ?: 0) > 0
            })
            scenario.onActivity { a ->
                val page = tools!!.childFragmentManager.fragments.filterIsInstance<AiToolsFragment2>().first()
                val list = page.view as RecyclerView
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                val first = tools!!.viewModel.state.value.visibleData()!!.indexOfFirst { it is ToolIdEntry }
                list.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
            }
            var next: Intent? = null
            TestApp.idleUntil { scenario.onActivity { next = shadowOf(it).peekNextStartedActivity() }; next != null }
            assertNotNull(next?.component)
        }
    }
}
