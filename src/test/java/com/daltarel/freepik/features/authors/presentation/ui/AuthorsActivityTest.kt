package com.daltarel.freepik.features.authors.presentation.ui

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.ItemSelection

/** An author's page, opened as the app's navigator opens it from a resource. */
@RunWith(AppTestRunner::class)
class AuthorsActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Before
    fun signIn() = TestApp.signIn(server)

    /** The intent of AppNavigator.openPhotoAuthorProfile. */
    private fun authorIntent(id: Int, name: String) =
        Intent(ApplicationProvider.getApplicationContext(), AuthorsActivity::class.java)
            .putExtra("freepik:authorId", id).putExtra("freepik:authorName", name)
            .putExtra("freepik:authorAvatar", "").putExtra("freepik:type", "photo")

    @Test
    fun theAuthorsPageShowsTheirNameAndResources() {
        val intent = authorIntent(7001, "")
        ActivityScenario.launch<AuthorsActivity>(intent).use { scenario ->
            var title = ""
            var ids = emptyList<Int>()
            TestApp.idleUntil {
                scenario.onActivity {
                    title = it.findViewById<TextView>(R.id.customTitleTb).text.toString()
                    val list = it.supportFragmentManager.findFragmentByTag("AuthorsFragment")?.view?.findViewById<RecyclerView>(R.id.dataListRv)
                    ids = (list?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().filterIsInstance<ItemSelection>().map { r -> r.resourceId }
                }
                ids.isNotEmpty() && title.isNotEmpty()
            }
            assertEquals("Pixel Studio", title)
            assertEquals(listOf(500, 502, 504, 506), ids)
        }
    }

    @Test
    fun anUnknownAuthorShowsTheUnknownErrorMessage() {
        ActivityScenario.launch<AuthorsActivity>(authorIntent(9999, "Nobody")).use { scenario ->
            var failed = false
            TestApp.idleUntil { scenario.onActivity { failed = ViewModelProvider(it)[AuthorsActivityViewModel::class.java].uiState.value.error != null }; failed }
            var shown: String? = null
            // Under Robolectric the error can reach the screen before its window is attached, and the snackbar needs an
            // attached root: the screen, stopped and started again, collects it once more.
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            TestApp.idleUntil { scenario.onActivity { shown = it.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }; shown != null }
            assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.failure_unknown_error), shown)
        }
    }
}
