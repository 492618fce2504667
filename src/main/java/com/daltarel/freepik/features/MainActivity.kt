package com.daltarel.freepik.features

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import attribution.AttributionDialogFragment
import base.BaseActivity
import base.BaseEventHandler
import base.LoadingHandler
import base.NavigationTitleHandler
import base.NotificationsPromptHandler
import base.ToolbarClickListener
import base.WindowInsetsHandler
import com.daltarel.freepik.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import databinding.MainActivityBinding
import utils.CoverResources
import utils.loadImage
import utils.show

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    private val viewModel: MainActivityViewModel by viewModels()

    private var _binding: MainActivityBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding: MainActivityBinding
        get() = _binding!!

    override fun snackbarAnchor(): View = binding.snackbarAnchor
    override fun rootLayout(): CoordinatorLayout = binding.rootLayout

    override fun showAttributionDialog(imageId: Int) {
        val dialog = AttributionDialogFragment.newInstance(
            type = 1,
            imageId = imageId,
            atomicScreenName = "/home"
        )
        dialog.show(supportFragmentManager, "AttributionDialogFragment")
    }

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupEdgeToEdge()

        // Runs before the binding exists because it writes only to the view model. The selected
        // menu id must be set before the navigation sync below reads it.
        handleIntent(intent)

        _binding = MainActivityBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            setSupportActionBar(toolbar)
        }

        binding.root.setOnApplyWindowInsetsListener(WindowInsetsHandler())

        // Set a click listener on the toolbar
        binding.toolbar.setOnClickListener(ToolbarClickListener(this))

        // Get a reference to the navController
        val navController = findNavController(R.id.nav_host_fragment)

        // Top-level destinations of each section
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home,
                R.id.navigation_search,
                R.id.navigation_collections,
                R.id.navigation_profile
            )
        )
        // Destinations in this set show no Up arrow in the toolbar.
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Connect the bottom navigation with the navController
        binding.navigationView.setupWithNavController(navController)

        // Sync menu item selection with navigation selection
        if (viewModel.selectedMenuId.value != null) {
            // Selecting the item navigates to its destination. When no id was stored, the bottom
            // navigation keeps the graph's start destination.
            binding.navigationView.selectedItemId = viewModel.selectedMenuId.value ?: R.id.navigation_home
        }

        // Set up NavController listener for dynamic status bar and screen tracking
        navController.addOnDestinationChangedListener(this)

        // Observe our LiveData object represented by navigationTitle
        viewModel.navigationTitle.observe(this, NavigationTitleHandler(this))

        // Observe loading state
        viewModel.isLoading.observe(this, LoadingHandler(this))

        // Observe notification prompt
        viewModel.showNotificationsPrompt.observe(this, NotificationsPromptHandler(this))

        // Observe base view model events
        viewModel.event.observe(this, BaseEventHandler(this))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Intent has a menu id extra and we can show the respective screen
        if (intent?.hasExtra("com.daltarel.freepik.menuId") == true) {
            // Handle intent extras
            handleIntent(intent)

            // Set up new menu id as the selected menu item
            binding.navigationView.selectedItemId =
                viewModel.selectedMenuId.value ?: R.id.navigation_home
        }

        // Show the bottom navigation
        binding.navigationView.let { bn ->
            bn.clearAnimation()
            // Returns the bottom navigation to its resting position over 200 ms, in case it had
            // been slid away.
            bn.animate().translationY(0f).setDuration(200L)
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.loadUserState()

        onResumeSetup()

        // Check Google Play services availability
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        // The cover name is refreshed only when Play services are available; otherwise the
        // previous value is kept.
        if (resultCode == ConnectionResult.SUCCESS) {
            viewModel.coverImageName.value = viewModel.notificationsManager.coverName()
        } else if (apiAvailability.isUserResolvableError(resultCode)) {
            // Only user-resolvable errors show a dialog; other results change nothing.
            apiAvailability.getErrorDialog(this, resultCode, 2404, null)?.show()
        }
    }

    override fun onStop() {
        super.onStop()
        onStopCleanup()
    }

    // --- Observer ---

    /**
     * Observes changes in navigation destinations to dynamically update the UI.
     *
     * This function specifically handles:
     * - Status bar appearance and cover image of the destination
     * - Navigation tracking in analytics
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Only update the UI when the destination differs from the selected menu item
        if (destination.id != viewModel.selectedMenuId.value) {
            // Reaching the destination already recorded as selected leaves the status bar and
            // cover as they are.
            when (destination.id) {
                R.id.navigation_profile,
                R.id.navigation_collections,
                    -> updateUIForLogin()


                else ->
                    applyLightStatusBar()

            }
        }

        // Track in analytics
        viewModel.trackNavigation(destination.id)
        viewModel.selectedMenuId.value = destination.id

    }

    // --- Private Methods ---

    /**
     * Processes intent extras to determine the initial menu item to display.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.extras?.let { extras ->
            val targetMenuId = extras.getInt(
                "com.daltarel.freepik.menuId",
                R.id.navigation_home
            )
            viewModel.selectedMenuId.value = targetMenuId
        }
    }

    /**
     * Displays a SnackBar with the given message, anchored to the bottom navigation view.
     */
    private fun showSnackbar(message: String?) {
        message?.let { msg ->
            with(binding) {
                rootLayout.show(msg, navigationView)
            }
        }
    }

    /**
     * Applies light status bar styling for default screens.
     */
    @Suppress("DEPRECATION")
    private fun applyLightStatusBar() {
        setStatusBarColor(R.color.status_bar_color)
        // Hide the toolbar cover
        binding.backgroundIv.visibility = View.GONE
        // Update status bar content color
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // Mask and value are the same, which turns both light flags on for dark system bar
            // icons.
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    /**
     * Shows a random cover image when no user is logged in.
     */
    @Suppress("DEPRECATION")
    private fun updateUIForLogin() {
        val token = viewModel.userSession.token()

        if (token.isNullOrEmpty()) {
            // Update status bar content color
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                // A value of 0 with both flags as the mask clears them, giving light icons over
                // the dark cover.
                window.insetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            } else {
                // Writing 0 clears every systemUiVisibility flag, not only the two light ones.
                window.decorView.systemUiVisibility = 0
            }
            setStatusBarColor(R.color.black_trans_30)

            // Update background image
            with(binding.backgroundIv) {

                loadImage(
                    coverResources = CoverResources.get(
                        context = this@MainActivity,
                        resourceName = "cover_app_${(1..3).random()}"
                    )
                )

                visibility = View.VISIBLE
            }
        }
    }

}
