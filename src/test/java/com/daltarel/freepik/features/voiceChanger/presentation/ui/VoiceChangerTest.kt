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
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import unnamed.AudioGeneratorResultFragment
import unnamed.AudioGeneratorResultViewModel
import unnamed.CreationView
import unnamed.FramePickerModal
import unnamed.GalleryType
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

    /** Taps the source tile and, in its sheet, the option labelled [label]. */
    private fun chooseSource(screen: VoiceChangerFragment, label: Int) {
        screen.requireView().findViewById<View>(R.id.sourceTile).performClick()
        var option: View? = null
        assertTrue(TestApp.idleUntil {
            option = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { find(it, context.getString(label)) }
            option != null
        })
        generateSequence(option) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun find(view: View, text: String): View? =
        view.takeIf { (it as? TextView)?.text?.toString() == text }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

    /** Picks [recording] (a file from the device's document picker) and the first voice, then taps Change. */
    private fun change(scenario: ActivityScenario<VoiceChangerActivity>, screen: VoiceChangerFragment, recording: File) {
        val view = screen.requireView()
        chooseSource(screen, R.string.voice_changer_source_audio)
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
            chooseSource(screen, R.string.voice_changer_source_audio)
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

    /** Chooses the video option and waits for the picker's history to list Ana's video [prompt]. */
    private fun videoPicker(screen: VoiceChangerFragment, prompt: String): Pair<FramePickerHistoryFragment, CreationView> {
        chooseSource(screen, R.string.voice_changer_source_video)
        var history: FramePickerHistoryFragment? = null
        var video: CreationView? = null
        assertTrue(TestApp.idleUntil {
            history = screen.childFragmentManager.findFragmentByTag("FramePickerModalFragment")?.childFragmentManager?.fragments
                ?.filterIsInstance<FramePickerHistoryFragment>()?.firstOrNull()
            video = history?.viewModel?.uiState?.value?.listAdapter?.filterIsInstance<CreationView>()?.firstOrNull { it.prompt == prompt }
            video != null
        })
        return history!! to video!!
    }

    /** A video of Ana's as the source: the service changes the voice of its sound track. */
    @Test
    fun aVideosSoundGetsAnotherVoice() {
        server.addVideoCreation("ana@example.com", "Holiday ideas", "Waves at night")
        TestApp.signIn(server)
        withScreen { _, screen ->
            val (history, video) = videoPicker(screen, "Waves at night")
            // Only videos are offered.
            assertTrue(history.viewModel.uiState.value.listAdapter.filterIsInstance<CreationView>().all { it.galleryType == GalleryType.Video })
            val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val at = history.viewModel.uiState.value.listAdapter.indexOf(video)
            list.scrollToPosition(at)
            assertTrue(TestApp.idleUntil { list.findViewHolderForAdapterPosition(at) != null })
            list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.imageResourceIv).performClick()
            assertTrue(TestApp.idleUntil { history.requireParentFragment().requireView().findViewById<View>(R.id.secondaryButton).isEnabled })
            history.requireParentFragment().requireView().findViewById<View>(R.id.secondaryButton).performClick()
            pickFirstVoice(screen)
            assertTrue(TestApp.idleUntil { screen.requireView().findViewById<View>(R.id.btnChange).isEnabled })
            screen.requireView().findViewById<View>(R.id.btnChange).performClick()
            var url: String? = null
            assertTrue(TestApp.idleUntil { url = resultUrl(screen); url != null })
            // The service got the video's 2 s sound track (a changed recording as long as it).
            assertEquals(URL(server.baseUrl() + "files/audio.wav?seconds=2").readBytes().size, URL(url!!).readBytes().size)
        }
    }

    /** Closing the video picker without a pick leaves the source empty. */
    @Test
    fun closingTheVideoPickerLeavesNoSource() {
        server.addVideoCreation("ana@example.com", "Holiday ideas", "Waves at night")
        TestApp.signIn(server)
        withScreen { _, screen ->
            val (history, _) = videoPicker(screen, "Waves at night")
            (history.requireParentFragment() as FramePickerModal).dismiss()
            assertTrue(TestApp.idleUntil { screen.childFragmentManager.findFragmentByTag("FramePickerModalFragment") == null })
            val view = screen.requireView()
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sourceLabelTv).visibility)
            assertEquals(View.GONE, view.findViewById<View>(R.id.sourceClearIv).visibility)
            assertFalse(view.findViewById<View>(R.id.sourceProgress).visibility == View.VISIBLE)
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
