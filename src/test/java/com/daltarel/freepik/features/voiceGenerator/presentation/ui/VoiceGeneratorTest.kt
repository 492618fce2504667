package com.daltarel.freepik.features.voiceGenerator.presentation.ui

import android.content.Intent
import android.os.Parcelable
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.slider.Slider
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.AudioGeneratorResultFragment
import unnamed.AudioGeneratorResultViewModel
import unnamed.OutputFormat
import unnamed.VoiceGeneratorFragment
import unnamed.VoicesModalFragment

/** The voice-over tool as the Create tab's tool 21 opens it. */
@RunWith(AppTestRunner::class)
class VoiceGeneratorTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = TestApp.startServer() }
        @AfterClass @JvmStatic fun stop() = TestApp.stopServer(server)
    }

    @Before fun signIn() = TestApp.signIn(server)

    /** Opens the tool and waits for its models; [f] gets the screen, with the activity's scenario as receiver. */
    private fun withScreen(f: ActivityScenario<VoiceGeneratorActivity>.(VoiceGeneratorFragment) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, VoiceGeneratorActivity::class.java).putExtra("freepik:voice_recreate", null as Parcelable?)
        ActivityScenario.launch<VoiceGeneratorActivity>(intent).use { scenario ->
            var screen: VoiceGeneratorFragment? = null
            scenario.onActivity { screen = it.supportFragmentManager.findFragmentByTag("VoiceGeneratorFragment") as VoiceGeneratorFragment }
            assertTrue(TestApp.idleUntil { screen!!.viewModelState.uiState.value.selectedModel != null })
            scenario.f(screen!!)
        }
    }

    /** Opens the voices sheet from a speaker card and picks the voice at [index] of its list. */
    private fun pickVoice(screen: VoiceGeneratorFragment, card: Int, index: Int) {
        screen.requireView().findViewById<View>(card).performClick()
        var list: RecyclerView? = null
        assertTrue(TestApp.idleUntil {
            val sheet = screen.childFragmentManager.findFragmentByTag("VoicesModalFragment") as VoicesModalFragment?
            list = sheet?.view?.findViewById(R.id.voicesRv)
            (list?.childCount ?: 0) > index
        })
        val rows = (0 until list!!.childCount).mapNotNull { list!!.getChildAt(it).findViewById<View>(R.id.voiceCard) }
        rows[index].performClick()
        TestApp.idleUntil { screen.childFragmentManager.findFragmentByTag("VoicesModalFragment") == null }
    }

    @Test
    fun aScriptForTwoSpeakersBecomesAVoiceOver() = withScreen { screen ->
        screen.requireView().findViewById<EditText>(R.id.scriptEt).setText("Welcome to the show, friends")
        pickVoice(screen, R.id.speaker1Card, 0)
        pickVoice(screen, R.id.speaker2Card, 1)
        val form = screen.viewModelState.currentRequest()
        assertNotEquals(form.speaker1!!.id, form.speaker2!!.id)
        screen.requireView().findViewById<View>(R.id.btnGenerate).performClick()
        assertTrue(TestApp.idleUntil {
            val result = screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment?
            result?.view?.findViewById<View>(R.id.shareButton)?.visibility == View.VISIBLE
        })
    }

    @Test
    fun aScriptTypedStaysWhenTheScreenIsRecreated() = withScreen { screen ->
        screen.requireView().findViewById<EditText>(R.id.scriptEt).setText("Welcome to the show, friends")
        recreate()
        onActivity {
            it.supportFragmentManager.executePendingTransactions()
            val shown = it.supportFragmentManager.findFragmentById(R.id.container)!!
            assertEquals("Welcome to the show, friends", shown.requireView().findViewById<EditText>(R.id.scriptEt).text.toString())
        }
    }

    @Test
    fun aSingleSpeakerModelDropsTheSecondSpeaker() = withScreen { screen ->
        pickVoice(screen, R.id.speaker1Card, 0)
        pickVoice(screen, R.id.speaker2Card, 1)
        screen.requireView().findViewById<View>(R.id.aiModelBtn).performClick()
        var rows: RecyclerView? = null
        assertTrue(TestApp.idleUntil {
            rows = screen.childFragmentManager.findFragmentByTag("VoiceModelSelectorFragment")?.view as RecyclerView?
            (rows?.childCount ?: 0) > 1
        })
        rows!!.getChildAt(1).performClick() // the second model of the list: Turbo, one speaker
        assertTrue(TestApp.idleUntil { screen.requireView().findViewById<android.widget.Button>(R.id.aiModelBtn).text == "Turbo" })
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.speaker2Card).visibility)
        assertNull(screen.viewModelState.currentRequest().speaker2)
        assertNotNull(screen.viewModelState.currentRequest().speaker1)
    }

    @Test
    fun aBlankScriptCannotBeSent() = withScreen { screen ->
        pickVoice(screen, R.id.speaker1Card, 0)
        screen.requireView().findViewById<EditText>(R.id.scriptEt).setText("   ")
        TestApp.idleUntil { screen.viewModelState.currentRequest().script == "   " }
        assertFalse(screen.requireView().findViewById<View>(R.id.btnGenerate).isEnabled)
    }

    @Test
    fun theOptionsSetTheSpeedAndFormatOfTheFile() = withScreen { screen ->
        // Twelve words last five seconds at the model's normal speed (1.0), four at its fastest (1.2).
        screen.requireView().findViewById<EditText>(R.id.scriptEt).setText("one two three four five six seven eight nine ten eleven twelve")
        pickVoice(screen, R.id.speaker1Card, 0)
        screen.requireView().findViewById<View>(R.id.settingButton).performClick()
        val options = { screen.childFragmentManager.findFragmentByTag("VoiceOptionsModalFragment") as DialogFragment? }
        var slider: Slider? = null
        assertTrue(TestApp.idleUntil { slider = options()?.view?.findViewById(R.id.speedSlider); (slider?.width ?: 0) > 0 })
        val x = slider!!.width - 1f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) slider!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider!!.height / 2f, 0))
        // The second row (after the model) opens the output formats; the third format is WAV.
        options()!!.requireView().findViewById<RecyclerView>(R.id.optionsRv).getChildAt(1).performClick()
        var formats: RecyclerView? = null
        assertTrue(TestApp.idleUntil { formats = screen.childFragmentManager.findFragmentByTag("VoiceOutputFormatSheet")?.view?.findViewById(R.id.formatsRv); (formats?.childCount ?: 0) > 2 })
        formats!!.getChildAt(2).performClick()
        assertEquals(1.2, screen.viewModelState.currentRequest().speed, 0.01)
        assertEquals(OutputFormat.WAV, screen.viewModelState.currentRequest().outputFormat)
        options()!!.dismiss()
        screen.requireView().findViewById<View>(R.id.btnGenerate).performClick()
        var url: String? = null
        assertTrue(TestApp.idleUntil {
            val result = screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment?
            url = result?.let { ViewModelProvider(it)[AudioGeneratorResultViewModel::class.java].generations.value.firstOrNull()?.media?.url }
            url != null
        })
        val wav = ByteBuffer.wrap(URL(url!!).readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(44100, wav.getInt(24)) // sample rate
        assertEquals(4.0, wav.getInt(40).toDouble() / wav.getInt(28), 0.01) // data size / byte rate
    }

    /** Opens the options sheet; [f] gets it and its rows. */
    private fun withOptions(screen: VoiceGeneratorFragment, f: (DialogFragment, RecyclerView) -> Unit) {
        screen.requireView().findViewById<View>(R.id.settingButton).performClick()
        var options: DialogFragment? = null
        assertTrue(TestApp.idleUntil {
            options = screen.childFragmentManager.findFragmentByTag("VoiceOptionsModalFragment") as DialogFragment?
            (options?.view?.findViewById<RecyclerView>(R.id.optionsRv)?.childCount ?: 0) > 0
        })
        f(options!!, options!!.requireView().findViewById(R.id.optionsRv))
    }

    /** The options row titled [title]. */
    private fun row(rows: RecyclerView, title: String): View {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { r ->
            r.findViewById<android.widget.TextView>(R.id.titleTv)?.text?.toString() == title
        }
    }

    @Test
    fun aPronunciationIsKeptForTheScript() = withScreen { screen ->
        // The expressive model (the first) takes a pronunciation dictionary.
        val title = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.voice_generator_pronunciation)
        withOptions(screen) { _, rows -> row(rows, title).performClick() }
        var sheet: DialogFragment? = null
        assertTrue(TestApp.idleUntil {
            sheet = screen.childFragmentManager.findFragmentByTag("VoicePronunciationFragment") as DialogFragment?
            sheet?.view != null
        })
        val view = sheet!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyTv).visibility)
        view.findViewById<EditText>(R.id.wordEt).setText("Gnocchi")
        // A word without its sounds cannot be added.
        assertFalse(view.findViewById<View>(R.id.addButton).isEnabled)
        view.findViewById<EditText>(R.id.ipaEt).setText("nyok.ki")
        assertTrue(view.findViewById<View>(R.id.addButton).isEnabled)
        view.findViewById<View>(R.id.addButton).performClick()
        assertTrue(TestApp.idleUntil { screen.childFragmentManager.findFragmentByTag("VoicePronunciationFragment") == null })
        assertEquals(listOf("Gnocchi" to "nyok.ki"), screen.viewModelState.currentRequest().pronunciations.map { it.word to it.ipa })
        // The options show the dictionary's size.
        (screen.childFragmentManager.findFragmentByTag("VoiceOptionsModalFragment") as DialogFragment).dismissNow()
        withOptions(screen) { options, rows ->
            val counted = row(rows, title).findViewById<android.widget.TextView>(R.id.valueTv)?.text?.toString()
            assertEquals(options.resources.getQuantityString(R.plurals.voice_generator_pronunciation_words, 1, 1), counted)
        }
    }

    @Test
    fun aSecondPronunciationIsAddedToTheFirst() = withScreen { screen ->
        val title = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.voice_generator_pronunciation)
        for ((word, ipa) in listOf("Gnocchi" to "nyok.ki", "Quinoa" to "kin.wa")) {
            withOptions(screen) { _, rows -> row(rows, title).performClick() }
            var sheet: View? = null
            assertTrue(TestApp.idleUntil { sheet = screen.childFragmentManager.findFragmentByTag("VoicePronunciationFragment")?.view; sheet != null })
            sheet!!.findViewById<EditText>(R.id.wordEt).setText(word)
            sheet!!.findViewById<EditText>(R.id.ipaEt).setText(ipa)
            sheet!!.findViewById<View>(R.id.addButton).performClick()
            assertTrue(TestApp.idleUntil { screen.childFragmentManager.findFragmentByTag("VoicePronunciationFragment") == null })
            (screen.childFragmentManager.findFragmentByTag("VoiceOptionsModalFragment") as DialogFragment).dismissNow()
        }
        assertEquals(listOf("Gnocchi" to "nyok.ki", "Quinoa" to "kin.wa"), screen.viewModelState.currentRequest().pronunciations.map { it.word to it.ipa })
    }

    @Test
    fun theVoiceOverPlaysAndPausesInItsResultSheet() = withScreen { screen ->
        screen.requireView().findViewById<EditText>(R.id.scriptEt).setText("Listen to this")
        pickVoice(screen, R.id.speaker1Card, 0)
        screen.requireView().findViewById<View>(R.id.btnGenerate).performClick()
        var result: AudioGeneratorResultFragment? = null
        var page: View? = null
        assertTrue(TestApp.idleUntil {
            result = screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment?
            page = result?.childFragmentManager?.fragments?.firstOrNull()?.view
            page?.findViewById<View>(R.id.completedGroup)?.visibility == View.VISIBLE
        })
        // The device's player loads the file: the button shows pause while it plays, play once paused.
        val button = page!!.findViewById<android.widget.ImageView>(R.id.playPauseButton)
        val icon = { shadowOf(button.drawable).createdFromResId }
        button.performClick()
        assertTrue(TestApp.idleUntil { icon() == R.drawable.ic_pause })
        button.performClick()
        assertTrue(TestApp.idleUntil { icon() == R.drawable.ic_play })
    }
}
