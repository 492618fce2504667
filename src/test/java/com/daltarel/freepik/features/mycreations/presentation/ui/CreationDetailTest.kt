package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.daltarel.freepik.features.download.framework.worker.DownloadMediaWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.CreationView
import unnamed.CreationsAdapter

/** A creation of mine opened as its notification opens it: shown from the server, and downloaded from its menu. */
@RunWith(AppTestRunner::class)
class CreationDetailTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    @Test
    fun opensACreationFromItsNotification() {
        val fox = server.creationIdentifiers("ana@example.com")[1]
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", fox)
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            var shown: CreationView? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a ->
                    val pager = a.findViewById<ViewPager2>(R.id.viewPager)
                    shown = (pager.adapter as CreationsAdapter).getCreationAt(pager.currentItem)
                }
                shown != null
            })
            assertEquals(fox, shown!!.identifier)
            assertEquals("A red fox in fresh snow", shown!!.prompt)
        }
    }

    @Test
    fun downloadsTheShownCreationInTheBackground() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", server.creationIdentifiers("ana@example.com")[0])
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
            // The page's "download" menu entry, once the page is shown.
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is CreationImageDetailFragment && it.isResumed } && a.onMenuItemSelected(R.id.download_item) }
                done
            })
            // Handed to WorkManager as the background download of the shown file (the worker itself is not run here).
            val downloads = { work.getWorkInfos(WorkQuery.fromTags(DownloadMediaWorker::class.java.name)).get().map { it.state } }
            assertTrue(TestApp.idleUntil { downloads().isNotEmpty() })
            assertEquals(listOf(WorkInfo.State.ENQUEUED), downloads())
        }
    }
}
