package com.daltarel.freepik.features.musicGenerator.presentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.google.android.material.switchmaterial.SwitchMaterial
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.AudioGeneratorResultFragment
import unnamed.AudioGeneratorResultViewModel
import unnamed.Creation
import unnamed.FramePickerModal
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import unnamed.MusicGeneratorFragment
import unnamed.MusicGeneratorOptionsFragment
import unnamed.MusicGeneratorViewModel
import unnamed.OutputFormat
import unnamed.ShareMediaSheet

/** The music tool as the Create tab's tool 25 opens it. */
@RunWith(AppTestRunner::class)
class MusicGeneratorTest {
    private lateinit var server: StubServer
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before fun start() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun stop() = TestApp.stopServer(server)

    /** Opens the tool and waits for its models; [f] gets the screen. */
    private fun withScreen(f: (MusicGeneratorFragment) -> Unit) {
        val intent = Intent(context, MusicGeneratorActivity::class.java).putExtra("freepik:music_recreate", null as Parcelable?)
        ActivityScenario.launch<MusicGeneratorActivity>(intent).use { scenario ->
            var screen: MusicGeneratorFragment? = null
            scenario.onActivity { screen = it.supportFragmentManager.fragments.first() as MusicGeneratorFragment }
            assertTrue(TestApp.idleUntil { screen!!.requireView().findViewById<View>(R.id.aiModelBtn).isEnabled })
            f(screen!!)
        }
    }

    /** Types [prompt], taps Generate and waits for the result sheet to show the finished song. */
    private fun generate(screen: MusicGeneratorFragment, prompt: String): AudioGeneratorResultFragment {
        val view = screen.requireView()
        view.findViewById<EditText>(R.id.promptEt).setText(prompt)
        assertTrue(TestApp.idleUntil { view.findViewById<View>(R.id.btnGenerate).isEnabled })
        view.findViewById<View>(R.id.btnGenerate).performClick()
        var result: AudioGeneratorResultFragment? = null
        assertTrue(TestApp.idleUntil {
            result = screen.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment?
            result?.view?.findViewById<View>(R.id.shareButton)?.visibility == View.VISIBLE
        })
        return result!!
    }

    /** The finished song as the result sheet read it from the server. */
    private fun song(result: AudioGeneratorResultFragment): Creation =
        ViewModelProvider(result)[AudioGeneratorResultViewModel::class.java].generations.value.single().creation!!

    /** Taps the row of [list] whose title reads [title]. */
    private fun tapRow(list: RecyclerView, title: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.titleTv)?.text == title }.performClick()

    @Test
    fun aPromptBecomesASongToShare() = withScreen { screen ->
        val result = generate(screen, "A calm piano tune for a rainy morning")
        // The finished song can be shared from its result sheet.
        result.requireView().findViewById<View>(R.id.shareButton).performClick()
        assertTrue(TestApp.idleUntil { result.childFragmentManager.findFragmentByTag("ShareMediaSheet") is ShareMediaSheet })
    }

    @Test
    fun theOptionsSetTheLengthAndFormatOfTheSong() = withScreen { screen ->
        // The first model (ElevenLabs Music) takes a length, instrumental mode and a file format.
        screen.requireView().findViewById<View>(R.id.settingButton).performClick()
        var sheet: MusicGeneratorOptionsFragment? = null
        assertTrue(TestApp.idleUntil {
            sheet = screen.childFragmentManager.findFragmentByTag("MusicGeneratorOptionsFragment") as MusicGeneratorOptionsFragment?
            sheet?.view != null
        })
        val options = sheet!!.requireView()
        options.findViewById<View>(R.id.durationRow).performClick()
        var durations: RecyclerView? = null
        assertTrue(TestApp.idleUntil {
            durations = sheet!!.childFragmentManager.findFragmentByTag("DurationPickerFragment")?.view?.findViewById(R.id.recyclerView)
            (durations?.childCount ?: 0) > 1
        })
        tapRow(durations!!, context.getString(R.string.conversation_video_duration_value, "10"))
        assertTrue(TestApp.idleUntil {
            options.findViewById<TextView>(R.id.durationValueTv).text == context.getString(R.string.music_generator_seconds_format, 10)
        })
        options.findViewById<SwitchMaterial>(R.id.instrumentalSwitch).apply { isPressed = true; performClick(); isPressed = false }
        options.findViewById<View>(R.id.outputFormatRow).performClick()
        var formats: RecyclerView? = null
        assertTrue(TestApp.idleUntil {
            formats = sheet!!.childFragmentManager.findFragmentByTag("MusicOutputFormatModalFragment")?.view?.findViewById(R.id.formatsRv)
            (formats?.childCount ?: 0) > 2
        })
        tapRow(formats!!, OutputFormat.WAV.label())
        assertTrue(TestApp.idleUntil { options.findViewById<TextView>(R.id.outputFormatValueTv).text == OutputFormat.WAV.label() })
        assertTrue(ViewModelProvider(screen)[MusicGeneratorViewModel::class.java].uiStateFlow.value.instrumental)
        sheet!!.dismiss()
        val song = song(generate(screen, "Drums and bass for a chase scene"))
        assertEquals(10f, song.duration)
        assertEquals(OutputFormat.WAV.key(), song.audioOutputFormat)
    }

    @Test
    fun aCoverPictureAndTheLongModeGoWithTheSong() = withScreen { screen ->
        // Lyria takes a cover picture; its long mode is the Pro model.
        screen.requireView().findViewById<View>(R.id.aiModelBtn).performClick()
        var models: RecyclerView? = null
        assertTrue(TestApp.idleUntil {
            models = screen.childFragmentManager.findFragmentByTag("MusicModelSelectorFragment")?.view as RecyclerView?
            (models?.childCount ?: 0) > 1
        })
        models!!.getChildAt(1).performClick()
        assertTrue(TestApp.idleUntil { screen.requireView().findViewById<View>(R.id.addImageBtn).visibility == View.VISIBLE })
        val cover = File(context.cacheDir, "cover.png").apply { writeBytes(URL(server.baseUrl() + "files/image.png?w=64&h=64").readBytes()) }
        screen.requireView().findViewById<View>(R.id.addImageBtn).performClick()
        var picker: FramePickerModal? = null
        assertTrue(TestApp.idleUntil { picker = screen.childFragmentManager.findFragmentByTag("FramePickerModalFragment") as FramePickerModal?; picker != null })
        picker!!.onSelectionChanged!!(listOf(ImageMetadata(Uri.fromFile(cover), Uri.fromFile(cover))))
        picker!!.dismiss()
        assertTrue(TestApp.idleUntil { screen.requireView().findViewById<View>(R.id.referenceImagesRow).visibility == View.VISIBLE })
        screen.requireView().findViewById<View>(R.id.settingButton).performClick()
        var sheet: MusicGeneratorOptionsFragment? = null
        assertTrue(TestApp.idleUntil {
            sheet = screen.childFragmentManager.findFragmentByTag("MusicGeneratorOptionsFragment") as MusicGeneratorOptionsFragment?
            sheet?.view != null
        })
        sheet!!.requireView().findViewById<View>(R.id.durationModeLongCard).performClick()
        sheet!!.dismiss()
        val song = song(generate(screen, "A folk song about the sea"))
        assertEquals("google-lyria-3-pro", song.mode)
        assertEquals(listOf(Base64.encodeToString(cover.readBytes(), Base64.NO_WRAP)), song.audioReferenceImages)
    }
}
