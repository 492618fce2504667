package com.daltarel.freepik.features.musicGenerator.presentation.ui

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.AudioGeneratorResultFragment
import unnamed.MusicGeneratorFragment
import unnamed.ShareMediaSheet

/** The music tool as the Create tab's tool 25 opens it. */
@RunWith(AppTestRunner::class)
class MusicGeneratorTest {
    private lateinit var server: StubServer

    @Before fun start() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun stop() = TestApp.stopServer(server)

    @Test
    fun aPromptBecomesASongToShare() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, MusicGeneratorActivity::class.java).putExtra("freepik:music_recreate", null as Parcelable?)
        ActivityScenario.launch<MusicGeneratorActivity>(intent).use { scenario ->
            var screen: MusicGeneratorFragment? = null
            scenario.onActivity { screen = it.supportFragmentManager.fragments.first() as MusicGeneratorFragment }
            val view = screen!!.requireView()
            assertTrue(TestApp.idleUntil { view.findViewById<View>(R.id.aiModelBtn).isEnabled })
            view.findViewById<EditText>(R.id.promptEt).setText("A calm piano tune for a rainy morning")
            TestApp.idleUntil { view.findViewById<View>(R.id.btnGenerate).isEnabled }
            view.findViewById<View>(R.id.btnGenerate).performClick()
            var result: AudioGeneratorResultFragment? = null
            assertTrue(TestApp.idleUntil {
                result = screen!!.childFragmentManager.findFragmentByTag("AudioGeneratedModalFragment") as AudioGeneratorResultFragment?
                result?.view?.findViewById<View>(R.id.shareButton)?.visibility == View.VISIBLE
            })
            // The finished song can be shared from its result sheet.
            result!!.requireView().findViewById<View>(R.id.shareButton).performClick()
            assertTrue(TestApp.idleUntil { result!!.childFragmentManager.findFragmentByTag("ShareMediaSheet") is ShareMediaSheet })
        }
    }
}
