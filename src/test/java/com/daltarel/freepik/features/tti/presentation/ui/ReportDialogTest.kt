package com.daltarel.freepik.features.tti.presentation.ui

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Reporting a generated image from its detail page's menu: the reasons dialog and the confirmation. */
@RunWith(AppTestRunner::class)
class ReportDialogTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    /** Opens a creation of Ana's, taps "report" in its menu, lets [choose] act on the dialog and taps Report; the snackbar text after. */
    private fun report(choose: (AlertDialog) -> Unit): String? {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", server.creationIdentifiers("ana@example.com")[1])
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is CreationImageDetailFragment && it.isResumed } && ProjectsScreens.moreEntry(a, com.daltarel.freepik.R.id.report_item) }
                done
            })
            assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            choose(dialog)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // The dialog closes and the page confirms a sent report in the same turn of the main loop.
            assertTrue(TestApp.idleUntil { !dialog.isShowing })
            var text: String? = null
            scenario.onActivity { a -> text = a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
            return text
        }
    }

    @Test
    fun aReportWithAReasonIsConfirmed() {
        val text = report { it.listView.performItemClick(it.listView, 1, 1L) } // copyright
        assertEquals("Report sent", text)
    }

    @Test
    fun withoutAReasonNothingIsReported() = assertEquals(null, report { })

    /** The reasons dialog is open when the screen turns: the fragment manager makes the dialog again and it shows. */
    @Test
    fun theOpenDialogIsMadeAgainWhenTheScreenTurns() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", server.creationIdentifiers("ana@example.com")[1])
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is CreationImageDetailFragment && it.isResumed } && ProjectsScreens.moreEntry(a, com.daltarel.freepik.R.id.report_item) }
                done
            })
            assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
            scenario.recreate()
            assertTrue(TestApp.idleUntil {
                var shown = false
                scenario.onActivity { a ->
                    val all = generateSequence(a.supportFragmentManager.fragments.toList()) { l -> l.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }.flatten()
                    shown = all.any { it is ReportDialogFragment && it.dialog?.isShowing == true }
                }
                shown
            })
        }
    }
}
