package com.daltarel.freepik.features.download.framework.worker

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A creation downloaded in the background: the work the detail's menu enqueues runs through the app's own WorkManager configuration. */
@RunWith(AppTestRunner::class)
class DownloadMediaWorkerTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    // The test WorkManager is process-wide: later tests get the app's own again.
    @After fun tearDown() { WorkManagerImpl.setDelegate(null); TestApp.stopServer(server) }

    /** Opens the detail of the user's first creation, taps "download" and returns the enqueued work's infos. */
    private fun download(app: Application, then: (() -> List<WorkInfo>) -> Unit) {
        // WorkManager's test scheduler on the app's configuration (its worker factory) runs the enqueued work here.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
        val intent = Intent(app, CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", server.creationIdentifiers("ana@example.com")[0])
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is CreationImageDetailFragment && it.isResumed } && ProjectsScreens.moreEntry(a, R.id.download_item) }
                done
            })
            val downloads = { WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromTags(DownloadMediaWorker::class.java.name)).get() }
            // Enqueued to wait for a network.
            assertTrue(TestApp.idleUntil { downloads().isNotEmpty() })
            then(downloads)
        }
    }

    /** The test driver plays the device coming online; returns the finished work. */
    private fun runIt(app: Application, downloads: () -> List<WorkInfo>): WorkInfo {
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(downloads().single().id)
        assertTrue(TestApp.idleUntil { downloads().single().state.isFinished })
        return downloads().single()
    }

    @Test
    fun downloadsTheShownCreationIntoDownloads() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        download(app) { downloads ->
            val done = runIt(app, downloads)
            assertEquals(WorkInfo.State.SUCCEEDED, done.state)
            assertTrue(done.outputData.getString("result_uri")!!.startsWith("content://"))
        }
    }

    @Test
    fun aDownloadThatCannotReachTheServerEndsWithAFailedNotification() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS) // the user allows notifications
        download(app) { downloads ->
            server.stop()
            assertEquals(WorkInfo.State.FAILED, runIt(app, downloads).state)
            val texts = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .map { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() }
            assertTrue(texts.toString(), app.getString(R.string.download_failed_message) in texts)
        }
    }
}
