package com.daltarel.freepik.features.login.presentation.ui

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.FreepikApplication
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import unnamed.FragmentBasicLoginBinding
import unnamed.LoginErrorFragment
import unnamed.TwoFactorAuthFragment
import unnamed.LoginBinding
import unnamed.SignUpFragment
import unnamed.SsoLoginFragment
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL

/** Logging in (email, company sign-in) and signing up, from the log-in screen the launcher shows. */
@RunWith(AppTestRunner::class)
class LoginTest {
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

    /** The log-in screen the launcher shows a visitor, once it is there. */
    private fun loginScreen(launcher: ActivityScenario<SessionActivity>): LoginFragment {
        var screen: LoginFragment? = null
        TestApp.idleUntil { launcher.onActivity { a -> screen = a.supportFragmentManager.fragments.firstOrNull { it is LoginFragment } as? LoginFragment }; screen?.binding != null }
        return screen!!
    }

    /** Opens the launcher's log-in screen, lets [use] act on it, opens the email form it starts and hands it to [then]. */
    private fun <T> emailFormFromLauncher(use: (LoginBinding) -> Unit, then: (ActivityScenario<SessionActivity>, BasicLoginSignUpHostActivity) -> T): T {
        val app = ApplicationProvider.getApplicationContext<FreepikApplication>()
        ActivityScenario.launch<SessionActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            val screen = loginScreen(scenario)
            use(screen.binding!!)
            screen.binding!!.loginActionView.performClick()
            var next: Intent? = null
            scenario.onActivity { a -> next = shadowOf(a).nextStartedActivity }
            assertEquals(BasicLoginSignUpHostActivity::class.java.name, next!!.component!!.className)
            return then(scenario, Robolectric.buildActivity(BasicLoginSignUpHostActivity::class.java, next).setup().get())
        }
    }

    /** The sheet the email form shows over itself (login error, second factor), once it is there. */
    private inline fun <reified F : Fragment> sheetOf(form: BasicLoginSignUpHostActivity): F? =
        form.supportFragmentManager.findFragmentByTag("LOG_IN")?.childFragmentManager?.fragments?.firstOrNull { it is F && it.view != null } as F?

    private fun errorText(form: BasicLoginSignUpHostActivity) = sheetOf<LoginErrorFragment>(form)?.binding?.loginErrorMessageTv?.text?.toString()

    private fun <T> logIn(email: String, password: String, then: (ActivityScenario<SessionActivity>, BasicLoginSignUpHostActivity) -> T): T = emailFormFromLauncher({}) { launcher, activity ->
        TestApp.idleUntil { activity.supportFragmentManager.findFragmentByTag("LOG_IN")?.view != null }
        val form = FragmentBasicLoginBinding.bind(activity.supportFragmentManager.findFragmentByTag("LOG_IN")!!.requireView())
        form.emailInputText.setText(email)
        form.passwordInputText.setText(password)
        form.loginButton.performClick()
        TestApp.idleUntil { activity.isFinishing || sheetOf<Fragment>(activity) != null }
        then(launcher, activity)
    }

    @Test
    fun logInWithEmailAndPasswordGoesOnToTheHost() = logIn("ana@example.com", "password123") { launcher, form ->
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        var next: Intent? = null
        launcher.onActivity { shadowOf(it).receiveResult(form.intent, Activity.RESULT_OK, null) }
        TestApp.idleUntil {
            launcher.onActivity { next = next ?: shadowOf(it).nextStartedActivity }
            next != null
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aWrongPasswordShowsTheServiceMessageAndKeepsTheForm() {
        val activity = logIn("ana@example.com", "wrong-password") { _, form -> form }
        assertEquals("The email or password is not correct", errorText(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aMalformedEmailIsCaughtBeforeAskingTheService() {
        val activity = logIn("ana.example.com", "password123") { _, form -> form }
        assertEquals(activity.getString(R.string.login_invalid_credentials), errorText(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aBannedAccountSeesTheNoticeInsteadOfTheApp() {
        server.ban("cara@example.com", "repeated spam")
        val activity = logIn("cara@example.com", "cara-pass-1") { _, form -> form }
        assertEquals("This account has been suspended: repeated spam", errorText(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun forgotPasswordOpensTheRecoveryPage() = emailFormFromLauncher({}) { _, activity ->
        TestApp.idleUntil { activity.supportFragmentManager.findFragmentByTag("LOG_IN")?.view != null }
        FragmentBasicLoginBinding.bind(activity.supportFragmentManager.findFragmentByTag("LOG_IN")!!.requireView()).recoverPasswordTv.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://id.site.example/recover-password?client_id=site", page.dataString)
    }

    /** Logs in to an account with the emailed second factor; [use] gets the code sheet once its first pin is sent. */
    private fun twoFactorLogIn(email: String, password: String, use: (TwoFactorAuthFragment, BasicLoginSignUpHostActivity) -> Unit) =
        logIn(email, password.also { server.requireTwoFactor(email) }) { _, form ->
            val sheet = sheetOf<TwoFactorAuthFragment>(form)!!
            TestApp.idleUntil { server.emailedPinOf(email) != null && !sheet.viewModel.state.value.isLoading }
            use(sheet, form)
        }

    private fun enterCode(sheet: TwoFactorAuthFragment, form: Activity, pin: String) {
        pin.forEach { sheet.binding!!.codeInput.setText(it.toString()) }
        TestApp.idleUntil { sheet.binding!!.verifyButton.isEnabled }
        sheet.binding!!.verifyButton.performClick()
        TestApp.idleUntil { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    @Test
    fun theEmailedCodeFinishesATwoFactorLogIn() = twoFactorLogIn("ben@example.com", "letmein-please") { sheet, form ->
        assertEquals("ben@example.com", sheet.binding!!.emailTv.text.toString())
        enterCode(sheet, form, server.emailedPinOf("ben@example.com")!!)
        assertEquals(null, server.emailedPinOf("ben@example.com")) // the pin was traded for the session
    }

    @Test
    fun aNewCodeCanBeAskedForOnceTheCountdownEnds() = twoFactorLogIn("ben@example.com", "letmein-please") { sheet, form ->
        val first = server.emailedPinOf("ben@example.com")
        assertFalse(sheet.binding!!.resendTv.isEnabled) // a minute to wait
        TestApp.idleUntil { sheet.binding!!.resendTv.isEnabled }
        sheet.binding!!.resendTv.performClick()
        TestApp.idleUntil { server.emailedPinOf("ben@example.com") != first && !sheet.viewModel.state.value.isLoading }
        enterCode(sheet, form, server.emailedPinOf("ben@example.com")!!)
    }

    @Test
    fun aWrongCodeIsToldAndKeepsTheSheetOpen() = twoFactorLogIn("ben@example.com", "letmein-please") { sheet, form ->
        val wrong = if (server.emailedPinOf("ben@example.com") == "000000") "111111" else "000000"
        wrong.forEach { sheet.binding!!.codeInput.setText(it.toString()) }
        TestApp.idleUntil { sheet.binding!!.verifyButton.isEnabled }
        sheet.binding!!.verifyButton.performClick()
        var told: String? = null
        TestApp.idleUntil { told = told ?: sheet.binding!!.root.rootView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString(); told != null }
        assertEquals(form.getString(R.string.twofa_code_incorrect), told)
        assertFalse(form.isFinishing)
    }

    private fun signUp(email: String, password: String, confirm: String = password): BasicLoginSignUpHostActivity {
        val activity = emailFormFromLauncher({ screen ->
            screen.loginTextView.performClick() // to sign-up mode
            screen.checkBox.isChecked = true // newsletter wanted
        }) { _, form -> form }
        TestApp.idleUntil { (activity.supportFragmentManager.findFragmentByTag("SIGN_UP") as? SignUpFragment)?.binding != null }
        val form = (activity.supportFragmentManager.findFragmentByTag("SIGN_UP") as SignUpFragment).binding!!
        assertTrue(form.allowNewsletterCb.isChecked)
        form.emailInputText.setText(email)
        form.passwordInputText.setText(password)
        form.confirmPasswordInputText.setText(confirm)
        TestApp.idleUntil { form.signUpButton.isEnabled }
        form.signUpButton.performClick()
        TestApp.idleUntil { activity.isFinishing || ShadowToast.getLatestToast() != null || form.confirmPasswordTextField.error != null }
        return activity
    }

    @Test
    fun signUpWithTheNewsletterCreatesTheAccount() {
        val activity = signUp("dan@example.com", "secret-pass-1")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(true, server.newsletterOf("dan@example.com"))
    }

    @Test
    fun aSignUpWhosePasswordsDifferIsToldOnTheFormAndSendsNothing() {
        val activity = signUp("eve@example.com", "secret-pass-1", confirm = "secret-pass-2")
        val form = (activity.supportFragmentManager.findFragmentByTag("SIGN_UP") as SignUpFragment).binding!!
        assertEquals("Passwords do not match", form.confirmPasswordTextField.error?.toString())
        assertFalse(activity.isFinishing)
        assertEquals(null, server.newsletterOf("eve@example.com")) // no account: the sign-up was never sent
    }

    @Test
    fun signingUpWithARegisteredEmailShowsTheServiceMessage() {
        val activity = signUp("ben@example.com", "another-pass-1")
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    /**
     * Google: the server client id comes only from the native key library, which is absent here, so the app's own
     * check refuses the sign-in before any account is asked for; the user is told and stays a visitor.
     */
    @Test
    fun googleSignInWithoutTheKeyLibraryIsRefusedAndTold() {
        val app = ApplicationProvider.getApplicationContext<FreepikApplication>()
        ActivityScenario.launch<SessionActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { launcher ->
            val screen = loginScreen(launcher)
            screen.binding!!.signInGoogleButton.performClick()
            TestApp.idleUntil { screen.viewModel.state.value.loginSuccess != null }
            assertEquals(false, screen.viewModel.state.value.loginSuccess)
            assertEquals("Google authentication failed. Please try again.", ShadowToast.getTextOfLatestToast())
            assertTrue(screen.binding!!.signInGoogleButton.isEnabled)
            launcher.onActivity { assertEquals(null, shadowOf(it).nextStartedActivity) }
        }
    }

    /** The company sign-in form the log-in screen opens in its place. */
    private fun companyForm(launcher: ActivityScenario<SessionActivity>): SsoLoginFragment {
        loginScreen(launcher).binding!!.ssoActionView.performClick()
        var sso: SsoLoginFragment? = null
        TestApp.idleUntil { launcher.onActivity { a -> sso = a.supportFragmentManager.fragments.firstOrNull { it is SsoLoginFragment } as? SsoLoginFragment }; sso?.binding != null }
        return sso!!
    }

    @Test
    fun anEmailWithoutCompanySignInIsToldOnTheForm() {
        val app = ApplicationProvider.getApplicationContext<FreepikApplication>()
        ActivityScenario.launch<SessionActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { launcher ->
            val sso = companyForm(launcher)
            sso.binding!!.emailInputText.setText("nobody@example.com")
            sso.binding!!.continueButton.performClick()
            TestApp.idleUntil { sso.binding!!.emailTextField.error != null }
            assertEquals("No single sign-on is set up for this email", sso.binding!!.emailTextField.error.toString())
        }
    }

    @Test
    fun companySignInTradesThePageCodeForASession() {
        val app = ApplicationProvider.getApplicationContext<FreepikApplication>()
        ActivityScenario.launch<SessionActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { launcher ->
            val sso = companyForm(launcher)
            sso.binding!!.emailInputText.setText("ana@example.com")
            sso.binding!!.continueButton.performClick()
            var web: Intent? = null
            TestApp.idleUntil { launcher.onActivity { web = web ?: shadowOf(it).nextStartedActivity }; web != null }
            assertEquals(SsoAuthWebViewActivity::class.java.name, web!!.component!!.className)
            // The company page signs the user in and sends the browser on to the app's callback.
            val page = URL(web!!.getStringExtra("extra_auth_uri")).openConnection() as HttpURLConnection
            page.instanceFollowRedirects = false
            val callback = page.getHeaderField("Location")
            val webActivity = Robolectric.buildActivity(SsoAuthWebViewActivity::class.java, web).setup().get()
            assertTrue(webActivity.handleOAuthCallback(Uri.parse(callback)))
            TestApp.idleUntil { webActivity.isFinishing }
            assertEquals(Activity.RESULT_FIRST_USER, shadowOf(webActivity).resultCode)
            // Back on the log-in screen the company form has closed.
            launcher.onActivity { shadowOf(it).receiveResult(web, Activity.RESULT_FIRST_USER, null) }
            TestApp.idleUntil { var open = true; launcher.onActivity { a -> open = a.supportFragmentManager.fragments.any { it is SsoLoginFragment } }; !open }
            launcher.onActivity { a -> assertTrue(a.supportFragmentManager.fragments.none { it is SsoLoginFragment }) }
        }
    }
}
