/*
 * Renders the user's profile screen: header texts, a plan card and a RecyclerView of menu, link,
 * subscription and account items, all driven by ProfileViewModel's UiState. onViewCreated hands
 * several slices of that state to collectMapped, each slice updating its own part of the view,
 * then shows the shimmer and sends UiReady. Item clicks from the adapter's delegates either send
 * actions back to the view model (logout, restore purchases, delete account), open links through
 * profileState, or navigate to other screens. The binding exists only between onCreateView and
 * onDestroyView, and most render methods return early when it is null.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import com.daltarel.freepik.features.collections.presentation.ui.CollectionsLoginBridgeFragment
import com.daltarel.freepik.features.profile.presentation.model.MenuOptionView
import com.daltarel.freepik.features.profile.presentation.model.MenuOptions
import com.daltarel.freepik.features.profile.presentation.model.MenuSubscriptionView
import com.daltarel.freepik.features.profile.presentation.model.UserPlanInfoView
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

class ProfileFragment : InjectableFragmentBase() {

    internal val viewModel by viewModels<ProfileViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold on to a
     * destroyed view hierarchy.
     */
    private var binding: FragmentProfileBinding? = null

    /**
     * These lateinit fields must be assigned before they are read; reading one that is unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appUtils: AppUtils

    lateinit var eventsController: EventsController

    /** The profile's navigation holder: navigator (root), context, tracker, fragment manager (tertiary), launcher. */
    lateinit var profileState: ContentViewBinding

    lateinit var revenueCatUserManager: RevenueCatUserManager


    // Create adapter
    private val adapter = CompositeAdapter.Builder()
        .add(
            DividerDelegateAdapter()
        )
        .add(
            // The URL comes from the string resource urlId, not from the view itself.
            InfoLinkAdapterDelegate { openLink(getString(it.urlId)) }
        )
        .add(
            CompanyInfoFooterDelegate()
        )
        .add(
            MenuDelegateAdapter(::onMenuOptionClick)
        )
        .add(
            DeleteAccountAdapter(DeleteAccountListener { confirmDeleteAccount() })
        )
        .add(
            ProfileObserverDelegate { openLink(it.url) }
        )
        .add(
            SubscriptionMenuAdapter(::onSubscriptionClick)
        )
        .build()

    /**
     * The cast throws ClassCastException if profileState.root is not an AppNavigator; it is read
     * only inside click handlers.
     */
    private val navigator: AppNavigator get() = profileState.root as AppNavigator

    /**
     * Falls back to parentFragmentManager when tertiary is null or not a FragmentManager.
     */
    private val hostFragmentManager: FragmentManager
        get() = profileState.tertiary as? FragmentManager ?: parentFragmentManager

    /**
     * Inflates the profile layout and keeps its binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        val inflate = FragmentProfileBinding.inflate(inflater, container, false)
        this.binding = inflate
        return inflate.root
    }

    /**
     * Clears the fragment's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super, so renders arriving after the view is gone see null and return early.
        this.binding = null
    }

    /**
     * Dispatches the UiReady action to the [viewModel].
     */
    override fun onResume() {
        super.onResume()

        // On first display UiReady is sent twice, once at the end of onViewCreated and again here;
        // coming back from another activity sends it only from here.
        this.viewModel.onAction(ProfileViewModel.Action.UiReady)
    }

    /**
     * Configures the RecyclerView and adapter, then starts collecting the UI state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup RV
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        val uiState = this.viewModel.uiState

        // The skeleton, close-session and plan slices are collected with CREATED, the remaining
        // slices with STARTED.
        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            { s: ProfileViewModel.UiState -> s.showSkeleton },
            Lifecycle.State.CREATED,
            ::renderLoading
        )

        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            { s: ProfileViewModel.UiState -> s.closeSessionCompleted },
            Lifecycle.State.CREATED
        ) { closed ->
            // The session is over (logout or account deleted): the profile screen closes.
            if (closed) activity?.finish()
        }

        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            { s: ProfileViewModel.UiState -> s.userPlanInfoView },
            Lifecycle.State.CREATED,
            ::renderPlanInfo
        )

        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            { s: ProfileViewModel.UiState -> s.userInfoView },
            Lifecycle.State.STARTED
        ) { userInfo ->
            val b = binding ?: return@collectMapped
            // Missing user info, or a missing name or email, shows as empty text.
            b.userNameTv.text = userInfo?.name.orEmpty()
            b.userEmailTv.text = userInfo?.email.orEmpty()
        }

        // Each emitted menu list replaces the adapter's whole content; showLoading empties it
        // again.
        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            { s: ProfileViewModel.UiState -> s.menuOptions },
            Lifecycle.State.STARTED
        ) { adapter.submitList(it) }

        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            { s: ProfileViewModel.UiState -> s.restorePurchasesResult },
            Lifecycle.State.STARTED,
            ::renderRestoreResult
        )

        // Any non-null error shows the same generic snackbar; the error's own contents are never
        // displayed.
        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            { s: ProfileViewModel.UiState -> s.error },
            Lifecycle.State.STARTED
        ) { error -> if (error != null) showMessage(getString(R.string.generic_error_message)) }

        // The shimmer is shown before UiReady, so the empty list stays hidden until showSkeleton
        // becomes false.
        this.showLoading()
        this.viewModel.onAction(ProfileViewModel.Action.UiReady)
    }

    /**
     * Hides the main content and shows a shimmer loading state.
     */
    private fun showLoading() {
        // Clearing the list keeps stale items from appearing when the list becomes visible again.
        @Suppress("DEPRECATION")
        adapter.submitList(emptyList())

        // Hide the list, then show the shimmer
        val viewBinding = binding!!
        viewBinding.recyclerView.visibility = View.GONE

        val shimmerLayout = viewBinding.shimmerView
        shimmerLayout.startShimmer()
        shimmerLayout.visibility = View.VISIBLE
    }

    /** TRUE shows loading; FALSE stops the shimmer, hides it and shows the list; null does nothing. */
    private fun renderLoading(loading: Boolean?) {
        when (loading) {
            true -> showLoading()
            false -> {
                // After the view is destroyed, a false value changes nothing.
                val b = binding ?: return
                b.shimmerView.stopShimmer()
                b.shimmerView.visibility = View.GONE
                b.recyclerView.visibility = View.VISIBLE
            }
            null -> Unit
        }
    }

    private fun renderPlanInfo(planInfo: UserPlanInfoView?) {
        val b = binding ?: return
        // A null plan leaves the previous texts, visibility and click listener in place.
        if (planInfo == null) return
        b.planTitleTv.text = planInfo.planType
        b.planSubtitleTv.text = planInfo.description
        b.planButton.text = planInfo.button
        // The button is hidden when its title is null or empty, but its click listener is still
        // replaced.
        b.planButton.visibility = if (planInfo.button.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The listener reads navigator and hostFragmentManager when it is clicked, not when the
        // plan is rendered.
        b.planButton.setOnClickListener { navigator.openSubscriptionsOrPaywall(requireContext(), hostFragmentManager) }
    }

    /** A null outcome is ignored, so no snackbar is shown. */
    private fun renderRestoreResult(outcome: ProfileViewModel.Outcome?) {
        // Example: Outcome.Idle maps to restore_purchases_no_active, and an Error with any
        // contents maps to restore_purchases_error.
        val message = when (outcome) {
            null -> return
            ProfileViewModel.Outcome.Done -> R.string.restore_purchases_success
            ProfileViewModel.Outcome.Idle -> R.string.restore_purchases_no_active
            is ProfileViewModel.Outcome.Error -> R.string.restore_purchases_error
        }
        showMessage(getString(message))
    }

    private fun showMessage(message: String) {
        // No snackbar is shown once the view has been destroyed.
        val root = binding?.root ?: return
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun openLink(link: String) {
        // requireContext throws if the fragment is no longer attached.
        profileState.openLink(requireContext(), link)
    }

    private fun onMenuOptionClick(option: MenuOptionView) {
        val context = requireContext()
        // Ids not listed below open the option's url, or an empty string when it has none.
        when (option.id) {
            // Logging out is left to the confirm button; nothing happens until the dialog is
            // answered.
            MenuOptions.LOGOUT -> AlertDialog.Builder(context)
                .setMessage(getString(R.string.logout_alert) + "\n\n" + getString(R.string.logout_alert_spam))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.logout) { _, _ -> viewModel.onAction(ProfileViewModel.Action.DoLogout) }
                .show()
            // Settings open as a separate activity on top of this one.
            MenuOptions.SETTINGS -> context.startActivity(Intent(context, SettingsActivity::class.java))
            // The outcome comes back through restorePurchasesResult and is shown by
            // renderRestoreResult.
            MenuOptions.RESTORE_PURCHASES -> viewModel.onAction(ProfileViewModel.Action.RestorePurchases)
            // The user's stock collections take this screen's place; back returns to the profile.
            MenuOptions.COLLECTIONS -> parentFragmentManager.beginTransaction()
                .replace(id, CollectionsLoginBridgeFragment(), "CollectionsLoginBridgeFragment")
                .addToBackStack(null)
                .commit()
            // Organization management also opens as a separate activity.
            MenuOptions.ORGANIZATION -> context.startActivity(Intent(context, com.daltarel.freepik.features.organization.presentation.ui.OrganizationActivity::class.java))
            else -> openLink(option.url ?: "")
        }
    }

    private fun onSubscriptionClick(item: MenuSubscriptionView) {
        val context = requireContext()
        if (item.id != MenuOptions.SUBSCRIPTION) {
            // Items other than SUBSCRIPTION open their URL.
            openLink(item.url)
            return
        }
        // The pricing URL (no plan to manage) opens the plans.
        if (item.url == appUtils.buildPricingUrl(null, null)) {
            navigator.openSubscriptionsOrPaywall(context, hostFragmentManager)
            return
        }
        // Only whether a current active plan exists matters here, not which plan it is.
        val hasRevenueCatSubscription = revenueCatUserManager.getCurrentActivePlan() != null
        Timber.d("Subscription menu clicked - hasRevenueCatSubscription: $hasRevenueCatSubscription")
        // With an active plan the platform subscription center opens; without one the item's page in a web dialog.
        if (hasRevenueCatSubscription) {
            navigator.openSubscriptionManagement(context)
        } else {
            // The page URL reaches the web dialog under the freepik:url argument key, and the
            // dialog is tagged with its class's simple name.
            ProfileWebFragment().apply { arguments = android.os.Bundle().apply { putString("freepik:url", item.url) } }
                .show(hostFragmentManager, ProfileWebFragment::class.java.simpleName)
        }
    }

    private fun confirmDeleteAccount() {
        // Deletion waits for the positive button; cancelling or dismissing the dialog sends no
        // action.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_account_confirm_action_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.onAction(ProfileViewModel.Action.DoDeleteAccount) }
            .show()
    }
}
