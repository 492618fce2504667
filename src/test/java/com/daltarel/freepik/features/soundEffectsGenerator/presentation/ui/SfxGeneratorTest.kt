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
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.AudioGeneratorResultFragment
import unnamed.AudioGeneratorResultViewModel
import unnamed.Creation
import unnamed.SfxGeneratorFragment

/** The sound effects tool as the Create tab's tool 22 opens it. */
@RunWith(AppTestRunner::class)
class SfxGeneratorTest {
    private lateinit var server: StubServer

    @Before fun start() { server = TestApp.startServer() }
    @After fun stop() = TestApp.stopServer(server)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** Opens the tool, lets [options] set it up, types [prompt] and taps Generate once it is enabled. */
    private fun generate(
        prompt: String,
        options: (SfxGeneratorFragment) -> Unit = {},
        then: (ActivityScenario<SfxGeneratorActivity>, SfxGeneratorFragment) -> Unit,
    ) {
        val intent = Intent(context, SfxGeneratorActivity::class.java).putExtra("freepik:sfx_recreate", null as Parcelable?)
        ActivityScenario.launch<SfxGeneratorActivity>(intent).use { scenario ->
            var screen: SfxGeneratorFragment? = null
            scenario.onActivity { screen = it.supportFragmentManager.fragments.first() as SfxGeneratorFragment }
            val view = screen!!.requireView()
            options(screen!!)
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

    /** In the options sheet: three effects (the count stops at four), looped, 10 s long, following the prompt closely. */
    private fun setOptions(screen: SfxGeneratorFragment) {
        screen.requireView().findViewById<View>(R.id.settingButton).performClick()
        var sheet: DialogFragment? = null
        assertTrue(TestApp.idleUntil {
            sheet = screen.childFragmentManager.findFragmentByTag("SfxOptionsModalFragment") as DialogFragment?
            (sheet?.view?.findViewById<Slider>(R.id.influenceSlider)?.width ?: 0) > 0
        })
        val options = sheet!!.requireView()
        repeat(4) { options.findViewById<View>(R.id.buttonPlus).performClick() }
        assertEquals("4", options.findViewById<TextView>(R.id.numberDisplay).text.toString())
        assertFalse(options.findViewById<View>(R.id.buttonPlus).isEnabled)
        options.findViewById<View>(R.id.buttonMinus).performClick()
        options.findViewById<View>(R.id.loopSwitch).performClick()
        options.findViewById<View>(R.id.durationRow).performClick()
        var durations: RecyclerView? = null
        assertTrue(TestApp.idleUntil {
            durations = sheet!!.childFragmentManager.findFragmentByTag("TimeSelectionModalBottomFragment")?.view?.findViewById(R.id.recyclerView)
            (durations?.childCount ?: 0) > 2
        })
        val ten = context.getString(R.string.conversation_video_duration_value, "10")
        (0 until durations!!.childCount).map { durations!!.getChildAt(it) }.first { it.findViewById<TextView>(R.id.titleTv)?.text == ten }.performClick()
        val slider = options.findViewById<Slider>(R.id.influenceSlider)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.width - 1f, slider.height / 2f, 0))
        }
        sheet!!.dismiss()
    }

    @Test
    fun theOptionsShapeEachEffect() {
        TestApp.signIn(server)
        generate("A door creaking open", ::setOptions) { _, screen ->
            var effects: List<Creation> = emptyList()
            assertTrue(TestApp.idleUntil {
                val result = screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment?
                effects = result?.let { ViewModelProvider(it)[AudioGeneratorResultViewModel::class.java].generations.value.mapNotNull { g -> g.media?.let { g.creation } } }.orEmpty()
                effects.size == 3
            })
            // As the server keeps them: the length, the loop and the prompt influence of each effect.
            for (effect in effects) {
                assertEquals(10f, effect.duration)
                assertEquals(true, effect.audioLoop)
                assertEquals(1.0, effect.audioPromptInfluence!!, 0.001)
            }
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
