package com.daltarel.freepik.features.wallet

import android.content.Intent
import android.os.Parcelable
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.voiceGenerator.presentation.ui.VoiceGeneratorActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.VoiceGeneratorFragment

/** The wallet: the host's resume sync stores it after sign-in; the tools show its credits. */
@RunWith(AppTestRunner::class)
class WalletTest {
    companion object {
        // Started before the app, whose user service client takes the service base when it is made.
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = TestApp.startServer() }
        @AfterClass @JvmStatic fun stop() = TestApp.stopServer(server)
    }

    @Test
    fun theCreditsOfTheWalletShowAfterSignIn() {
        TestApp.signIn(server)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java)).use {
            val tool = Intent(context, VoiceGeneratorActivity::class.java).putExtra("freepik:voice_recreate", null as Parcelable?)
            ActivityScenario.launch<VoiceGeneratorActivity>(tool).use { scenario ->
                var screen: VoiceGeneratorFragment? = null
                scenario.onActivity { screen = it.supportFragmentManager.findFragmentByTag("VoiceGeneratorFragment") as VoiceGeneratorFragment }
                // Ana's wallet holds 200 credits.
                assertTrue(TestApp.idleUntil { screen!!.requireView().findViewById<TextView>(R.id.creditsTv).text?.toString() == "200" })
            }
        }
    }
}
