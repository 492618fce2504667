package com.daltarel.freepik.features.checkout.presentation.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.profile.presentation.model.MenuSubscriptionView
import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui.SfxGeneratorActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import unnamed.DependencyGraph
import unnamed.GeneratedComponentApplication
import unnamed.GoPremiumFragment
import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierCTVActivity
import java.io.File
import unnamed.VideoModifierCtvFragment
import unnamed.VideoTrimSheet

/**
 * The paywall and the plans. Billing answers unpaid: the store SDK holds no key here (the native key library is
 * absent), so it offers no plans and nothing can be bought; the native paywall flag is off. Only a test's own call
 * (StubServer.setSubscribed) gives a user a plan.
 */
@RunWith(AppTestRunner::class)
class SubscriptionsTest {
    companion object {
        // Started before the app, whose user service client takes the service base when it is made (the host's sync).
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = TestApp.startServer() }
        @AfterClass @JvmStatic fun stop() = TestApp.stopServer(server)
    }
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun thePaywallSendsAFreeUserToTheWebPricing() {
        TestApp.signIn(server)
        ActivityScenario.launch<SubscriptionsActivity>(SubscriptionsActivity.callingIntent(context)).use { scenario ->
            var opened: Intent? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { opened = opened ?: shadowOf(it).nextStartedActivity }
                opened != null
            })
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            assertEquals("https", opened!!.data!!.scheme)
        }
    }

    @Test
    fun theGoPremiumPromptOpensThePricing() {
        TestApp.signIn(server)
        ActivityScenario.launch<SfxGeneratorActivity>(Intent(context, SfxGeneratorActivity::class.java)).use { scenario ->
            var sheet: GoPremiumFragment? = null
            scenario.onActivity { a ->
                // As MoveCreationsFragment asks for a plan: the AI-tool prompt (type 3).
                sheet = GoPremiumFragment().apply { arguments = bundleOf("freepik:type" to 3, "freepik:screen" to "move") }
                sheet!!.show(a.supportFragmentManager, "GoPremiumFragment")
            }
            assertTrue(TestApp.idleUntil { sheet!!.view != null })
            val title = sheet!!.requireView().findViewById<TextView>(R.id.titleView).text.toString()
            assertEquals(context.getString(R.string.ai_tool_go_preimum_message), title)
            sheet!!.requireView().findViewById<View>(R.id.goToWebsiteLl).performClick()
            scenario.onActivity { assertEquals(Intent.ACTION_VIEW, shadowOf(it).nextStartedActivity?.action) }
        }
    }

    @Test
    fun thePostLogInPaywallWithNothingToBuyGoesOnToTheHost() {
        TestApp.signIn(server)
        // As SessionNavigationHandler opens it after a log-in: the store's plans decide whether it shows.
        val paywall = Robolectric.buildActivity(SubscriptionsActivity::class.java, SubscriptionsActivity.callingIntent(context, true)).setup().get()
        assertTrue(TestApp.idleUntil { paywall.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component?.className)
        assertTrue(paywall.supportFragmentManager.fragments.none { it is SubscriptionsPlansPagerFragment })
    }

    @Test
    fun aPlanBoughtOnTheWebIsSeenAndManagedOnTheWeb() {
        server.setSubscribed("cara@example.com", true) // the test's own call sets the purchase
        TestApp.signIn(server, "cara@example.com", "cara-pass-1")
        val wallets = ((context as GeneratedComponentApplication).generatedComponent() as DependencyGraph).walletRepositoryProvider.get()
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java)).use {
            // The host's resume sync stores the wallet, whose profile says the user has a subscription.
            assertTrue(TestApp.idleUntil { runBlocking { wallets.fetchFilters() }?.profile?.hasSubscriptions == true })
        }
        val paywall = Robolectric.buildActivity(SubscriptionsActivity::class.java, SubscriptionsActivity.callingIntent(context)).setup().get()
        // The app's own check finds the plan: the "subscribed on the web" dialog instead of the pricing.
        var dialog: AlertDialog? = null
        val title = context.getString(R.string.web_subscription_title)
        assertTrue(TestApp.idleUntil {
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog?.isShowing == true && dialog!!.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title
        })
        dialog!!.findViewById<View>(R.id.btnSecondary)!!.performClick() // visit the website
        assertEquals(Intent.ACTION_VIEW, shadowOf(paywall).nextStartedActivity.action)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun theHostsCreditsEntryTopsUpThroughThePricing() {
        TestApp.signIn(server)
        val host = Robolectric.buildActivity(MainActivity::class.java, MainActivity.IntentFactory.createIntent(context)).setup().get()
        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(TestApp.idleUntil { toolbar.menu.findItem(R.id.credits) != null })
        while (shadowOf(host).nextStartedActivity != null) Unit // what the host opened on its own
        // Credits come with a plan: with the native paywall flag off, the entry opens the web pricing.
        toolbar.menu.performIdentifierAction(R.id.credits, 0)
        assertEquals(Intent.ACTION_VIEW, shadowOf(host).nextStartedActivity?.action)
    }

    /** Ben (a plan, no credits) prices a 4 s edit in the video modifier and sends it: the modifier opens the plan change. */
    private fun openChangePlanFromTheVideoModifier(): ChangePlanActivity {
        server.setSubscribed("ben@example.com", true) // the test's own call sets the plan
        TestApp.signIn(server, "ben@example.com", "letmein-please")
        runBlocking { ((context as GeneratedComponentApplication).generatedComponent() as DependencyGraph).userInfoSyncUseCase().syncUserInfo() }
        val clip = Uri.fromFile(File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        val intent = Intent(context, VideoModifierCTVActivity::class.java).putExtra("freepik:video_reference", ImageMetadata(clip, clip, isVideo = true))
        var opened: Intent? = null
        ActivityScenario.launch<VideoModifierCTVActivity>(intent).use { scenario ->
            scenario.onActivity { a ->
                val f = a.supportFragmentManager.findFragmentByTag(VideoModifierCtvFragment::class.java.simpleName) as VideoModifierCtvFragment
                assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.let { it.models.isNotEmpty() && it.isUserPremium != null } })
                f.binding!!.trimBtn.performClick()
                assertTrue(TestApp.idleUntil { f.childFragmentManager.findFragmentByTag(VideoTrimSheet::class.java.simpleName)?.isResumed == true })
                val sheet = f.childFragmentManager.findFragmentByTag(VideoTrimSheet::class.java.simpleName) as VideoTrimSheet
                sheet.timelineView!!.apply { setVideoDuration(8000); setTrimWindow(4000) } // Robolectric decodes no video
                sheet.requireView().findViewById<View>(R.id.trimConfirmButton).performClick()
                assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.cost != null })
                f.binding!!.composer.promptEt.setText("make it snow")
                f.binding!!.composer.sendBtn.performClick()
                assertTrue(TestApp.idleUntil { shadowOf(a).peekNextStartedActivity() != null })
                opened = shadowOf(a).nextStartedActivity
            }
        }
        assertEquals(ChangePlanActivity::class.java.name, opened!!.component?.className)
        return Robolectric.buildActivity(ChangePlanActivity::class.java, opened).setup().get()
    }

    @Test
    fun aUserOutOfCreditsIsOfferedAPlanChangeThatTheStoreCannotFill() {
        val changePlan = openChangePlanFromTheVideoModifier()
        val screen = changePlan.supportFragmentManager.findFragmentByTag("ChangePlanFragment")!!
        // Billing answers unpaid: the store offers no plans to change to, so the screen shows its empty view.
        assertTrue(TestApp.idleUntil { screen.view?.findViewById<View>(R.id.emptyView)?.visibility == View.VISIBLE })
    }

    @Test
    fun thePlanChangeOpensThePlansComparisonAndItsUnlimitedPage() {
        val changePlan = openChangePlanFromTheVideoModifier()
        changePlan.binding.fab.performClick()
        val comparator = Robolectric.buildActivity(PlansComparatorActivity::class.java, shadowOf(changePlan).nextStartedActivity).setup().get()
        val toolbar = comparator.binding.content.toolbar
        val link = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is TextView && it.text.toString() == context.getString(R.string.get_unlimited) }
        link.performClick()
        assertEquals("https://www.plans.example/ai/unlimited/changes", shadowOf(comparator).nextStartedActivity.dataString)
    }

    @Test
    fun aWebSubscriberManagesThePlanOnTheAccountPage() {
        server.setSubscribed("cara@example.com", true) // the test's own call sets the purchase
        TestApp.signIn(server, "cara@example.com", "cara-pass-1")
        val host = Robolectric.buildActivity(MainActivity::class.java, MainActivity.IntentFactory.createIntent(context)).setup().get()
        val wallets = ((context as GeneratedComponentApplication).generatedComponent() as DependencyGraph).walletRepositoryProvider.get()
        // The host's resume sync stores the wallet, whose profile says the user has a subscription.
        assertTrue(TestApp.idleUntil { runBlocking { wallets.fetchFilters() }?.profile?.hasSubscriptions == true })
        // The profile, as the host's router opens it: its subscription row links the account's subscriptions page.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(host, ProfileActivity::class.java)).setup().get()
        val list = { profile.supportFragmentManager.findFragmentByTag("ProfileFragment")?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        val row = { (list()?.adapter as CompositeAdapter?)?.currentList?.indexOfFirst { it is MenuSubscriptionView && it.url.endsWith("/my_subscriptions") } ?: -1 }
        assertTrue(TestApp.idleUntil { row() >= 0 })
        list()!!.scrollToPosition(row())
        assertTrue(TestApp.idleUntil { list()!!.findViewHolderForAdapterPosition(row()) != null })
        list()!!.findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        // No store plan (billing answers unpaid), so the page opens in the app's web sheet rather than the store's.
        var web: WebView? = null
        assertTrue(TestApp.idleUntil {
            val sheet = profile.supportFragmentManager.findFragmentByTag("ProfileWebFragment")
                ?: profile.supportFragmentManager.findFragmentByTag("ProfileFragment")?.childFragmentManager?.findFragmentByTag("ProfileWebFragment")
            web = sheet?.view?.findViewById(R.id.webView)
            web != null
        })
        assertEquals("https://www.portal.example/profile/my_subscriptions", shadowOf(web!!).lastLoadedUrl)
        assertTrue(shadowOf(profile).nextStartedActivity == null)
    }
}
