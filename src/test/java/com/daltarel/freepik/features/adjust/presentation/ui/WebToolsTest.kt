package com.daltarel.freepik.features.adjust.presentation.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.designer.presentation.ui.DesignerActivity
import com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorActivity
import com.daltarel.freepik.features.expand.presentation.ui.ExpandActivity
import com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineActivity
import com.daltarel.freepik.features.retouch.presentation.ui.RetouchActivity
import com.daltarel.freepik.features.sketch.presentation.ui.SketchActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The web-embedded tools: each opens its page in the app's WebView, with the picture handed over. */
@RunWith(AppTestRunner::class)
class WebToolsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    private fun <A : Activity> loadedUrl(cls: Class<A>, key: String?, value: String): String? {
        val intent = Intent(ApplicationProvider.getApplicationContext(), cls)
        if (key != null) intent.putExtra(key, value)
        var url: String? = null
        ActivityScenario.launch<A>(intent).use { s ->
            TestApp.idleUntil { s.onActivity { a -> url = webView(a.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }; url != null }
        }
        return url
    }

    @Test
    fun eachToolOpensItsPageWithThePicture() {
        TestApp.signIn(server)
        val image = server.baseUrl() + "files/image.png?w=64&h=64&seed=web"
        for ((cls, key) in listOf(
            AdjustImageActivity::class.java to "freepik:url", ExpandActivity::class.java to "freepik:url",
            ReimagineActivity::class.java to "freepik:url", RetouchActivity::class.java to "freepik:url",
            PhotoEditorActivity::class.java to "freepik:uri",
        )) {
            val url = loadedUrl(cls, key, image)
            assertTrue("${cls.simpleName}: $url", url != null && android.net.Uri.decode(url).contains(image))
        }
        assertTrue(loadedUrl(SketchActivity::class.java, null, "") != null)
        assertTrue(loadedUrl(DesignerActivity::class.java, null, "") != null)
    }

    @Test
    fun aPictureWithItsOwnQueryReachesTheToolWhole() {
        TestApp.signIn(server)
        val image = server.baseUrl() + "files/image.png?w=64&h=64&seed=web"
        for (cls in listOf(AdjustImageActivity::class.java, ExpandActivity::class.java, ReimagineActivity::class.java, RetouchActivity::class.java)) {
            val url = loadedUrl(cls, "freepik:url", image)
            assertEquals("${cls.simpleName}: $url", image, android.net.Uri.parse(url).getQueryParameter("image"))
        }
    }
}
