package com.daltarel.freepik.features.voiceChanger.presentation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import java.io.File
import java.net.URL
import org.junit.After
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
import unnamed.VoiceChangerFragment
import unnamed.VoicesModalFragment

/** The voice changer as the tool navigator opens it. */
@RunWith(AppTestRunner::class)
class VoiceChangerTest {
    private lateinit var server: StubServer
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before fun start() { server = TestApp.startServer() }
    @After fun stop() = TestApp.stopServer(server)

    /** Opens the tool as the tool navigator does. */
    private fun withScreen(f: (ActivityScenario<VoiceChangerActivity>, VoiceChangerFragment) -> Unit) =
        ActivityScenario.launch<VoiceChangerActivity>(Intent(context, VoiceChangerActivity::class.java)).use { scenario ->
            var screen: VoiceChangerFragment? = null
            scenario.onActivity { screen = it.supportFragmentManager.fragments.first() as VoiceChangerFragment }
            f(scenario, screen!!)
        }

    /** Picks the first voice of the voices sheet. */
    private fun pickFirstVoice(screen: VoiceChangerFragment) {
        screen.requireView().findViewById<View>(R.id.voiceTile).performClick()
        var sheet: VoicesModalFragment? = null
        assertTrue(TestApp.idleUntil {
            sheet = screen.childFragmentManager.findFragmentByTag("VoicesModalFragment") as VoicesModalFragment?
            sheet?.view?.findViewById<RecyclerView>(R.id.voicesRv)?.findViewById<View>(R.id.voiceCard) != null
        })
        sheet!!.requireView().findViewById<RecyclerView>(R.id.voicesRv).findViewById<View>(R.id.voiceCard).performClick()
        TestApp.idleUntil { screen.childFragmentManager.findFragmentByTag("VoicesModalFragment") == null }
    }

    /** Picks [recording] (a file from the device's document picker) and the first voice, then taps Change. */
    private fun change(scenario: ActivityScenario<VoiceChangerActivity>, screen: VoiceChangerFragment, recording: File) {
        val view = screen.requireView()
        view.findViewById<View>(R.id.sourceTile).performClick()
        val picker = { screen.childFragmentManager.findFragmentByTag("AudioReferencePickerModalFragment")?.view }
        assertTrue(TestApp.idleUntil { picker() != null })
        picker()!!.findViewById<View>(R.id.galleryBox).performClick()
        scenario.onActivity {
            shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(recording)))
        }
        pickFirstVoice(screen)
        assertTrue(TestApp.idleUntil { view.findViewById<View>(R.id.btnChange).isEnabled })
        view.findViewById<View>(R.id.btnChange).performClick()
    }

    @Test
    fun aRecordingGetsAnotherVoice() {
        TestApp.signIn(server)
        val source = URL(server.baseUrl() + "files/audio.wav?seconds=2&hz=300").readBytes()
        val file = File(context.cacheDir, "recording.wav").apply { writeBytes(source) }
        withScreen { scenario, screen ->
            change(scenario, screen, file)
            var url: String? = null
            assertTrue(TestApp.idleUntil { url = resultUrl(screen); url != null })
            // The changed recording is as long as the source, but another sound.
            val changed = URL(url!!).readBytes()
            assertEquals(source.size, changed.size)
            assertFalse(source.contentEquals(changed))
        }
    }

    /** The url of the changed recording the result sheet shows. */
    private fun resultUrl(screen: VoiceChangerFragment): String? {
        val result = screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment?
        return result?.let { ViewModelProvider(it)[AudioGeneratorResultViewModel::class.java].generations.value.firstOrNull()?.media?.url }
    }

    @Test
    fun aPastCreationGetsAnotherVoice() {
        TestApp.signIn(server)
        val file = File(context.cacheDir, "take.wav").apply { writeBytes(URL(server.baseUrl() + "files/audio.wav?seconds=1&hz=250").readBytes()) }
        withScreen { scenario, screen ->
            change(scenario, screen, file)
            var first: String? = null
            assertTrue(TestApp.idleUntil { first = resultUrl(screen); first != null })
            (screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment).dismiss()
            TestApp.idleUntil { screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") == null }
            // The picker's history lists Ana's audio (the change just made), not her pictures.
            screen.requireView().findViewById<View>(R.id.sourceTile).performClick()
            var history: RecyclerView? = null
            assertTrue(TestApp.idleUntil {
                history = screen.childFragmentManager.findFragmentByTag("AudioReferencePickerModalFragment")?.view?.findViewById(R.id.recyclerView)
                (history?.childCount ?: 0) > 0
            })
            assertEquals(1, history!!.adapter!!.itemCount)
            history!!.getChildAt(0).performClick()
            assertTrue(TestApp.idleUntil { screen.requireView().findViewById<View>(R.id.btnChange).isEnabled })
            screen.requireView().findViewById<View>(R.id.btnChange).performClick()
            var second: String? = null
            assertTrue(TestApp.idleUntil { second = resultUrl(screen); second != null })
            assertFalse(first == second)
        }
    }

    @Test
    fun withoutCreditsTheServerRefusesAndTheScreenSaysSo() {
        TestApp.signIn(server, "ben@example.com", "letmein-please")
        val file = File(context.cacheDir, "short.wav").apply { writeBytes(URL(server.baseUrl() + "files/audio.wav?seconds=1&hz=200").readBytes()) }
        withScreen { scenario, screen ->
            change(scenario, screen, file)
            val message = context.getString(R.string.voice_changer_error_generic_message)
            assertTrue(TestApp.idleUntil { shows(screen.requireActivity().window.decorView, message) })
            assertNull(screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment"))
        }
    }

    private fun shows(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text || (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    @Test
    fun aVoiceAloneCannotBeChanged() {
        TestApp.signIn(server)
        withScreen { _, screen ->
            pickFirstVoice(screen)
            assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.voiceClearIv).visibility)
            assertFalse(screen.requireView().findViewById<View>(R.id.btnChange).isEnabled)
        }
    }
}
