package com.daltarel.freepik.features.mycreations.presentation.ui

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The list of my creations, opened from the Create tab's "see more". */
@RunWith(AppTestRunner::class)
class CreationsHomeTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer() }
    @After fun tearDown() = TestApp.stopServer(server)

    @Test
    fun seeMoreOnTheCreateTabListsMyCreations() {
        TestApp.signIn(server)
        val home = MainActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null)
        val opened = ActivityScenario.launch<MainActivity>(home).use { host ->
            var seeMore: TextView? = null
            assertTrue(TestApp.idleUntil {
                host.onActivity { a ->
                    val navHost = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    val list = navHost.childFragmentManager.fragments.filterIsInstance<CreateFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.data_list_rv)
                    seeMore = list?.let { findText(it, a.getString(R.string.see_more)) }
                }
                seeMore != null
            })
            seeMore!!.performClick()
            var next: android.content.Intent? = null
            host.onActivity { next = shadowOf(it).nextStartedActivity }
            next!!
        }
        assertEquals(CreationsSectionActivity::class.java.name, opened.component!!.className)
        ActivityScenario.launch<CreationsSectionActivity>(opened).use { scenario ->
            var grid: RecyclerView? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { grid = it.findViewById(R.id.gridRecycler) }
                (grid?.adapter?.itemCount ?: 0) > 0
            })
            // The user's three finished creations; a tap opens one in the creation detail.
            assertEquals(3, grid!!.adapter!!.itemCount)
            scenario.onActivity { a ->
                assertTrue(TestApp.idleUntil { grid!!.findViewHolderForAdapterPosition(0) != null })
                grid!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                assertEquals(CreationDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun aUserWithoutCreationsIsToldTheListIsEmpty() {
        TestApp.signIn(server, "ben@example.com", "letmein-please")
        ActivityScenario.launch<CreationsSectionActivity>(android.content.Intent(ApplicationProvider.getApplicationContext(), CreationsSectionActivity::class.java)).use { scenario ->
            var message: TextView? = null
            assertTrue(TestApp.idleUntil { scenario.onActivity { message = it.findViewById(R.id.messageText) }; message?.isShown == true })
            scenario.onActivity { assertEquals(it.getString(R.string.creations_empty), message!!.text.toString()) }
        }
    }

    private fun findText(view: android.view.View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text == text }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
