/*
 * Starts the app's screens and outside pages. Most methods build an explicit intent with
 * string-keyed extras and call startActivity on the given context. Web pages open in a browser
 * custom tab, and sheets and fragments are added to a fragment manager. The paywall path asks the
 * PaywallConfigHelper whether the native subscriptions screen is enabled; otherwise it tracks a
 * web paywall event and opens the pricing URL from AppUtils. Methods that take a nullable context
 * start nothing when it is null, and the navigator keeps no mutable state.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity
import com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionActivity
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.daltarel.freepik.features.resources.presentation.ui.ResourceDetailsActivity
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity
import timber.log.Timber

class AppNavigator(
    private val fragmentManager: FragmentManager,
    private val premiumStatus: PaywallConfigHelper,
    private val webUrlProvider: AppUtils,
    private val paywallTracker: EventsController,
) {

    /** The fragment manager sheets opened through this navigator are added to. */
    val host: FragmentManager get() = fragmentManager

    /**
     * Show a BottomSheet in a safe way avoiding the errors when the BottomSheet can't be display
     **/
    fun showDialogSafely(dialog: BaseBottomSheetDialogFragment, fragmentManager: FragmentManager, tag: String?) {
        // A non-null tag that is already registered means the sheet is showing, so nothing is
        // added; with a null tag this check is skipped and a new sheet is added on each call.
        if (tag != null && fragmentManager.findFragmentByTag(tag) != null) return
        try {
            // Before onSaveInstanceState the normal show path is used; once state is saved a
            // regular commit would throw, so the sheet is added with commitAllowingStateLoss, and
            // that add may be lost if the activity is later restored.
            if (!fragmentManager.isStateSaved) {
                dialog.show(fragmentManager, tag)
            } else {
                val transaction = fragmentManager.beginTransaction()
                transaction.add(dialog, tag).commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            // If either path still throws IllegalStateException, the add is posted to the main
            // looper and retried on a later pass, checking the tag again because another call may
            // have added the same sheet in the meantime.
            val runnable = Runnable {
                if (tag != null && fragmentManager.findFragmentByTag(tag) != null) return@Runnable
                val transaction = fragmentManager.beginTransaction()
                transaction.add(dialog, tag).commitAllowingStateLoss()
            }
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    fun openCustomTab(context: Context, url: String) {
        try {
            val customTabs = CustomTabsIntent.Builder().build()
            // The extra is put on the tab's intent before launchUrl, which is when the intent is
            // sent.
            customTabs.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            customTabs.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "ERROR: ${e.message}")
        } catch (e: SecurityException) {
            Timber.d(e, "ERROR: ${e.message}")
        }
    }

    /**
     * The native subscriptions screen opens when the config helper enables it; otherwise the web
     * pricing page opens with no reason.
     */
    fun openSubscriptionsOrPaywall(context: Context, manager: FragmentManager) {
        if (PaywallConfigHelper.isNativePaywallEnabled(premiumStatus)) {
            context.startActivity(SubscriptionsActivity.callingIntent(context))
        } else {
            openPaywall(context)
        }
    }

    fun openPaywall(context: Context, reason: String? = null) {
        // The reason goes into the pricing URL; the event is tracked before the tab opens, so it
        // is recorded even when openCustomTab fails and only logs.
        val url = webUrlProvider.buildPricingUrl(reason, null)
        paywallTracker.trackPaywall(PaywallSource.PAYWALL_WEB)
        openCustomTab(context, url)
    }

    /** Opens the host screen (its current tab), e.g. when the post-login paywall closes. */
    fun openMain(context: Context) {
        context.startActivity(MainActivity.IntentFactory.createIntent(context))
    }

    /**
     * Opens the history of the AI tools' results (the web tools' menu "history"): the host on its
     * projects tab, where the user's creations are listed.
     */
    fun openHistoryAiTool(context: Context) {
        context.startActivity(MainActivity.IntentFactory.createIntent(context, com.daltarel.freepik.R.id.navigation_projects))
    }

    fun openSubscriptionManagement(context: Context) {
        // The store's subscription page opens only when some installed app resolves the view
        // intent; otherwise the call does nothing.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    fun openAppSettings(context: Context?) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context?.packageName, null),
        )
        // NEW_TASK lets the settings page start from a non-activity context such as the
        // application; a null context starts nothing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun openLoginScreen(context: Context) {
        val intent = Intent(context, BasicLoginSignUpHostActivity::class.java).apply {
            // The cast selects the Parcelable overload of putExtra for the login mode; the
            // newsletter option stays allowed.
            putExtra("freepik:loginMode", LoginMode.LOG_IN as Parcelable)
            putExtra("freepik:disallowNewsletter", false)
        }
        context.startActivity(intent)
    }

    fun openActivityIfCurrent(
        activity: Activity,
        backHandler: OnBackPressedCallback?,
        targetClassName: String,
        activityClassName: String,
    ) {
        // When the current activity's class name equals targetClassName, activityClassName is
        // started with CLEAR_TOP and SINGLE_TOP, which removes the activities above an existing
        // instance of it and hands the intent to that instance instead of creating a new one. Any
        // other activity passes the press to backHandler, and a null handler does nothing.
        if (targetClassName == activity::class.java.name) {
            try {
                Intent(activity, Class.forName(activityClassName)).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }.let { activity.startActivity(it) }
            } catch (classNotFoundException: ClassNotFoundException) {
                // A class name that cannot be loaded finishes the current activity instead of
                // navigating.
                activity.finish()
            }
        } else {
            backHandler?.handleOnBackPressed()
        }
    }

    /**
     * Builds the intent without starting it, so the caller chooses how to launch it. The source
     * travels by its enum name, and sourceId and seed are added only when non-null, so an absent
     * value leaves no key in the extras.
     */
    fun buildCommunityCreationDetailIntent(
        context: Context,
        source: CreationSource,
        creation: CreationView,
        sourceId: Int?,
        seed: Long?,
    ): Intent =
        Intent(
            context,
            CommunityCreationDetailActivity::class.java,
        ).apply {
            putExtra("freepik:source", source.name)
            putExtra("freepik:creation", creation)
            sourceId?.let {
                putExtra("freepik:source_id", it)
            }
            seed?.let {
                putExtra("freepik:seed", it)
            }
        }

    fun openCollectionDetail(name: String, id: Int, context: Context?, type: String) {
        // A null context starts nothing; the collection type travels as a plain string under the
        // same type key that author profiles use.
        context?.run {
            val intent =
                Intent(this, CollectionDetailActivity::class.java).apply {
                    putExtra("freepik:collectionId", id)
                    putExtra("freepik:collectionName", name)
                    putExtra("freepik:type", type)
                }
            startActivity(intent)
        }
    }

    fun openPhotoAuthorProfile(context: Context?, id: Int, name: String, avatar: String = "") {
        // Fixes the type extra to photo; the other fields pass straight to openAuthorProfile.
        openAuthorProfile(context, id = id, name = name, avatar = avatar, type = "photo")
    }

    fun openAuthorProfile(context: Context?, id: Int, name: String, avatar: String, type: String?) {
        context?.run {
            val intent =
                Intent(this, AuthorsActivity::class.java).apply {
                    putExtra(freepikAuthorId, id)
                    putExtra(freepikAuthorName, name)
                    putExtra(freepikAuthorAvatar, avatar)
                    putExtra("freepik:type", type)
                }
            startActivity(intent)
        }
    }

    fun openPublicCollection(context: Context?, id: Int, name: String) {
        context?.run {
            val intent =
                Intent(this, PublicCollectionActivity::class.java).apply {
                    // These keys use the package-style prefix, unlike the collection keys given to
                    // the collection detail screen.
                    putExtra("com.daltarel.freepik.collectionId", id)
                    putExtra("com.daltarel.freepik.collectionName", name)
                }
            startActivity(intent)
        }
    }

    fun openResourceDetails(
        context: Context,
        id: Int,
        previewWidth: Int,
        previewHeight: Int,
        bundle: Bundle?,
        originalScreenName: String?,
        previousScreenName: String?,
        previewUrl: String,
        access: ResourceContentAccess? = null,
    ) {
        // bundle is passed to startActivity as its options argument; null leaves the default
        // launch.
        context.startActivity(
            Intent(context, ResourceDetailsActivity::class.java).apply {
                putExtra("freepik:resourceId", id)
                putExtra("freepik:previewWidth", previewWidth)
                putExtra("freepik:previewHeight", previewHeight)
                putExtra("freepik:originalScreenName", originalScreenName)
                putExtra("freepik:previousScreenName", previousScreenName)
                putExtra("freepik:previewUrl", previewUrl)
                // The access extra is added only when given, cast to pick the Parcelable overload.
                access?.let { putExtra("freepik:contentAccess", it as Parcelable) }
            },
            bundle,
        )
    }

    /**
     * Starts the same details screen with only the id and the screen names, sending the name
     * parameter as originalScreenName; the preview size and URL extras are left out.
     */
    fun openResourceDetailsByName(name: String, id: Int, context: Context?, previousScreenName: String?) {
        context?.run {
            val intent =
                Intent(this, ResourceDetailsActivity::class.java).apply {
                    putExtra("freepik:resourceId", id)
                    putExtra("freepik:originalScreenName", name)
                    putExtra("freepik:previousScreenName", previousScreenName)
                }
            startActivity(intent)
        }
    }

    /**
     * Every argument besides the context is optional and is passed unchanged to the activity's
     * IntentFactory, which builds the intent.
     */
    fun openImageEditor(
        context: Context,
        imageUrl: String? = null,
        title: String? = null,
        id: Long? = null,
        mode: String? = null,
        source: String? = null,
        loadingType: LoadingType? = null,
    ) =
        context.startActivity(ImageEditorActivity.IntentFactory.newIntent(context, imageUrl, title, id, mode, source, loadingType))

    /**
     * orderBy has no default, so every caller states it even when it is null; a null context
     * starts nothing.
     */
    fun openSearch(
        context: Context?,
        prompt: String? = null,
        filtersState: SearchFilters? = null,
        resourceType: IconType? = null,
        orderBy: String?,
    ) {
        context?.run {
            val intent = SearchActivity.Launcher.createIntent(this, prompt, resourceType, filtersState, orderBy)
            startActivity(intent)
        }
    }

    fun openTextToImage(
        context: Context?,
        prompt: String? = null,
        settings: UseCaseView? = null,
        isAgentMode: Boolean = false,
    ) {
        context?.run {
            val intent = TextToImageActivity.createIntent(this, prompt, settings, isAgentMode)
            startActivity(intent)
        }
    }

    fun openVideoGenerator(
        context: Context,
        initialImageUri: Uri? = null,
        initialVideoUri: Uri? = null,
        settings: UseCaseView? = null,
        metadata: ImageMetadata? = null,
        isAgentMode: Boolean = false,
    ) =
        context.startActivity(
            VideoGeneratorActivity.IntentFactory.createIntent(
                context,
                initialImageUri,
                initialVideoUri,
                settings,
                metadata,
                isAgentMode,
            ),
        )

    /**
     * The image opens with the third and fourth intent arguments fixed to null and false; bundle
     * serves as the start options.
     */
    fun openFullScreenImage(
        context: Context,
        imageUrl: String,
        bundle: Bundle?,
        previousScreenName: String? = null,
    ) = context.startActivity(
        FullScreenImageActivity.createIntent(
            context,
            imageUrl,
            null,
            false,
            previousScreenName,
        ),
        bundle,
    )

    companion object {
        private const val freepikAuthorId = "freepik:authorId"
        private const val freepikAuthorName = "freepik:authorName"
        private const val freepikAuthorAvatar = "freepik:authorAvatar"

        /**
         * Adds [fragment] to [host] under [tag] unless a fragment with that tag is already there.
         * A dialog fragment is shown as a dialog; once state is saved the add is committed
         * allowing state loss.
         */
        fun showFragment(fragment: Fragment, host: FragmentManager, tag: String) {
            // Unlike showDialogSafely there is no retry on IllegalStateException. A fragment that
            // is not a DialogFragment, or any fragment once state is saved, is added through a
            // transaction with no container.
            if (host.findFragmentByTag(tag) != null) return
            if (fragment is DialogFragment && !host.isStateSaved) {
                fragment.show(host, tag)
            } else {
                host.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
            }
        }
    }
}
