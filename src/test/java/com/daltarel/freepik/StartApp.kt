package com.daltarel.freepik

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/**
 * The README's start command (not one of the tests: surefire's default names leave it out):
 * `mvn test -Dtest=StartApp [-Dstart.signedIn=true] [-Dstart.png=FILE]`. It starts the app from the launcher
 * against the local server, prints the visible texts of the screen it reaches and writes a PNG of it.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private lateinit var server: StubServer

        /** Before the Application is made: its graph reads the services' base address. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = TestApp.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = TestApp.stopServer(server)
    }

    @Test
    fun start() {
        // Frames only as the clock moves, so that endless animations (progress spinners) let the looper go idle.
        ShadowChoreographer.setPaused(true)
        if (System.getProperty("start.signedIn") == "true") TestApp.signIn(server)
        val app = ApplicationProvider.getApplicationContext<FreepikApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Not through ActivityScenario: a signed-in start finishes the launcher before it would get focus.
        val session = Robolectric.buildActivity(SessionActivity::class.java, launch).create().start().postCreate(null).resume()
        TestApp.idleUntil {
            val state = session.get().viewModel.uiState.value
            state.sessionCheckCompleted && (state.isFragmentLoaded || state.isUserLogged || state.noConnectionVisible)
        }
        val host = shadowOf(session.get()).nextStartedActivity
        if (host == null) {
            session.visible()
            TestApp.idleUntil { session.get().window.decorView.width > 0 }
            show(session.get())
        } else {
            val main = Robolectric.buildActivity(MainActivity::class.java, host).setup()
            TestApp.idleUntil {
                main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    ?.childFragmentManager?.primaryNavigationFragment?.isResumed == true
            }
            show(main.get())
        }
    }

    private fun show(activity: Activity) {
        // Lets entry animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png") ?: "start.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
