package com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.AudioGeneratorResultFragment
import unnamed.SfxGeneratorFragment

/** The sound effects tool as the Create tab's tool 22 opens it. */
@RunWith(AppTestRunner::class)
class SfxGeneratorTest {
    private lateinit var server: StubServer

    @Before fun start() { server = TestApp.startServer() }
    @After fun stop() = TestApp.stopServer(server)

    /** Opens the tool, types [prompt] and taps Generate once it is enabled. */
    private fun generate(prompt: String, then: (ActivityScenario<SfxGeneratorActivity>, SfxGeneratorFragment) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, SfxGeneratorActivity::class.java).putExtra("freepik:sfx_recreate", null as Parcelable?)
        ActivityScenario.launch<SfxGeneratorActivity>(intent).use { scenario ->
            var screen: SfxGeneratorFragment? = null
            scenario.onActivity { screen = it.supportFragmentManager.fragments.first() as SfxGeneratorFragment }
            val view = screen!!.requireView()
            view.findViewById<EditText>(R.id.promptEt).setText(prompt)
            assertTrue(TestApp.idleUntil { view.findViewById<View>(R.id.btnGenerate).isEnabled })
            view.findViewById<View>(R.id.btnGenerate).performClick()
            then(scenario, screen!!)
        }
    }

    @Test
    fun aPromptBecomesSoundEffects() {
        TestApp.signIn(server)
        generate("Rain on a tin roof") { _, screen ->
            assertTrue(TestApp.idleUntil {
                val result = screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment?
                result?.view?.findViewById<View>(R.id.shareButton)?.visibility == View.VISIBLE
            })
        }
    }

    @Test
    fun withoutCreditsTheServerRefusesAndThePaywallOpens() {
        TestApp.signIn(server, "ben@example.com", "letmein-please")
        generate("Thunder far away") { scenario, screen ->
            var opened: Intent? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { opened = opened ?: shadowOf(it).nextStartedActivity }
                opened != null
            })
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            assertNull(screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment"))
        }
    }
}
