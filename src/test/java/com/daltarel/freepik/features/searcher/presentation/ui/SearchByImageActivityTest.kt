package com.daltarel.freepik.features.searcher.presentation.ui

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.ItemSelection

/** The search by a picked picture, opened as the search box's camera opens it. */
@RunWith(AppTestRunner::class)
class SearchByImageActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Before
    fun signIn() = TestApp.signIn(server)

    @Test
    fun aPickedPictureShowsTheCataloguesResources() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val picture = File(context.cacheDir, "picked.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The intent of SearchNavigator.openSearchByImage.
        val intent = Intent(context, SearchByImageActivity::class.java).putExtra("freepik:uri", Uri.fromFile(picture))
        ActivityScenario.launch<SearchByImageActivity>(intent).use { scenario ->
            var ids = emptyList<Int>()
            TestApp.idleUntil {
                scenario.onActivity {
                    val list = it.supportFragmentManager.findFragmentByTag("SearchByImageFragment")?.view?.findViewById<RecyclerView>(R.id.dataListRv)
                    ids = (list?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().filterIsInstance<ItemSelection>().map { r -> r.resourceId }
                }
                ids.isNotEmpty()
            }
            assertEquals((500..507).toList(), ids)
        }
    }
}
