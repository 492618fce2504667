/*
 * Hosts the main tab screen: it builds the layout by hand, ties the bottom navigation bar and
 * toolbar to a NavHostFragment's NavController, and turns MainActivityViewModel state into screens
 * opened through AppRouter. Incoming intents are checked for several deep link forms. Tab links
 * select a tab through the view model, while flows and Originals links are stored in fields and
 * acted on in onResume. Each navigation reaches onDestinationChanged, which reports the tab,
 * restyles the toolbar and status bar, and retries a deferred notification permission sheet. That
 * sheet is gated by ads consent, the Android version, a DataStore flag and a delay, and is
 * re-armed through pendingNotificationCheck whenever it cannot be shown yet.
 */
package com.daltarel.freepik.features.host.presentation.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.daltarel.freepik.R
import com.daltarel.freepik.features.originals.presentation.ui.OriginalProductionDetailActivity
import com.daltarel.freepik.features.projects.presentation.ui.customview.SelectedProjectChipView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsController
import unnamed.AppDetailBottomSheet
import unnamed.AppFlags
import unnamed.AppRouter
import unnamed.AppService
import unnamed.BaseActivity
import unnamed.ConsentManager
import unnamed.DeepLinkUri
import unnamed.ErrorLogger
import unnamed.EventsController
import unnamed.MainActivityBinding
import unnamed.MainMenuProvider
import unnamed.MainState
import unnamed.MainTab
import unnamed.NotificationPermissionBottomSheet
import unnamed.dataStore
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity
import unnamed.observeChanges
import unnamed.observeChangesAtLeast

@AndroidEntryPoint
class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    @Inject lateinit var appService: AppService

    @Inject lateinit var appRouter: AppRouter

    /**
     * Used only in onResume, where it receives a callback that opens onboarding through appRouter.
     */
    @Inject
    internal lateinit var mainState: MainState

    @Inject
    lateinit var eventsController: EventsController

    @Inject
    internal lateinit var analyticsController: AnalyticsController

    /**
     * Receives the toolbar menu click callbacks, plus the unread count and avatar from the view
     * model's uiStateFlow; it is added as a menu provider in onCreate.
     */
    @Inject
    lateinit var menuProvider: MainMenuProvider

    /**
     * Its context's DataStore holds NOTIFICATION_PERMISSION_SHOWN, which is read before the
     * permission sheet is scheduled and written once the sheet reports a result.
     */
    @Inject
    lateinit var appFlags: AppFlags

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Lazy, so the manager is built from this activity only when onCreate first touches it, after
     * super.onCreate.
     */
    private val consentManager by lazy { ConsentManager(this) }

    /**
     * Set only after onCreate has found every required view; the !! accesses in the other methods
     * rely on that having happened.
     */
    private var binding: MainActivityBinding? = null

    /**
     * Registered as a field initializer, so it exists before the activity is created, as the
     * Activity Result API requires; a null uri means nothing was picked and is ignored.
     */
    private val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> if (uri != null) viewModel.onMediaPicked(uri) }

    /**
     * These launchers are also registered during construction: a RESULT_OK result resyncs the
     * bottom bar, and a granted permission is reported to the view model.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) syncBottomNavSelection()
        }
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) viewModel.onNotificationPermissionGranted()
        }
    }

    /**
     * True when the permission sheet was due but could not be shown.
     * schedulePendingNotificationCheck retries it on resume and on each destination change, and
     * showNotificationPermissionModal clears the flag only when the sheet actually shows.
     */
    private var pendingNotificationCheck = false

    /**
     * Makes checkPermissionNotifications launch its delayed check at most once per activity
     * instance, even though onCreate can reach it both from the consent callback and from the
     * direct status check.
     */
    private var notificationPermissionRequested = false

    /**
     * Holds the one pending retry; scheduling again cancels the previous job, so only the latest
     * one runs.
     */
    private var notificationCheckJob: Job? = null

    /**
     * Written by handleFlowsDeepLink and consumed once in onResume, where it opens the app detail
     * sheet.
     */
    private var pendingSqid: String? = null

    /**
     * Written by handleOriginalsDeepLink and consumed once in onResume to start the production
     * detail screen.
     */
    private var pendingProductionLink: DeepLinkUri.Originals? = null

    /**
     * Snackbars anchor above the bottom bar inside the coordinator; both getters return null until
     * binding is set.
     */
    override val snackbarAnchorView get() = binding?.navigationView
    override val snackbarContainerView get() = binding?.coordinatorLayout
    override val usesWindowTransitions: Boolean get() = false

    /**
     * A returning result may carry a tab deep link; when one is consumed, any running animation on
     * the bar is cleared.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val consumed = handleTabDeepLink(result.data)
            if (consumed) {
                binding!!.navigationView.clearAnimation()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, no further setup is done.
        if (isFinishing) return

        // Draws behind the system bars; the insets listeners below pad the toolbar and the bottom
        // bar themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The reveal runs only on a fresh launch; a recreated activity still carries the extra but
        // has a saved state, so it skips it.
        val isSplash = intent.getBooleanExtra(
            "extra_splash_transition",
            false
        ) && savedInstanceState == null

        if (isSplash) {
            // Removing the extra stops a later read of this same intent from replaying the reveal.
            intent.removeExtra("extra_splash_transition")
        }

        // Falls back to navigation_create when the extras lack the key; menuId is null only when
        // the intent has no extras at all, and then no tab is selected here.
        val menuId = intent?.extras?.getInt(IntentFactory.EXTRA_MENU_ID, R.id.navigation_create)
        if (menuId != null) viewModel.onTabSelected(menuId)

        // These run before any view exists: the tab handler only updates the view model, and the
        // other two only store values for onResume.
        handleTabDeepLink(intent)
        handleFlowsDeepLink(intent)
        handleOriginalsDeepLink(intent)

        // Inflated without a parent because the root itself becomes the content view, so it has to
        // be the CoordinatorLayout cast below.
        val root = layoutInflater.inflate(R.layout.main_activity, null, false)

        // A missing required view is reported and onCreate returns before binding and
        // setContentView, so the activity is left without content.
        root.findViewById<ConstraintLayout>(R.id.mainContentContainer) ?: run {
            ErrorLogger.report("Missing required view with ID: ${root.resources.getResourceName(R.id.mainContentContainer)}")
            return
        }
        root.findViewById<FragmentContainerView>(R.id.nav_host_fragment) ?: run {
            ErrorLogger.report("Missing required view with ID: ${root.resources.getResourceName(R.id.nav_host_fragment)}")
            return
        }
        val navigationView: BottomNavigationView =
            root.findViewById(R.id.navigationView) ?: run {
                ErrorLogger.report("Missing required view with ID: ${root.resources.getResourceName(R.id.navigationView)}")
                return
            }
        val revealOverlay: GradientRevealOverlay =
            root.findViewById(R.id.revealOverlay) ?: run {
                ErrorLogger.report("Missing required view with ID: ${root.resources.getResourceName(R.id.revealOverlay)}")
                return
            }
        // The root is used directly as the coordinator and is passed in two positions to the
        // binding.
        val coordinatorLayout = root as CoordinatorLayout
        val selectedProjectView: SelectedProjectChipView =
            root.findViewById(R.id.selectedProjectView)
                ?: run {
                    ErrorLogger.report("Missing required view with ID: ${root.resources.getResourceName(R.id.selectedProjectView)}")
                    return
                }
        val toolbar: MaterialToolbar =
            root.findViewById(R.id.toolbar) ?: run {
                ErrorLogger.report("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar)}")
                return
            }

        binding = MainActivityBinding(
            coordinatorLayout,
            navigationView,
            revealOverlay,
            coordinatorLayout,
            selectedProjectView,
            toolbar
        )
        setContentView(coordinatorLayout)

        binding?.run {
            // The top system bar inset becomes the toolbar's top padding; the insets are returned
            // unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(this.toolbar) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(top = systemBars.top)
                insets
            }
            // The bottom inset, for example a 48 px gesture bar, becomes 48 px of bottom padding
            // on the bar.
            ViewCompat.setOnApplyWindowInsetsListener(this.navigationView) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(bottom = systemBars.bottom)
                insets
            }
        }

        // After this start-up toggle, the overlay's visibility follows isShowingRevealOverlay
        // through the state observer below.
        if (isSplash) {
            binding!!.revealOverlay.isVisible = true
            lifecycleScope.launch {
                delay(0)
                binding!!.revealOverlay.isVisible = false
            }
        }

        // Menu clicks go through appRouter or straight to the inbox; the callbacks are set before
        // the provider is added.
        menuProvider.onProfileClick = { appRouter.openProfile(this) }
        menuProvider.onCreditsClick = { appRouter.openCredits(this) }
        // The notifications entry opens the inbox (as the host's menu handler, AppUtils, routes it).
        menuProvider.onNotificationsClick = { startActivity(Intent(this, InboxActivity::class.java)) }
        addMenuProvider(menuProvider)
        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // drives its title and up button.
        setSupportActionBar(binding!!.toolbar)

        // The fragment exists by now because setContentView inflated its FragmentContainerView.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // With all five tabs as top-level destinations, none of them shows an up arrow.
        val appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = tabMenuIds.toHashSet()
        )

        setupActionBarWithNavController(navController, appBarConfiguration)
        navigationView.setupWithNavController(navController)
        // Replaces the listener set by setupWithNavController. It keeps navigation through
        // onNavDestinationSelected and adds the animation reset; returning false leaves the item
        // unselected.
        navigationView.setOnItemSelectedListener { item ->
            val consumed = item.onNavDestinationSelected(navController)
            if (consumed) binding!!.navigationView.clearAnimation()
            consumed
        }

        // Applies the selection chosen from the intent extra or a tab deep link above. The listener
        // comes after it, since it reports the current destination at once and would overwrite it.
        syncBottomNavSelection()
        navController.addOnDestinationChangedListener(this@MainActivity)

        // The place a link names (DeepLinkRouter.buildMainIntent's "destination"), on a fresh
        // launch only: the creations tab, a screen through the router, or the explore page.
        if (savedInstanceState == null) when (intent?.getStringExtra("destination")) {
            "creations" -> navigationView.selectedItemId = R.id.navigation_projects
            "profile", "profile_achievements" -> appRouter.openProfile(this)
            "credits" -> appRouter.openCredits(this)
            "paywall" -> appRouter.openUpgradeModal(this)
            "explore" -> navController.navigate(R.id.navigation_explore)
        }

        // The project chip opens the projects tab through the same item listener a tap would use.
        binding!!.selectedProjectView.setOnClickListener {
            binding!!.navigationView.selectedItemId = R.id.navigation_projects
        }

        // In the observers below, each isShowing flag opens its screen only when its new value is
        // true. Those given Lifecycle.State.STARTED differ from the overlay observer, which takes
        // no state argument.
        val state = viewModel.state

        state.observeChanges(
            this@MainActivity,
            { it.isShowingRevealOverlay }
        ) { visible ->
            binding?.revealOverlay?.isVisible = visible
        }

        state.observeChangesAtLeast(
            this@MainActivity,
            { it.isShowingUpgradeModal },
            Lifecycle.State.STARTED
        ) { if (it) appRouter.openUpgradeModal(this) }

        state.observeChangesAtLeast(
            this@MainActivity,
            { it.isShowingCreateAccountBottomSheet },
            Lifecycle.State.STARTED
        ) { if (it) appRouter.openCreateAccount(this) }

        state.observeChangesAtLeast(
            this@MainActivity,
            { it.isShowingRestorePurchasesBottomSheet },
            Lifecycle.State.STARTED
        ) { if (it) appRouter.openRestorePurchases(this) }

        state.observeChangesAtLeast(
            this@MainActivity,
            { it.isShowingRewardEarnedBottomSheet },
            Lifecycle.State.STARTED
        ) { if (it) appRouter.openRewardEarned(this) }

        // Unlike its neighbours, this one forwards both true and false, so the loading indicator
        // can be turned off as well as on.
        state.observeChangesAtLeast(
            this@MainActivity,
            { it.isShowingPurchaseLoading },
            Lifecycle.State.STARTED
        ) { appRouter.setPurchaseLoading(this, it) }

        state.observeChangesAtLeast(
            this@MainActivity,
            { it.isShowingPurchaseErrorDialog },
            Lifecycle.State.STARTED
        ) { if (it) appRouter.openPurchaseError(this) }

        state.observeChangesAtLeast(
            this@MainActivity,
            { it.isShowingPurchaseSuccess },
            Lifecycle.State.STARTED
        ) { if (it) appRouter.openPurchaseSuccess(this) }

        state.observeChangesAtLeast(
            this@MainActivity,
            { it.isShowingConfirmRestore },
            Lifecycle.State.STARTED
        ) { if (it) appRouter.openConfirmRestore(this) }

        state.observeChangesAtLeast(
            this@MainActivity,
            { it.isShowingResultMessageDialog },
            Lifecycle.State.STARTED
        ) { if (it) appRouter.openResultMessage(this) }


        // The unread count and avatar are copied into the menu provider as they change.
        viewModel.uiStateFlow.observeChanges(this@MainActivity, { it.unreadNotifications }) {
            menuProvider.unreadNotifications = it
        }
        viewModel.uiStateFlow.observeChanges(this@MainActivity, { it.avatar }) {
            menuProvider.avatar = it
        }

        // The same flag is read again in onDestinationChanged, because the toolbar colour also
        // depends on the current tab.
        viewModel.appBarCollapsedFlow
            .observeChanges(
                this@MainActivity,
                { it }
            ) { updateToolbarBackground(it) }

        handleSurveyDeepLink(intent)

        // A successful update may start the permission check, and a failure is ignored; the
        // requested flag turns a second call into a no-op.
        consentManager.consentInformation.requestConsentInfoUpdate(
            consentManager.activity,
            consentManager.requestParameters,
            { checkPermissionNotifications() },
            { }
        )

        // A status that is already settled, obtained or not required, allows the check without
        // waiting for the update callback.
        val adsConsentStatus = UserMessagingPlatform.getConsentInformation(this)
        if (adsConsentStatus.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
            || adsConsentStatus.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
        ) {
            checkPermissionNotifications()
        }

        viewModel.handleEvent(MainActivityViewModel.Action.OnUiReady)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current, since IntentFactory's SINGLE_TOP flag delivers repeat
        // launches here instead of creating a new activity.
        setIntent(intent)

        handleSurveyDeepLink(intent)
        handleFlowsDeepLink(intent)
        handleOriginalsDeepLink(intent)

        // A tab link takes priority over the menu extra; in either case the bar is then resynced
        // from selectedNavigationId.
        val consumedTabDeepLink = handleTabDeepLink(intent)

        if (consumedTabDeepLink) {
            syncBottomNavSelection()
        } else if (intent.hasExtra(IntentFactory.EXTRA_MENU_ID)) {
            // hasExtra was true, so extras is non-null here; the default applies only when the
            // stored value is not an int.
            intent.extras?.let { extras ->
                val menuId = extras.getInt(
                    IntentFactory.EXTRA_MENU_ID, R.id.navigation_create
                )
                viewModel.onTabSelected(menuId)
            }
            syncBottomNavSelection()
        }

        // Slides the bar back to translationY 0 over 200 ms, undoing any vertical offset it had.
        binding!!.navigationView.apply {
            clearAnimation()
            animate().translationY(0f).setDuration(200)
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val destinationId = destination.id
        // Blanks the title on every destination. This listener is added after
        // setupActionBarWithNavController's, so it runs later and overrides the destination label.
        supportActionBar?.title = ""
        // Keeps selectedNavigationId in step, so syncBottomNavSelection selects the tab that was
        // actually reached.
        viewModel.onTabSelected(destinationId)

        updateToolbarBackground(viewModel.appBarCollapsedFlow.value)
        // Destinations that are not tabs are reported as CREATE.
        val analyticsDestination = when (destinationId) {
            R.id.navigation_create -> MainTab.CREATE
            R.id.navigation_community -> MainTab.COMMUNITY
            R.id.navigation_agent -> MainTab.AGENT
            R.id.navigation_tools -> MainTab.TOOLS
            R.id.navigation_projects -> MainTab.PROJECTS
            else -> MainTab.CREATE
        }
        eventsController.trackTab(analyticsDestination)

        // True gives dark status bar icons. It holds only in light mode away from create: light
        // mode on projects gives true, while create gives false in either mode.
        val useLightIcons =
            resources.getBoolean(R.bool.isLightMode) && destinationId != R.id.navigation_create
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = useLightIcons

        // Arriving on a tab may let a deferred permission sheet appear.
        schedulePendingNotificationCheck()
    }

    override fun onResume() {
        super.onResume()
        registerReceiver()
        viewModel.handleEvent(MainActivityViewModel.Action.OnResumed)

        // Process pending sqid from flows deep link
        val sqid = pendingSqid
        // The field is read, then cleared, so each link opens the sheet at most once; an existing
        // sheet under the same tag is not stacked.
        if (sqid != null) {
            pendingSqid = null

            val dialogTag = AppDetailBottomSheet::class.java.simpleName
            if (supportFragmentManager.findFragmentByTag(dialogTag) == null) {
                val dialog = AppDetailBottomSheet()
                dialog.arguments = bundleOf(
                    "arg_sqid" to sqid
                )
                dialog.show(supportFragmentManager, dialogTag)
            }
        }

        // Process pending Originals production deep link
        val productionLink = pendingProductionLink
        // CLEAR_TOP makes an existing detail activity in the task receive the intent, and any
        // activities above it are finished.
        if (productionLink != null) {
            pendingProductionLink = null
            startActivity(
                Intent(this, OriginalProductionDetailActivity::class.java)
                    .putExtra("originals_production_slug", productionLink.slug)
                    .putExtra("originals_focus_episode", productionLink.episode)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            // Si no somos la raíz de la tarea, terminar esta instancia.
            if (!isTaskRoot) finish()
        }

        schedulePendingNotificationCheck()

        // Onboarding is checked on every resume; mainState decides whether the callback runs.
        val onOnboardingRequired = { appRouter.openOnboarding(this) }
        lifecycleScope.launch {
            mainState.checkOnboarding(onOnboardingRequired)
        }
    }

    override fun onStop() {
        super.onStop()
        // Any pending dialog is dropped from the view model state on stop rather than kept for the
        // next start.
        viewModel.mutableState.update {
            it.copy(
                pendingDialog = null
            )
        }
        unRegisterReceiver()
    }

    private fun handleTabDeepLink(intent: Intent?): Boolean {
        if (intent?.action == Intent.ACTION_VIEW) {
            val uri = intent.data
            if (uri != null && uri.scheme == "freepik" && uri.host == "tab") {
                val navigationId = when (uri.path) {
                    "/create" -> R.id.navigation_create
                    "/community" -> R.id.navigation_community
                    "/agent" -> R.id.navigation_agent
                    "/tools" -> R.id.navigation_tools
                    "/projects" -> R.id.navigation_projects
                    else -> null
                }
                // Si la uri no tiene un path reconocido, no asumimos nada
                if (navigationId != null) {
                    viewModel.onTabSelected(navigationId)
                    return true
                }
            }
        }
        return false
    }

    private fun handleFlowsDeepLink(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) {
            val uri = intent.data
            if (uri != null && uri.scheme == "magnific" && uri.host == "app.com") {
                val segments = uri.pathSegments
                if (segments.size >= 2 && segments[0] == "flows") {
                    val sqid = segments[1].takeIf { it.isNotBlank() } ?: return
                    intent.data = null
                    pendingSqid = sqid
                }
            }
        }
    }

    /**
     * Runs after handleFlowsDeepLink, whose cleared data keeps one URI from being taken by both.
     * Any ACTION_VIEW URI that DeepLinkUri.parse accepts is queued, and its data is cleared
     * likewise.
     */
    private fun handleOriginalsDeepLink(intent: Intent?) {
        val link = intent
            .takeIf { it?.action == Intent.ACTION_VIEW }
            ?.data
            ?.let { DeepLinkUri.parse(it) } ?: return
        intent?.data = null
        pendingProductionLink = link
    }

    private fun handleSurveyDeepLink(intent: Intent?) {
        if (intent == null) return

        val isSurveyDeepLink = intent.action == Intent.ACTION_VIEW &&
            intent.data?.let { uri ->
                uri.scheme == "app" && uri.host == "freepik" &&
                    uri.pathSegments.firstOrNull() == "survey"
            } == true

        if (isSurveyDeepLink) {
            viewModel.viewModelScope.launch {
                HandleInAppMessageCoroutine(viewModel, intent).invoke()
            }
        }
    }

    /**
     * Setting selectedItemId goes through the item listener, so this also navigates when the
     * stored tab differs from the one shown.
     */
    private fun syncBottomNavSelection() {
        binding!!.navigationView.selectedItemId = viewModel.selectedNavigationId
    }

    /**
     * Retries only while a check is pending and a tab is shown. After 1000 ms it checks those
     * conditions again, and also that the activity is still alive and at least STARTED.
     */
    private fun schedulePendingNotificationCheck() {
        if (pendingNotificationCheck && isNavHostOnTabDestination()) {
            notificationCheckJob?.cancel()
            notificationCheckJob = lifecycleScope.launch {
                delay(1000)
                if (!isFinishing && !isDestroyed &&
                    isNavHostOnTabDestination() &&
                    lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                ) {
                    showNotificationPermissionModal()
                }
            }
        }
    }

    /**
     * The as? cast and the null destination both give false instead of throwing.
     */
    private fun isNavHostOnTabDestination(): Boolean {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as? NavHostFragment ?: return false
        val navController = navHostFragment.navController
        val currentDestination = navController.currentDestination?.id ?: return false
        return currentDestination in tabMenuIds
    }

    /**
     * isShowing is read through the sheet class itself, so it applies to every instance, not only
     * this activity's.
     */
    private fun showNotificationPermissionModal() {
        val fragmentManager = supportFragmentManager
        // Shows the sheet only once at a time and only while the state can still change.
        val success = if (!NotificationPermissionBottomSheet.isShowing &&
            !fragmentManager.isStateSaved &&
            fragmentManager.findFragmentByTag("NotificationPermissionBottomSheet") == null
        ) {
            NotificationPermissionBottomSheet.isShowing = true
            try {
                val sheet = NotificationPermissionBottomSheet()
                sheet.onResult = {
                    lifecycleScope.launch {
                        // The shown flag is stored only when the sheet reports a result, not when
                        // it opens.
                        appFlags.context.dataStore.edit { preferences ->
                            preferences[AppFlags.NOTIFICATION_PERMISSION_SHOWN] = true
                        }
                    }
                }
                sheet.showNow(fragmentManager, "NotificationPermissionBottomSheet")
                true
            } catch (e: IllegalStateException) {
                // showNow can throw IllegalStateException; resetting the flag keeps that failure
                // from blocking later attempts.
                NotificationPermissionBottomSheet.isShowing = false
                false
            }
        } else {
            false
        }
        // A skipped or failed attempt re-arms the retry, and a shown sheet ends it.
        pendingNotificationCheck = !success
    }

    /**
     * Off the create tab, the toolbar is always the surface colour. On create, it is the surface
     * colour when the flag is true and Color.TRANSPARENT when it is false.
     */
    private fun updateToolbarBackground(isLightMode: Boolean) {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment
        val navController = navHostFragment.navController
        val destination = navController.currentDestination?.id
        val toolbar = binding!!.toolbar
        toolbar.setBackgroundColor(
            if (destination != R.id.navigation_create) {
                getColor(R.color.mc_surface_content)
            } else {
                if (isLightMode) {
                    getColor(R.color.mc_surface_content)
                } else {
                    Color.TRANSPARENT
                }
            }
        )
    }

    private fun checkPermissionNotifications() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions return at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) return
        if (notificationPermissionRequested) return

        notificationPermissionRequested = true

        lifecycleScope.launch {
            // Reads the DataStore flag once; after a sheet has reported a result, it is never
            // offered again.
            val alreadyShown = appFlags.context.dataStore.data
                .map { preferences -> preferences[AppFlags.NOTIFICATION_PERMISSION_SHOWN] ?: false }
                .first()
            if (alreadyShown) return@launch

            // Waits 10 seconds, then shows the sheet or, if the activity is not on a tab or not
            // STARTED, leaves it to schedulePendingNotificationCheck.
            delay(10000)

            if (isFinishing || isDestroyed ||
                !isNavHostOnTabDestination() ||
                lifecycle.currentState < Lifecycle.State.STARTED
            ) {
                pendingNotificationCheck = true
            } else {
                showNotificationPermissionModal()
            }
        }
    }

    companion object {
        /**
         * The five bottom bar destinations; they serve as top-level destinations and decide
         * whether the permission sheet may appear.
         */
        val tabMenuIds = setOf(
            R.id.navigation_create,
            R.id.navigation_community,
            R.id.navigation_agent,
            R.id.navigation_tools,
            R.id.navigation_projects
        )
    }

    /**
     * Only a holder for the extra key and the factory; the private constructor prevents instances.
     */
    class IntentFactory private constructor() {
        companion object {
            const val EXTRA_MENU_ID = "freepik:menuId"

            /**
             * Creates an [Intent] to launch the [MainActivity], optionally selecting a menu item.
             *
             * @param context The context from which the intent is being created.
             * @param menuId The menu item to select, or null to keep the default one.
             * @return An [Intent] configured to start the [MainActivity].
             */
            fun createIntent(context: Context, menuId: Int? = null): Intent = Intent(
                context,
                MainActivity::class.java
            ).apply {
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task finishes the
                // activities above it and gets this intent in onNewIntent instead of being
                // recreated.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // A null menuId adds no extra, so onNewIntent keeps the current tab.
                menuId?.let {
                    putExtras(
                        bundleOf(EXTRA_MENU_ID to it)
                    )
                }
            }
        }
    }
}
