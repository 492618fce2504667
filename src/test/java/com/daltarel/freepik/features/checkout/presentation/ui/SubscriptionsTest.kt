package com.daltarel.freepik.features.checkout.presentation.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui.SfxGeneratorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.GoPremiumFragment

/** The paywall for a user without a plan (billing answers unpaid, the native paywall flag is off). */
@RunWith(AppTestRunner::class)
class SubscriptionsTest {
    private lateinit var server: StubServer
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before fun start() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun stop() = TestApp.stopServer(server)

    @Test
    fun thePaywallSendsAFreeUserToTheWebPricing() {
        ActivityScenario.launch<SubscriptionsActivity>(SubscriptionsActivity.callingIntent(context)).use { scenario ->
            var opened: Intent? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { opened = opened ?: shadowOf(it).nextStartedActivity }
                opened != null
            })
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            assertEquals("https", opened!!.data!!.scheme)
        }
    }

    @Test
    fun theGoPremiumPromptOpensThePricing() {
        ActivityScenario.launch<SfxGeneratorActivity>(Intent(context, SfxGeneratorActivity::class.java)).use { scenario ->
            var sheet: GoPremiumFragment? = null
            scenario.onActivity { a ->
                // As MoveCreationsFragment asks for a plan: the AI-tool prompt (type 3).
                sheet = GoPremiumFragment().apply { arguments = bundleOf("freepik:type" to 3, "freepik:screen" to "move") }
                sheet!!.show(a.supportFragmentManager, "GoPremiumFragment")
            }
            assertTrue(TestApp.idleUntil { sheet!!.view != null })
            val title = sheet!!.requireView().findViewById<TextView>(R.id.titleView).text.toString()
            assertEquals(context.getString(R.string.ai_tool_go_preimum_message), title)
            sheet!!.requireView().findViewById<View>(R.id.goToWebsiteLl).performClick()
            scenario.onActivity { assertEquals(Intent.ACTION_VIEW, shadowOf(it).nextStartedActivity?.action) }
        }
    }
}
