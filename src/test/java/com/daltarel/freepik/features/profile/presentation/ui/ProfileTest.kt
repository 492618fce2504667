package com.daltarel.freepik.features.profile.presentation.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.profile.presentation.model.MenuOptionView
import com.daltarel.freepik.features.profile.presentation.model.DownloadsMenuItemView
import com.daltarel.freepik.features.profile.presentation.model.DeleteAccountView
import com.daltarel.freepik.features.profile.presentation.model.MenuSubscriptionView
import org.robolectric.Shadows.shadowOf
import com.daltarel.freepik.features.profile.presentation.model.MenuOptions
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.features.login.presentation.ui.LoginFragment
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity
import com.daltarel.freepik.features.login.presentation.ui.SessionActivityViewModel
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import stubs.server.StubServer

/** The profile screen the host's profile item opens: the user, the account menu, logging out. */
@RunWith(AppTestRunner::class)
class ProfileTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() {
            // firebase-sessions sends to a service Robolectric binds with no binder: its thread's NPE would end the run.
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t: $e") }
            server = TestApp.startServer()
        }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Before
    fun signIn() = TestApp.signIn(server)

    private fun openProfile(): ProfileActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, Intent(context, ProfileActivity::class.java)).setup().get()
        TestApp.idleUntil { activity.findViewById<TextView>(R.id.userEmailTv)?.text?.isNotEmpty() == true && logoutRow(activity) >= 0 }
        return activity
    }

    /** The profile list (looked up in the profile's own view: other screens may show lists of their own). */
    private fun list(activity: ProfileActivity) =
        activity.supportFragmentManager.findFragmentByTag("ProfileFragment")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    private fun menu(activity: ProfileActivity) = list(activity).adapter as CompositeAdapter

    private fun logoutRow(activity: ProfileActivity) = menu(activity).currentList.indexOfFirst { it is MenuOptionView && it.id == MenuOptions.LOGOUT }

    private fun clickRow(activity: ProfileActivity, row: Int) {
        val list = list(activity)
        list.scrollToPosition(row)
        TestApp.idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun showsTheSignedInUserAndTheAccountMenu() {
        val activity = openProfile()
        assertEquals("Ana Tester", activity.findViewById<TextView>(R.id.userNameTv).text.toString())
        assertEquals("ana@example.com", activity.findViewById<TextView>(R.id.userEmailTv).text.toString())
        assertTrue(menu(activity).currentList.any { it is MenuOptionView && it.id == MenuOptions.SETTINGS })
    }

    @Test
    fun logOutFromTheMenuEndsTheSessionAndClosesTheProfile() {
        val activity = openProfile()
        clickRow(activity, logoutRow(activity))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTheAppStartsForAVisitor()
    }

    @Test
    fun aSessionEndedElsewhereClosesTheProfileAndSignsOut() {
        server.endSessionsOf("ana@example.com")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, Intent(context, ProfileActivity::class.java)).setup().get()
        TestApp.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTheAppStartsForAVisitor()
    }

    @Test
    fun aUserWhoLogsOutIsAskedToLogInWhenBackInTheHost() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val hostController = Robolectric.buildActivity(com.daltarel.freepik.features.host.presentation.ui.MainActivity::class.java,
            com.daltarel.freepik.features.host.presentation.ui.MainActivity.IntentFactory.createIntent(context)).setup()
        val host = hostController.get()
        var entry: android.view.View? = null
        TestApp.idleUntil { entry = host.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.navigation_profile)?.actionView; entry != null }
        entry!!.performClick()
        val profileIntent = shadowOf(host).nextStartedActivity
        hostController.pause().stop()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, profileIntent).setup().get()
        TestApp.idleUntil { logoutRow(profile) >= 0 }
        clickRow(profile, logoutRow(profile))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idleUntil { profile.isFinishing }
        // Back in the host, its screen guard sends the logged-out user to the log-in screen.
        hostController.restart()
        val prompt = shadowOf(host).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, prompt?.component?.className)
        assertTrue(host.isFinishing)
        assertTheAppStartsForAVisitor(prompt)
    }

    /** The launcher (or the given intent) opens on the log-in screen, as for a visitor. */
    private fun assertTheAppStartsForAVisitor(launch: Intent? = null) {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<SessionActivity>(launch ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            var state: SessionActivityViewModel.UiState? = null
            TestApp.idleUntil { scenario.onActivity { state = it.viewModel.uiState.value }; state!!.sessionCheckCompleted }
            assertFalse(state!!.isUserLogged || state!!.noConnectionVisible)
            scenario.onActivity { a -> assertTrue(a.supportFragmentManager.fragments.any { it is LoginFragment }) }
        }
    }

    @Test
    fun theDownloadsRowOpensTheWebAccountPage() {
        val activity = openProfile()
        clickRow(activity, menu(activity).currentList.indexOfFirst { it is DownloadsMenuItemView })
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("/user/downloads", page.data?.path)
    }

    /** Taps the delete-account row, confirms, and waits for the profile to close. */
    private fun deleteAccount(activity: ProfileActivity) {
        val row = menu(activity).currentList.indexOfFirst { it is DeleteAccountView }
        clickRow(activity, row)
        list(activity).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.deleteAccountTv).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deletingTheAccountAfterConfirmingEndsTheSessionAndTheAccount() {
        TestApp.signIn(server, "ben@example.com", "letmein-please")
        deleteAccount(openProfile())
        assertTheAppStartsForAVisitor()
        val logIn = runCatching { TestApp.signIn(server, "ben@example.com", "letmein-please") }
        assertTrue(logIn.exceptionOrNull()?.message.orEmpty().startsWith("log-in failed"))
    }

    @Test
    fun aRefusedDeletionIsToldAndStillEndsTheSession() {
        server.setSubscribed("cara@example.com", true) // the service refuses to delete an account with a subscription
        TestApp.signIn(server, "cara@example.com", "cara-pass-1")
        val activity = openProfile()
        deleteAccount(activity)
        val root = activity.supportFragmentManager.findFragmentByTag("ProfileFragment")!!.requireView().rootView
        var told: String? = null
        TestApp.idleUntil { told = root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString(); told != null }
        assertEquals(activity.getString(R.string.generic_error_message), told)
        assertTheAppStartsForAVisitor()
        TestApp.signIn(server, "cara@example.com", "cara-pass-1") // the account is still there
    }

    @Test
    fun theSubscriptionRowOfAFreeUserOpensThePlans() {
        val activity = openProfile()
        clickRow(activity, menu(activity).currentList.indexOfFirst { it is MenuSubscriptionView })
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("/pricing", page.data?.path)
    }
}
