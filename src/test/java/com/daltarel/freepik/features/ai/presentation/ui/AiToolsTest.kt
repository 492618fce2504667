package com.daltarel.freepik.features.ai.presentation.ui

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.ToolIdEntry
import unnamed.UseCaseView

/** The tools tab of the host: the AI tools list loads and a tap on a row opens its tool. */
@RunWith(AppTestRunner::class)
class AiToolsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    /** Every tool the server lists opens, at a tap on its row, the tool its title names. */
    @Test
    fun eachToolOpensTheToolItsTitleNames() {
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
            val rows = tools!!.viewModel.state.value.visibleData()!!
            val seen = rows.withIndex().filter { it.value is ToolIdEntry }.associate { (position, row) ->
                (row as ToolIdEntry).title to opens(scenario) {
                    val list = tools!!.childFragmentManager.fragments.filterIsInstance<AiToolsFragment2>().first().view as RecyclerView
                    list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                    list.scrollToPosition(position); list.layout(0, 0, 1080, 1920)
                    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
                }
            }
            assertEquals(mapOf(
                "Product photo" to "FormUseCaseBottomSheet product-photo",
                "Remove background" to "EditChatConfiguratorFragment REMOVE_BACKGROUND",
                "Upscale a picture" to "EditChatConfiguratorFragment UPSCALE",
                "Animate a picture" to "VideoGeneratorActivity",
                "Edit a video by chat" to "VideoEditChatConfiguratorFragment",
                "Modify a video" to "FramePickerModal",
            ), seen)
        }
    }
}

/**
 * Runs [tap] on the host and names what it opened: the screen it started, else the sheet it showed
 * (with the use case or editor tool the sheet was given), which is then closed.
 */
internal fun opens(host: ActivityScenario<MainActivity>, tap: () -> Unit): String {
    host.onActivity { tap() }
    var opened: String? = null
    TestApp.idleUntil {
        host.onActivity { a ->
            val started = shadowOf(a).nextStartedActivity
            val sheet = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            opened = started?.component?.className?.substringAfterLast('.') ?: sheet?.let {
                val args = it.arguments
                val given = args?.getString("freepik:editor_tool") ?: (args?.get("freepik:arg_use_case") as? UseCaseView)?.id
                listOfNotNull(it.javaClass.simpleName, given).joinToString(" ")
            }
            if (sheet != null) a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { d -> d.dismissNow() }
        }
        opened != null
    }
    return opened.orEmpty()
}
