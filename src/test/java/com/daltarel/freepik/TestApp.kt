package com.daltarel.freepik

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import auth.LoginService
import com.daltarel.freepik.framework.di.ApiKeyProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import unnamed.AuthRepositoryImpl
import unnamed.CompanyInfo
import unnamed.DependencyGraph
import unnamed.GeneratedComponentApplication
import unnamed.ProfileAuthApi
import unnamed.ResourceProvider
import unnamed.ResultWrapper
import unnamed.ServiceHosts
import unnamed.SessionPreferencesImpl
import unnamed.SessionStoreImpl
import unnamed.TokenCodec

/**
 * Installs the manifest's content providers before the Application starts, as Android does (Firebase starts in one).
 * Android's runtime also has a default handler for uncaught errors; without one, Crashlytics' handler ends the JVM.
 */
class AppTestRunner(test: Class<*>) : RobolectricTestRunner(test) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrapped: java.lang.reflect.Method) {
        val env = (sandbox as AndroidSandbox).testEnvironment
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, true)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in ${thread.name}: $error") }
        }
        super.beforeTest(sandbox, method, bootstrapped)
    }
}

/** What the job tests share: the local server at the app's service base, and a user signed in through the app's own log-in. */
object TestApp {
    private var previousBase: String? = null

    fun startServer(): StubServer {
        val server = StubServer.start(0)
        previousBase = System.getProperty(ServiceHosts.PROPERTY)
        System.setProperty(ServiceHosts.PROPERTY, server.baseUrl())
        return server
    }

    fun stopServer(server: StubServer) {
        server.stop()
        val previous = previousBase
        if (previous != null) System.setProperty(ServiceHosts.PROPERTY, previous) else System.clearProperty(ServiceHosts.PROPERTY)
    }

    /** Logs in on the identity service, stores the session where the app's session store reads it, then stores the user as the app's log-in does. */
    fun signIn(server: StubServer, email: String = "ana@example.com", password: String = "password123") {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl() + StubServer.IDENTITY)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(ProfileAuthApi::class.java)
        val sessions = SessionStoreImpl(SessionPreferencesImpl(context, TokenCodec()))
        val result = runBlocking {
            LoginService(AuthRepositoryImpl(api, CompanyInfo(), ApiKeyProvider(), ResourceProvider(context)), sessions).login(email, password, "token")
        }
        check(result is ResultWrapper.Success) { "log-in failed: $result" }
        val users = ((context as GeneratedComponentApplication).generatedComponent() as DependencyGraph).userInfoRepositoryProvider.get()
        runBlocking { (users.fetchCurrentUser() as? ResultWrapper.Success)?.let { users.saveUserInfo(it.value) } }
    }

    /** Runs the main looper (and lets the app's background work answer) until [done] or [seconds] of real time (slow machines). */
    fun idleUntil(seconds: Long = 120, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }
}
