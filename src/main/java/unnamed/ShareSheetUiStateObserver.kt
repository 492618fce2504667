/*
 * Collects the view model's UI-state and toast flows while the fragment's view is at least
 * STARTED, and turns each share event into an activity launch. The event's destination picks the
 * path: one builds an intent from a prepared URI and a fixed package, two go through
 * shareToPackage, and the more-apps case opens a system chooser. repeatOnLifecycle cancels both
 * collectors when the view drops below STARTED and restarts them when it returns, so events are
 * handled only while the view is visible. The call suspends until the view lifecycle is destroyed,
 * so the caller must run it in its own coroutine.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.daltarel.freepik.R
import kotlinx.coroutines.launch

class ShareSheetUiStateObserver(private val fragment: ShareMediaBottomSheetDialogFragment) {
    suspend fun observeUiState() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collector gets its own launch because collect does not return while the flow is
            // active, so a single block would never reach the toast collector.
            launch {
                fragment.viewModel().uiState.flow.collect { event ->
                    val dest = event.destination
                    val uri = event.uri
                    // Destinations not listed here fall to the else branch and are ignored.
                    when (dest) {
                        ShareMediaUiState.ShareDestination.INSTAGRAM_STORIES -> {
                            // This destination starts its intent through startShareActivity rather
                            // than shareToPackage.
                            fragment.startShareActivity(
                                ShareMediaBottomSheetDialogFragment.createShareIntent(
                                    fragment.prepareShareUri(uri), "com.instagram.android"
                                )
                            )
                        }
                        ShareMediaUiState.ShareDestination.TIKTOK -> {
                            fragment.shareToPackage(uri, "com.zhiliaoapp.musically")
                        }
                        ShareMediaUiState.ShareDestination.YOUTUBE_SHORTS -> {
                            fragment.shareToPackage(uri, "com.google.android.youtube")
                        }
                        ShareMediaUiState.ShareDestination.MORE_APPS -> {
                            // A null package means the intent names no target app.
                            val finalIntent: Intent = ShareMediaBottomSheetDialogFragment.createShareIntent(fragment.prepareShareUri(uri), null)
                            val allSocialApps = listOf(
                                "com.facebook.katana" to "facebook",
                                "com.twitter.android" to "twitter",
                                "com.snapchat.android" to "snapchat",
                                "com.linkedin.android" to "linkedin",
                                "com.pinterest" to "pinterest",
                                "com.reddit.frontpage" to "reddit",
                                "com.whatsapp" to "whatsapp",
                                "com.telegram.messenger" to "telegram",
                                "com.discord" to "discord",
                                "org.telegram.messenger" to "telegram_alt"
                            )
                            val installedPackages = allSocialApps.filter { (packageName, _) ->
                                fragment.packageUtils.isPackageInstalled(packageName)
                            }
                            // The target names of the installed apps are read but not used.
                            for ((_, target) in installedPackages) {
                            }
                            // The chooser wraps the intent with the share title, so the user picks
                            // the receiving app each time.
                            fragment.startActivity(Intent.createChooser(finalIntent, fragment.getString(R.string.share)))
                        }
                        else -> Unit
                    }
                }
            }
            launch {
                fragment.viewModel().toastMessages.flow.collect { message ->
                    ToastUtils.show(fragment.requireContext(), 1, message)
                }
            }
        }
    }
}
