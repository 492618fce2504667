package com.daltarel.freepik

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.features.login.presentation.ui.LoginFragment
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubs.server.StubServer
import unnamed.ServiceHosts

/** The start, as a user makes it: the launcher's entry opens on the app's own graph, against the local server. */
@RunWith(AppStartTest.WithProviders::class)
class AppStartTest {
    /** Installs the manifest's content providers before the Application starts, as Android does (Firebase starts in one). */
    class WithProviders(test: Class<*>) : RobolectricTestRunner(test) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrapped: java.lang.reflect.Method) {
            val env = (sandbox as AndroidSandbox).testEnvironment
            env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, true)
            super.beforeTest(sandbox, method, bootstrapped)
        }
    }

    companion object {
        private lateinit var server: StubServer
        private var previousBase: String? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            previousBase = System.getProperty(ServiceHosts.PROPERTY)
            System.setProperty(ServiceHosts.PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            val previous = previousBase
            if (previous != null) System.setProperty(ServiceHosts.PROPERTY, previous) else System.clearProperty(ServiceHosts.PROPERTY)
        }
    }

    @Test
    fun theLauncherOpensTheLogInScreenForAVisitor() {
        val app = ApplicationProvider.getApplicationContext<FreepikApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<SessionActivity>(launch).use { scenario ->
            var done = false
            repeat(100) {
                if (!done) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                    scenario.onActivity { done = it.viewModel.uiState.value.sessionCheckCompleted }
                    if (!done) Thread.sleep(50)
                }
            }
            scenario.onActivity { activity ->
                val state = activity.viewModel.uiState.value
                assertTrue(state.sessionCheckCompleted)
                // A visitor's outcome, not the error or no-connection fallback.
                assertFalse(state.appInitError || state.noConnectionVisible || state.isUserLogged)
                assertTrue(activity.supportFragmentManager.fragments.any { it is LoginFragment })
            }
        }
    }
}
