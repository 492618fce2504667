package com.daltarel.freepik.features.resources.presentation.ui

import android.app.DownloadManager
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.DependencyGraph
import unnamed.GeneratedComponentApplication
import unnamed.ResourceDetailFragment

/** The system's download-finished notice over the stock resource page (BaseActivity's DownloadCompleteReceiver). */
@RunWith(AppTestRunner::class)
class DownloadCompleteTest {
    @Test
    fun aFinishedSystemDownloadOfTheResourceIsToldOnThePage() {
        val server = TestApp.startServer()
        try {
            TestApp.signIn(server)
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val helper = ((context as GeneratedComponentApplication).generatedComponent() as DependencyGraph).downloadFileManagerProvider.get()
            val intent = Intent(context, ResourceDetailsActivity::class.java).putExtra("freepik:resourceId", 500)
                .putExtra("freepik:originalScreenName", ResourceDetailsActivity::class.java.name)
            ActivityScenario.launch<ResourceDetailsActivity>(intent).use { scenario ->
                scenario.onActivity { activity ->
                    var page: ResourceDetailFragment? = null
                    TestApp.idleUntil {
                        page = activity.supportFragmentManager.fragments.filterIsInstance<ResourceDetailFragment>().firstOrNull()
                        page?.binding?.authorName?.text?.isNotEmpty() == true
                    }
                    // Download menu, first format: the sheet hands the file to the system under the resource's id.
                    shadowOf(activity).clickMenuItem(R.id.download_item)
                    TestApp.idleUntil {
                        val formats = page!!.parentFragmentManager.findFragmentByTag("ResourceFormatSelectorDialog")?.view?.findViewById<RecyclerView>(R.id.formatsRv)
                        formats?.findViewHolderForAdapterPosition(0)?.itemView?.performClick() != null
                    }
                    TestApp.idleUntil { helper.downloadIds[500] != null }
                    val id = helper.downloadIds[500]!!
                    // The system finishes it and broadcasts to the app.
                    val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
                    shadowOf(manager.getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
                    context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .setPackage(context.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
                    var shown: String? = null
                    TestApp.idleUntil { shown = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString(); shown != null }
                    assertEquals(context.getString(R.string.download_status_title_complete), shown)
                    assertFalse(helper.containsDownloadId(500))
                }
            }
        } finally {
            TestApp.stopServer(server)
        }
    }
}
