/*
 * Builds the subscription paywall screen: a pager of plan pages with period tabs, a looping
 * background video or a campaign image, a collapsing header, a purchase button and a sync-status
 * overlay. The ViewModel's state is split into one collector per field, and each collector drives
 * one part of the view. Tab titles are rebuilt each time the period list is emitted. Purchases go
 * through the RevenueCat `Purchases.sharedInstance.purchaseWith` call. On success the ViewModel is
 * told, and the `purchaseSuccess` collector then finishes the host activity. The view binding
 * exists only between `onCreateView` and `onDestroyView`, so delayed callbacks re-check that the
 * view is still alive before touching it.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import android.app.Activity
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.daltarel.freepik.features.checkout.presentation.model.PeriodTabInfo
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.CheckoutPlansPagerAdapter
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.purchaseWith
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.ApiError
import unnamed.FragmentSubscriptionsPlansPagerBinding
import unnamed.GenerationError
import unnamed.HashUtilsLog
import unnamed.ItemPlanPeriodTabHeaderBinding
import unnamed.PaywallConfigHelper
import unnamed.TabLayoutHelper
import unnamed.TabListener
import unnamed.collectMapped
import unnamed.collectWhenStarted
import unnamed.logDebug
import unnamed.showSnackbar

/**
 * Hilt injects the tracker and the paywall config helper before the fragment's lifecycle callbacks
 * run, so both are usable from `onViewCreated` on.
 */
@AndroidEntryPoint
class SubscriptionsPlansPagerFragment : Hilt_SubscriptionsPlansPagerFragment() {

    /**
     * Receives the `purchase_blocked_wallet_checkout` event and each successful RevenueCat
     * transaction, paired with the selected plan.
     */
    @Inject
    lateinit var eventsHelper: AnalyticsTracker

    /**
     * Passed to `PaywallConfigHelper.getPaywallCampaignConfig` to read the campaign flag, image
     * and campaign key that style the header.
     */
    @Inject
    lateinit var postHogManager: PaywallConfigHelper

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`; listeners that can fire outside that
     * window read this field directly instead of `binding`.
     */
    private var _binding: FragmentSubscriptionsPlansPagerBinding? = null
    /**
     * Throws `NullPointerException` when used after `onDestroyView` or before `onCreateView`.
     */
    private val binding get() = _binding!!

    val viewModel: SubscriptionsPlansPagerViewModel by viewModels()

    /**
     * Kept so the old mediator can be detached before tabs are rebuilt, and again in
     * `onDestroyView`.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Held so the previous listener can be removed before a new one is added; otherwise each
     * rebuild would stack another listener on the same tabs.
     */
    private var tabSelectedListener: com.google.android.material.tabs.TabLayout.OnTabSelectedListener? = null
    /**
     * Recreated at the start of each `updateTabTitles`; the tab listener and the scheduled initial
     * selection both read this field, so they use the newest instance.
     */
    private lateinit var tabColorAnimator: TabListener

    /**
     * Created in `setUpViewPager`, which runs before `observeUiState`, so the period collector can
     * call `updatePageCount` on it.
     */
    private lateinit var pagerAdapter: CheckoutPlansPagerAdapter

    /**
     * Set from the campaign config. When true, the yearly tab is selected first, and
     * `selectedPlanDescription` may not overwrite the campaign description.
     */
    private var hasActiveCampaign = false

    companion object {
        @JvmStatic
        fun newInstance() = SubscriptionsPlansPagerFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSubscriptionsPlansPagerBinding.inflate(inflater, container, false)
        _binding = binding

        return binding.root
    }

    /**
     * The order matters. `setupCampaignStyle` runs after `setupVideoBackground` because it may
     * hide the video view. The pager adapter must exist before `observeUiState` calls
     * `updatePageCount`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInsetListeners()

        setupVideoBackground()

        setupCampaignStyle()

        initializeView()

        observeUiState()

        // Sent last, after every collector is registered, so state the ViewModel emits in response
        // has a view ready to render it.
        viewModel.notifyUiEvent(SubscriptionsPlansPagerViewModel.UiEvents.UiReady)
    }

    fun initializeView() {
        setUpToolbar()

        setUpViewPager()

        setUpAppBarBehavior()

        setUpButtons()
    }

    override fun onResume() {
        super.onResume()
        // Playback follows the resumed state. `setBackgroundVideo` also starts playback once, when
        // the view is first set up.
        binding.backgroundVideo.start()
    }

    override fun onPause() {
        super.onPause()
        binding.backgroundVideo.pause()
    }

    /**
     * Stops the video, unhooks the tab mediator from the pager and drops the binding; after this,
     * only `_binding` or an `isAdded`/`view` check may guard view access.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.backgroundVideo.stopPlayback()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _binding = null
    }

    private fun setupInsetListeners() {
        // The app bar takes the top system-bar inset as top padding, and the root below takes the
        // bottom inset. Both listeners return the insets unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
            windowInsets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom)
            windowInsets
        }
    }

    /**
     * An image replaces the video and gradient only when the campaign is active and has a
     * non-empty image URL. The text campaign depends only on a non-empty campaign key, whether or
     * not the campaign is active.
     */
    private fun setupCampaignStyle() {
        val config = PaywallConfigHelper.getPaywallCampaignConfig(postHogManager)

        val hasImage = config.isActive && !config.image.isNullOrEmpty()
        val hasText = !config.campaign.isNullOrEmpty()

        if (hasImage) {
            config.image.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                binding.campaignImage.isVisible = true
                binding.campaignImage.load(imageUrl) {
                    crossfade(300)
                }
                binding.backgroundVideo.isVisible = false
                binding.gradientOverlay.isVisible = false
            }
        } else {
            binding.campaignImage.isVisible = false
            binding.backgroundVideo.isVisible = true
            binding.gradientOverlay.isVisible = true
        }

        // Read later by `updateTabTitles` and by the description collector, so this must be set
        // before `observeUiState` starts.
        hasActiveCampaign = hasText

        if (hasText) {
            binding.planTitle.isVisible = false
            binding.planSubtitle.isVisible = false

            // Any campaign key other than the two matched here falls back to the default
            // description string.
            val campaignDescription = when (config.campaign) {
                "black_friday" -> getString(R.string.campaign_black_friday_description)
                "cyber_monday" -> getString(R.string.campaign_cyber_monday_description)
                else -> R.string.payload_description.run { getString(this) }
            }
            binding.planDescription.text = campaignDescription
        } else {
            binding.planTitle.isVisible = true
            binding.planSubtitle.isVisible = true
        }
    }

    private fun setupVideoBackground() {
        // Picks one `BackgroundVideo` entry at random on each view creation, so the video can
        // change when the view is recreated.
        setBackgroundVideo(BackgroundVideo.entries.toTypedArray().random())
    }

    private fun setBackgroundVideo(video: BackgroundVideo) {
        val videoView = binding.backgroundVideo

        // Configure the VideoView to maintain aspect ratio and center
        val uri = "android.resource://${requireContext().packageName}/${video.resourceId}".toUri()
        // The `android.resource` URI above addresses the raw resource by its id within this app's
        // package.
        videoView.setVideoURI(uri)

        // Keeps the display awake for as long as the video view is shown.
        videoView.setKeepScreenOn(true)

        // Runs once the media is prepared, which is when the video's real dimensions are known.
        videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true

            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)

            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels

            val videoWidth = mediaPlayer.videoWidth.toFloat()
            val videoHeight = mediaPlayer.videoHeight.toFloat()

            // Cover scaling: with a 1080x2400 screen and a 1080x1920 video, scaleX=1 and
            // scaleY=1.25, so scale=1.25. The view then gets scaleX=1080*1.25/1080=1.25 and
            // scaleY=1920*1.25/2400=1.0, filling the height and cropping the sides.
            val scaleX = screenWidth / videoWidth
            val scaleY = screenHeight / videoHeight
            val scale = max(scaleX, scaleY)

            videoView.scaleX = (videoWidth * scale) / screenWidth
            videoView.scaleY = (videoHeight * scale) / screenHeight
        }

        // Marks only the rendering-start event as handled; every other info event returns false.
        videoView.setOnInfoListener { mp, what, extra ->
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    // Video started rendering
                    true
                }

                else -> false
            }
        }

        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own; the hidden video leaves the screen without a background video.
        videoView.setOnErrorListener { mp, what, extra ->
            logDebug("Freepik debug - Error playing background video")
            videoView.isVisible = false
            true
        }

        videoView.start()
    }

    private fun setUpToolbar() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                // Sends the close action through the back dispatcher, so any registered back
                // callbacks run before the activity handles it.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            isVisible = true
        }
    }

    private fun setUpViewPager() {
        pagerAdapter = CheckoutPlansPagerAdapter(this)
        with(binding) {
            viewPager.adapter = pagerAdapter
            // Each page change reaches the ViewModel first. The page fragment is then told that
            // its plan is selected.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.notifyUiEvent(SubscriptionsPlansPagerViewModel.UiEvents.PageChanged(position))
                    // Posted to a later frame so the page fragment at that position has a chance
                    // to exist; `getFragmentAt` may still return null, in which case nothing is
                    // notified.
                    viewPager.post {
                        pagerAdapter.getFragmentAt(position)?.notifySelectedPlan()
                    }
                }
            })
        }
    }

    /**
     * Called on every `periodTabsInfo` emission. It replaces the mediator, the tab listener and
     * the color animator together, then selects the initial tab.
     */
    private fun updateTabTitles(periodTabsInfo: List<PeriodTabInfo>) {
        // Detaching first removes the tabs built by the previous mediator, so the new one starts
        // from an empty tab layout.
        tabLayoutMediator?.detach()
        tabColorAnimator = TabListener(requireContext())

        // The mediator creates one tab per adapter page. Labels come from `periodTabsInfo` by
        // position, and positions beyond the list use fallback titles.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabInfo =
                if (periodTabsInfo.isNotEmpty() && position < periodTabsInfo.size) {
                    periodTabsInfo[position]
                } else {
                    // Fallback for cases where no data is available yet
                    val fallbackTitle = when (position) {
                        // When no data is available, position 0 is labelled monthly and position 1
                        // yearly. Every other position is labelled monthly again, with no badge.
                        0 -> R.string.period_monthly
                        1 -> R.string.period_yearly
                        else -> R.string.period_monthly
                    }
                    PeriodTabInfo(fallbackTitle, null)
                }

            val tabHeader = ItemPlanPeriodTabHeaderBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                ),
                binding.tabLayout,
                false
            )
            val tabTitle = getString(tabInfo.titleResId)

            // A badge is appended in parentheses after the title, giving "<title> (<badge>)"; a
            // null badge leaves the plain title.
            val formattedTitle = if (tabInfo.discountBadge != null) {
                "$tabTitle (${tabInfo.discountBadge})"
            } else {
                tabTitle
            }

            tabHeader.periodTitleTextView.text = formattedTitle
            // The best-offer icon is hidden on every tab, whatever the tab data says.
            tabHeader.bestOfferIcon.isVisible = false

            tab.customView = tabHeader.root
        }
        tabLayoutMediator?.attach()

        // Runs after `attach`, so the new custom tab views exist when their heights are reset.
        TabLayoutHelper.resetTabLayoutHeights(binding.tabLayout)
        // Removes the previous rebuild's listener, so each tab change triggers only one color
        // update.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        binding.tabLayout.addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                tab?.let { tabColorAnimator.updateTabColors(it, true) }
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                tab?.let { tabColorAnimator.updateTabColors(it, false) }
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                tab?.let { tabColorAnimator.updateTabColors(it, true) }
            }
        }.also { tabSelectedListener = it })

        val targetPeriodResId =
            if (hasActiveCampaign) R.string.period_yearly else R.string.period_monthly
        // Selects the first tab whose title matches the target period, or 0 if none does. Example:
        // with tabs [monthly, yearly] and an active campaign, the result is 1; without a campaign,
        // or with an empty list, it is 0.
        val initialPosition =
            periodTabsInfo.indexOfFirst { it.titleResId == targetPeriodResId }.takeIf { it >= 0 }
                ?: 0

        val tabToSelect = binding.tabLayout.getTabAt(initialPosition)
        binding.tabLayout.selectTab(tabToSelect, true)
        // Jumps without a smooth scroll, so no animated pass through the pages happens at startup;
        // the page callback still reports the new page.
        binding.viewPager.setCurrentItem(initialPosition, false)
        // The animator is handed the initial index so the selected colors also apply to that tab.
        tabColorAnimator.scheduleTabSelection(binding.tabLayout, initialPosition)
    }

    private fun setUpAppBarBehavior() {
        binding.collapsingToolbar.title = ""
        // `verticalOffset` runs from 0 when expanded down to `-totalScrollRange` when fully
        // collapsed.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val binding = _binding ?: return@addOnOffsetChangedListener
            // The listener can fire after `onDestroyView`; this is why `_binding` is checked above
            // instead of using `binding`.
            val totalScrollRange = appBarLayout.totalScrollRange
            // Example: an offset of -150 with a range of 300 gives 0.5. The header texts then sit
            // at alpha 0.5, and the icon stays white, because the tint switches only above 0.5.
            val percentage = abs(verticalOffset) / totalScrollRange.toFloat()

            binding.planTitle.alpha = 1 - percentage
            binding.planSubtitle.alpha = 1 - percentage
            binding.planDescription.alpha = 1 - percentage

            // A detached fragment has no context; the listener returns before any color or string
            // lookup.
            val context = this.context ?: return@addOnOffsetChangedListener

            val navigationIcon = binding.toolbar.navigationIcon
            navigationIcon?.run {
                if (percentage > 0.5f) setTint(context.getColor(R.color.mc_brand_off_white_dark))
                else setTint(Color.WHITE)
            }

            // The collapsed toolbar title appears only at full collapse and is cleared at every
            // other offset.
            val shouldShowTitle = abs(verticalOffset) == totalScrollRange
            binding.collapsingToolbar.title =
                if (shouldShowTitle) context.getString(R.string.magnific_ai_suite) else ""
        }
    }

    /**
     * Purchase flow: it needs a selected plan, and the ViewModel check must pass before RevenueCat
     * is called. Any failure ends the flow with a snackbar.
     */
    private fun setUpButtons() {
        binding.purchaseButton.setOnClickListener {
            // A click with no selected plan does nothing; the button is also disabled in that case
            // by `updatePurchaseButton`.
            val selectedPlan = viewModel.state.value.selectedPlan ?: return@setOnClickListener

            viewLifecycleOwner.lifecycleScope.launch {
                // `validatePurchase` returns a failure or null. Any failure shows a snackbar and
                // stops the purchase. Only the wallet-checkout block is also tracked as an
                // analytics event.
                viewModel.validatePurchase()?.let { failure ->
                    renderError(failure)

                    val isAppDisabled = viewModel.isPurchaseBlockedByWalletCheckout()

                    if (isAppDisabled) {
                        val eventParams = bundleOf(
                            "block_reason" to "canAccessToCheckout_false",
                            "selected_plan_id" to selectedPlan.id,
                            "selected_plan_name" to selectedPlan.displayName,
                            "selected_plan_period" to selectedPlan.period,
                        )

                        eventsHelper.trackEvent(
                            eventParams,
                            "purchase_blocked_wallet_checkout",
                        )

                        logDebug("Purchase blocked by wallet checkout flag - event sent for tracking")
                    }
                    return@launch
                }

                // `PurchaseParams` needs the current activity for the store purchase sheet, so
                // this runs only while the fragment is attached.
                val params = PurchaseParams.Builder(
                    activity = requireActivity(),
                    packageToPurchase = selectedPlan.packageRev,
                ).build()

                Purchases.sharedInstance.purchaseWith(
                    purchaseParams = params,
                    onError = { error, userCancelled ->
                        if (!userCancelled && _binding != null) {
                            // Errors are shown only when the user did not cancel and the view
                            // still exists.
                            renderError(
                                failure = when (error.code) {
                                    // Exits the `onError` lambda, so an explicit cancellation code
                                    // shows no message even when `userCancelled` is false.
                                    PurchasesErrorCode.PurchaseCancelledError -> return@purchaseWith
                                    PurchasesErrorCode.NetworkError -> ApiError.NetworkFailure
                                    PurchasesErrorCode.ProductNotAvailableForPurchaseError -> ApiError.MessageError(
                                        "Product not available",
                                    )

                                    PurchasesErrorCode.PurchaseInvalidError -> ApiError.MessageError(
                                        "Purchase invalid, check payment source",
                                    )

                                    PurchasesErrorCode.PurchaseNotAllowedError -> ApiError.MessageError(
                                        "Purchase not allowed on this device",
                                    )

                                    PurchasesErrorCode.PaymentPendingError -> ApiError.MessageError("Payment is pending")
                                    else -> ApiError.MessageError(error.message)
                                },
                            )
                        }
                    },
                    onSuccess = { transaction, _ ->
                        transaction?.let { tx ->
                            logDebug("RevenueCat purchase successful - closing paywall")

                            // Runs only for a non-null transaction. A successful callback without
                            // one leaves the paywall open.
                            eventsHelper.trackPurchase(tx, selectedPlan)
                            viewModel.onPurchaseSuccess(selectedPlan)
                        }
                    },
                )
            }
        }

        binding.comparePlansTextView.setOnClickListener {
            // Requires the host activity to be `SubscriptionsActivity`; any other host makes this
            // cast throw.
            val activity = requireActivity() as SubscriptionsActivity
            activity.subscriptionsState.handleGoToPlansComparator()
        }
    }

    /**
     * Each collector maps one field of the state and runs while the view lifecycle is at least
     * STARTED.
     */
    private fun observeUiState() {
        with(viewModel.state) {
            collectWhenStarted(viewLifecycleOwner, { it.periodTabsInfo }) {
                // An empty list keeps the current page count, and the tabs then use fallback
                // titles; `updateTabTitles` runs in both cases.
                if (it.isNotEmpty()) {
                    pagerAdapter.updatePageCount(it.size)
                }
                updateTabTitles(it)
            }

            collectMapped(viewLifecycleOwner, { it.purchaseSuccess }, Lifecycle.State.STARTED) { success ->
                logDebug("Purchase success state changed: $success")
                // Only an explicit true ends the screen; false and null are ignored.
                if (success == true) {
                    logDebug("Finishing activity - purchase successful")
                    requireActivity().finish()
                }
            }

            collectMapped(viewLifecycleOwner, { it.selectedPlanName }, Lifecycle.State.STARTED) {
                binding.planSubtitle.text = it ?: ""
            }

            collectMapped(viewLifecycleOwner, { it.selectedPlanDescription }, Lifecycle.State.STARTED) { description ->
                logDebug("Plan description updated: $description")
                // While a campaign is active, the campaign text from `setupCampaignStyle` stays.
                // Otherwise a null description falls back to the default payload text.
                if (!hasActiveCampaign) {
                    binding.planDescription.text = description ?: getString(R.string.payload_description)
                }
            }

            collectMapped(viewLifecycleOwner, { it.selectedPlan }, Lifecycle.State.STARTED) { plan ->
                updatePurchaseButton(plan)
            }

            // Sets RESULT_OK for the caller of this activity; false leaves the result unchanged.
            collectMapped(viewLifecycleOwner, { it.shouldRefreshApp }, Lifecycle.State.STARTED) { needRefresh ->
                if (needRefresh) requireActivity().setResult(Activity.RESULT_OK)
            }

            collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
                error?.let {
                    renderError(it)
                    // The error is cleared in the ViewModel after it is shown.
                    viewModel.restoreErrorState()
                }
            }

            collectMapped(viewLifecycleOwner, { it.syncStatus }, Lifecycle.State.STARTED) { status ->
                handleSyncStatus(status)
            }
        }
    }

    /**
     * With no plan, the button shows only the base label and is disabled; with a plan, the plan's
     * display name is appended to the label and the accessibility text.
     */
    private fun updatePurchaseButton(selectedPlan: SubPlanView?) {
        with(binding.purchaseButton) {
            if (selectedPlan != null) {
                text = getString(R.string.get_plan) + " " + selectedPlan.displayName
                contentDescription =
                    getString(R.string.accessibility_purchase_plan, selectedPlan.displayName)
                isEnabled = true
            } else {
                text = getString(R.string.get_plan)
                contentDescription = getString(R.string.get_plan)
                isEnabled = false
            }
        }
    }

    /**
     * Maps an error type to one string resource. Session expiry, network and server errors have
     * their own messages; every other `GenerationError` shows the unknown-error text.
     */
    private fun renderError(failure: GenerationError) =
        showMessage(
            messageRes = when (failure) {
                is ApiError.SessionExpired -> R.string.expire_session
                is ApiError.NetworkFailure -> R.string.failure_network_connection
                is ApiError.ServerFailure -> R.string.failure_server_error
                else -> R.string.failure_unknown_error
            },
        )

    /**
     * Resolves the string and shows it as a snackbar on the root view, which requires a live
     * binding.
     */
    private fun showMessage(@StringRes messageRes: Int) {
        val message = getString(messageRes)
        binding.root.showSnackbar(message)
    }

    /**
     * Status maps to overlay content. Only Syncing can make the overlay visible. Success and
     * Failed hide it after a delay, and Idle hides it at once.
     */
    private fun handleSyncStatus(status: SubscriptionsPlansPagerViewModel.SyncStatus) {
        when (status) {
            SubscriptionsPlansPagerViewModel.SyncStatus.Idle -> {
                logDebug("Sync idle - hiding overlay")
                hideSyncOverlay()
            }

            SubscriptionsPlansPagerViewModel.SyncStatus.Syncing -> {
                logDebug("🔄 Starting sync overlay - Activating premium account")
                // A Syncing update while the overlay is already showing swaps the texts instead of
                // fading it in again.
                if (binding.syncOverlay.visibility != View.VISIBLE) {
                    showSyncOverlay(
                        getString(R.string.sync_overlay_activating_title),
                        getString(R.string.sync_overlay_activating_desc)
                    )
                } else {
                    updateSyncOverlayContent(
                        getString(R.string.sync_overlay_activating_title),
                        getString(R.string.sync_overlay_activating_desc)
                    )
                }
            }

            // RevenueCatReady, Success and Failed only change the texts. If the overlay is not
            // visible at that point, it stays hidden.
            SubscriptionsPlansPagerViewModel.SyncStatus.RevenueCatReady -> {
                logDebug("🟡 Updating sync overlay content - Almost ready")
                updateSyncOverlayContent(
                    getString(R.string.sync_overlay_almost_ready_title),
                    getString(R.string.sync_overlay_almost_ready_desc)
                )
            }

            SubscriptionsPlansPagerViewModel.SyncStatus.Success -> {
                logDebug("✅ Success sync overlay content - Welcome to Premium!")
                updateSyncOverlayContent(
                    getString(R.string.sync_overlay_success_title),
                    getString(R.string.sync_overlay_success_desc)
                )

                // Success stays on screen for 1.5 s before hiding. The coroutine is tied to the
                // view lifecycle, and the check below covers a detached fragment.
                viewLifecycleOwner.lifecycleScope.launch {
                    kotlinx.coroutines.delay(1500L)
                    if (isAdded && view != null) {
                        hideSyncOverlay()
                    }
                }
            }

            SubscriptionsPlansPagerViewModel.SyncStatus.Failed -> {
                logDebug("❌ Failed sync overlay content - Having trouble")
                updateSyncOverlayContent(
                    getString(R.string.sync_overlay_failed_title),
                    getString(R.string.sync_overlay_failed_desc)
                )

                // Failed stays on screen for 3 s, twice as long as Success, before hiding.
                viewLifecycleOwner.lifecycleScope.launch {
                    kotlinx.coroutines.delay(3000L)
                    if (isAdded && view != null) {
                        hideSyncOverlay()
                    }
                }
            }
        }
    }

    /**
     * Every overlay helper checks `isAdded` and `view` first, so calls after the view is gone are
     * logged and skipped.
     */
    private fun showSyncOverlay(title: String, description: String) {
        if (!isAdded || view == null) {
            logDebug("Fragment not alive, skipping showSyncOverlay")
            return
        }

        try {
            binding.syncOverlay.visibility = View.VISIBLE
            binding.syncStatusTitle.text = title
            binding.syncStatusDescription.text = description

            // Starts at alpha 0 so the overlay fades in over 300 ms instead of appearing at full
            // opacity.
            binding.syncOverlay.alpha = 0f
            binding.syncOverlay.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        } catch (e: Exception) {
            HashUtilsLog.error("Error showing sync overlay: ", e.message)
        }
    }

    private fun updateSyncOverlayContent(title: String, description: String) {
        if (!isAdded || view == null) {
            logDebug("Fragment not alive, skipping updateSyncOverlayContent")
            return
        }

        try {
            // Dims the title to 0.7 over 150 ms, then swaps both texts in the end action and
            // restores the title to alpha 1 over another 150 ms, for about 300 ms in all.
            binding.syncStatusTitle.animate()
                .alpha(0.7f)
                .setDuration(150)
                .withEndAction {
                    updateSyncOverlayTexts(title, description)
                }
                .start()
            logDebug("Sync overlay content updated: $title")
        } catch (e: Exception) {
            HashUtilsLog.error("Error updating sync overlay content: ", e.message)
        }
    }

    /**
     * Runs as an animation end action, so the fragment may have gone since the animation began;
     * hence the alive check.
     */
    private fun updateSyncOverlayTexts(title: String, description: String) {
        if (!isAdded || view == null) {
            return
        }

        binding.syncStatusTitle.text = title
        binding.syncStatusDescription.text = description
        binding.syncStatusTitle.animate()
            .alpha(1f)
            .setDuration(150)
            .start()
    }

    /**
     * Fades the overlay out over 300 ms and only then sets it to GONE. An overlay that is not
     * VISIBLE is left untouched.
     */
    private fun hideSyncOverlay() {
        if (!isAdded || view == null) {
            logDebug("Fragment not alive, skipping hideSyncOverlay")
            return
        }

        try {
            if (binding.syncOverlay.visibility == View.VISIBLE) {
                binding.syncOverlay.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction {
                        // Checked again because the fade ends 300 ms later, possibly after the
                        // view is destroyed, when `binding` would throw.
                        if (isAdded && view != null) {
                            binding.syncOverlay.visibility = View.GONE
                        }
                    }
                    .start()
            }
        } catch (e: Exception) {
            HashUtilsLog.error("Error hiding sync overlay: ", e.message)
        }
    }
}
