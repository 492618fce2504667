package com.daltarel.freepik.features.voices.presentation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import androidx.fragment.app.Fragment
import stubs.server.StubServer
import android.os.Parcelable
import com.daltarel.freepik.features.voiceGenerator.presentation.ui.VoiceGeneratorActivity
import androidx.lifecycle.ViewModelProvider
import unnamed.AudioGeneratorResultFragment
import unnamed.AudioGeneratorResultViewModel
import unnamed.OptionsBottomSheetFragment
import unnamed.VoiceChangerFragment
import unnamed.VoiceGeneratorFragment
import unnamed.VoicesModalFragment

/** Own voices: made from a sample on the create-voice screen, spoken in a voice-over, deleted from the voices sheet. */
@RunWith(AppTestRunner::class)
class CreateVoiceTest {
    private lateinit var server: StubServer
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before fun start() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun stop() = TestApp.stopServer(server)

    /** Picks the first option of the sheet that [card] opens. */
    private fun pickFirst(screen: CreateVoiceActivity, card: Int) {
        screen.findViewById<View>(card).performClick()
        var list: RecyclerView? = null
        assertTrue(TestApp.idleUntil {
            list = (screen.supportFragmentManager.findFragmentByTag("OptionsBottomSheetFragment") as OptionsBottomSheetFragment?)?.optionsList()
            (list?.childCount ?: 0) > 0
        })
        list!!.getChildAt(0).performClick()
        TestApp.idleUntil { !list!!.isAttachedToWindow }
    }

    /** Picks a recorded sample (a file of the device) from the gallery box of the sample picker. */
    private fun pickFile(screen: CreateVoiceActivity, picker: Fragment) {
        val sample = File(context.cacheDir, "me.wav").apply { writeBytes(URL(server.baseUrl() + "files/audio.wav?seconds=3&hz=180").readBytes()) }
        picker.requireView().findViewById<View>(R.id.galleryBox).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(sample)))
    }

    /** Makes a voice named [name] through the create-voice screen, its sample added by [addSample] from the sample picker. */
    private fun createVoice(name: String, addSample: (CreateVoiceActivity, Fragment) -> Unit = ::pickFile) {
        ActivityScenario.launch<CreateVoiceActivity>(Intent(context, CreateVoiceActivity::class.java)).use { scenario ->
            var activity: CreateVoiceActivity? = null
            scenario.onActivity { activity = it }
            val screen = activity!!
            screen.findViewById<EditText>(R.id.nameEt).setText(name)
            pickFirst(screen, R.id.genderCard)
            assertTrue(TestApp.idleUntil { screen.viewModel.uiState.value.languages.isNotEmpty() })
            pickFirst(screen, R.id.languageCard)
            screen.findViewById<View>(R.id.uploadBtn).performClick()
            val picker = { screen.supportFragmentManager.findFragmentByTag("AudioReferencePickerModalFragment")?.view }
            assertTrue(TestApp.idleUntil { picker() != null })
            addSample(screen, screen.supportFragmentManager.findFragmentByTag("AudioReferencePickerModalFragment")!!)
            assertTrue(TestApp.idleUntil { screen.findViewById<View>(R.id.createBtn).isEnabled })
            screen.findViewById<View>(R.id.createBtn).performClick()
            assertTrue(TestApp.idleUntil { screen.isFinishing })
        }
    }

    @Test
    fun aSampleBecomesMyOwnVoice() {
        createVoice("Studio me")
        assertEquals(listOf("Studio me"), server.clonedVoiceNames("ana@example.com"))
    }

    @Test
    fun aSampleRecordedOnTheSpotBecomesMyOwnVoice() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // The microphone: a 220 Hz tone, one buffer every 20 ms.
        var n = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(20)
                for (i in 0 until size) a[offset + i] = (8000 * kotlin.math.sin(2 * Math.PI * 220 * n++ / 44_100)).toInt().toShort()
                return size
            }
        })
        try {
            createVoice("Recorded me") { _, picker ->
                picker.requireView().findViewById<View>(R.id.recordBox).performClick()
                val recorder = { picker.childFragmentManager.findFragmentByTag("AudioRecorderModalFragment")?.view }
                val shown = { id: Int -> recorder()?.findViewById<View>(id)?.visibility == View.VISIBLE }
                assertTrue(TestApp.idleUntil { shown(R.id.idleGroup) })
                recorder()!!.findViewById<View>(R.id.startBtn).performClick()
                // A three-second countdown, then the timer runs while the microphone records.
                assertTrue(TestApp.idleUntil { shown(R.id.countdownTv) && shown(R.id.recordingGroup) })
                assertTrue(TestApp.idleUntil { !shown(R.id.countdownTv) && recorder()!!.findViewById<android.widget.TextView>(R.id.timerTv).text == "0:01" })
                recorder()!!.findViewById<View>(R.id.stopBtn).performClick()
                assertTrue(TestApp.idleUntil { shown(R.id.previewGroup) })
                recorder()!!.findViewById<View>(R.id.useBtn).performClick()
            }
        } finally {
            ShadowAudioRecord.clearSource()
        }
        assertEquals(listOf("Recorded me"), server.clonedVoiceNames("ana@example.com"))
    }

    /** The microphone refused at the system prompt: the recorder stays idle, with no countdown and no recording. */
    @Test
    fun aRefusedMicrophoneStartsNoRecording() {
        ActivityScenario.launch<CreateVoiceActivity>(Intent(context, CreateVoiceActivity::class.java)).use { scenario ->
            var activity: CreateVoiceActivity? = null
            scenario.onActivity { activity = it }
            val screen = activity!!
            screen.findViewById<View>(R.id.uploadBtn).performClick()
            val picker = { screen.supportFragmentManager.findFragmentByTag("AudioReferencePickerModalFragment") }
            assertTrue(TestApp.idleUntil { picker()?.view != null })
            picker()!!.requireView().findViewById<View>(R.id.recordBox).performClick()
            val recorder = { picker()!!.childFragmentManager.findFragmentByTag("AudioRecorderModalFragment")?.view }
            val shown = { id: Int -> recorder()?.findViewById<View>(id)?.visibility == View.VISIBLE }
            assertTrue(TestApp.idleUntil { shown(R.id.idleGroup) })
            recorder()!!.findViewById<View>(R.id.startBtn).performClick()
            var request: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
            assertTrue(TestApp.idleUntil { request = shadowOf(screen).lastRequestedPermission; request != null })
            screen.onRequestPermissionsResult(request!!.requestCode, arrayOf(android.Manifest.permission.RECORD_AUDIO),
                intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
            TestApp.idleUntil(5) { shown(R.id.countdownTv) }
            assertFalse(shown(R.id.countdownTv))
            assertTrue(shown(R.id.idleGroup))
        }
    }

    /** Once the countdown starts, the recorder's sheet can no longer be dragged down; while idle it can. */
    @Test
    fun theRecorderSheetCannotBeDraggedAwayWhileRecording() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        ActivityScenario.launch<CreateVoiceActivity>(Intent(context, CreateVoiceActivity::class.java)).use { scenario ->
            var activity: CreateVoiceActivity? = null
            scenario.onActivity { activity = it }
            val screen = activity!!
            screen.findViewById<View>(R.id.uploadBtn).performClick()
            val picker = { screen.supportFragmentManager.findFragmentByTag("AudioReferencePickerModalFragment") }
            assertTrue(TestApp.idleUntil { picker()?.view != null })
            picker()!!.requireView().findViewById<View>(R.id.recordBox).performClick()
            val recorder = { picker()!!.childFragmentManager.findFragmentByTag("AudioRecorderModalFragment") as androidx.fragment.app.DialogFragment? }
            val shown = { id: Int -> recorder()?.view?.findViewById<View>(id)?.visibility == View.VISIBLE }
            val sheet = { com.google.android.material.bottomsheet.BottomSheetBehavior.from(recorder()!!.requireDialog().findViewById<View>(R.id.design_bottom_sheet)) }
            assertTrue(TestApp.idleUntil { shown(R.id.idleGroup) })
            assertTrue(sheet().isDraggable)
            recorder()!!.requireView().findViewById<View>(R.id.startBtn).performClick()
            assertTrue(TestApp.idleUntil { shown(R.id.countdownTv) })
            assertFalse(sheet().isDraggable)
        }
    }

    @Test
    fun anOwnVoiceCanBeDeleted() {
        createVoice("Short-lived")
        ActivityScenario.launch<VoiceChangerActivity>(Intent(context, VoiceChangerActivity::class.java)).use { scenario ->
            var screen: VoiceChangerFragment? = null
            scenario.onActivity { screen = it.supportFragmentManager.fragments.first() as VoiceChangerFragment }
            screen!!.requireView().findViewById<View>(R.id.voiceTile).performClick()
            var delete: View? = null
            assertTrue(TestApp.idleUntil {
                delete = screen!!.childFragmentManager.findFragmentByTag("VoicesModalFragment")?.view?.findViewById(R.id.deleteBtn)
                delete?.visibility == View.VISIBLE
            })
            delete!!.performClick()
            assertTrue(TestApp.idleUntil { server.clonedVoiceNames("ana@example.com").isEmpty() })
        }
    }

    @Test
    fun anOwnVoiceSpeaksAVoiceOver() {
        createVoice("Studio me")
        val intent = Intent(context, VoiceGeneratorActivity::class.java).putExtra("freepik:voice_recreate", null as Parcelable?)
        ActivityScenario.launch<VoiceGeneratorActivity>(intent).use { scenario ->
            var screen: VoiceGeneratorFragment? = null
            scenario.onActivity { screen = it.supportFragmentManager.findFragmentByTag("VoiceGeneratorFragment") as VoiceGeneratorFragment }
            val view = screen!!.requireView()
            assertTrue(TestApp.idleUntil { screen!!.viewModelState.uiState.value.selectedModel != null })
            view.findViewById<EditText>(R.id.scriptEt).setText("Hello from my own voice")
            // The voices sheet lists own voices first: speaker one is Ana's own voice, speaker two a library voice.
            for ((card, row) in listOf(R.id.speaker1Card to 0, R.id.speaker2Card to 1)) {
                view.findViewById<View>(card).performClick()
                var list: RecyclerView? = null
                assertTrue(TestApp.idleUntil {
                    list = (screen!!.childFragmentManager.findFragmentByTag("VoicesModalFragment") as VoicesModalFragment?)?.view?.findViewById(R.id.voicesRv)
                    (list?.childCount ?: 0) > row + 1
                })
                (0 until list!!.childCount).mapNotNull { list!!.getChildAt(it).findViewById<View>(R.id.voiceCard) }[row].performClick()
                TestApp.idleUntil { screen!!.childFragmentManager.findFragmentByTag("VoicesModalFragment") == null }
            }
            assertEquals("Studio me", screen!!.viewModelState.currentRequest().speaker1!!.name)
            view.findViewById<View>(R.id.btnGenerate).performClick()
            var url: String? = null
            assertTrue(TestApp.idleUntil {
                val result = screen!!.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment?
                url = result?.let { ViewModelProvider(it)[AudioGeneratorResultViewModel::class.java].generations.value.firstOrNull()?.media?.url }
                url != null
            })
            // Spoken at the own voice's pitch (measured from its sample), not a library voice's.
            assertTrue(url!!.contains("/files/voices/"))
        }
    }
}
