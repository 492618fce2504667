package com.daltarel.freepik.features.tti.presentation.ui

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** A generated picture seen over the whole screen: its file is fetched and drawn; a tap closes the screen. */
@RunWith(AppTestRunner::class)
class FullScreenImageTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Test
    fun showsTheImageFullScreen() {
        TestApp.signIn(server)
        val url = server.baseUrl() + "files/image.png?w=80&h=60&seed=full"
        val intent = FullScreenImageActivity.createIntent(ApplicationProvider.getApplicationContext(), url, null, false, "tti")
        ActivityScenario.launch<FullScreenImageActivity>(intent).use { scenario ->
            var image: ImageView? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { image = it.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ImageView }
                image?.drawable != null
            })
            assertEquals(80, (image!!.drawable as BitmapDrawable).bitmap.width)
            scenario.onActivity { image!!.performClick(); assertTrue(it.isFinishing) }
        }
    }
}
