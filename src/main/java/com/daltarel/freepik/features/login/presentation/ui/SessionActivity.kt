/*
 * Keeps the splash on screen while the session check runs. Then it either sends a logged-in user
 * onward or fades the login fragment in over a randomly chosen cover image. onCreate builds the
 * binding by hand, wires several observers over uiState, starts a check by sending
 * RetryConnection, and posts a delayed call to animateLoginFragment. animateLoginFragment is
 * reached from the observers, the delayed runnable and the restore path, and it decides from the
 * current state each time. A pending runnable, two flags and two saved-state keys keep the delayed
 * load from being posted twice across lifecycle callbacks and recreation.
 */
package com.daltarel.freepik.features.login.presentation.ui

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.animation.addListener
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import unnamed.BindingFailures
import unnamed.FlowObserver
import unnamed.ImageViewHolder
import unnamed.ImageViewTarget
import unnamed.PreDrawGate
import unnamed.SessionNavigationHandler
import unnamed.SessionStateHolder
import unnamed.SplashScreenAdapterApi31
import unnamed.BaseAppCompatActivity
import unnamed.ViewBindingUtils
import unnamed.ViewUtils
import unnamed.WindowSetup

/**
 * Entry screen that keeps the splash while the session is checked and then fades in
 * the login fragment over a random cover image.
 */
class SessionActivity : BaseAppCompatActivity() {

    val viewModel: SessionActivityViewModel by viewModels()

    /**
     * Nullable because onDestroy clears it; observers write through safe calls, while the helper
     * methods use !! and expect a live binding.
     */
    var binding: ImageViewHolder? = null

    @Inject
    lateinit var sessionStateHolder: SessionStateHolder

    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The delayed animateLoginFragment call, kept so that lifecycle callbacks can cancel it; null
     * when nothing is pending.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Set to true each time scheduleLoginFragment posts, and restored from saved state. onStart,
     * onResume and the isFragmentLoaded observer schedule only while it is false.
     */
    private var loginFragmentScheduled = false
    /**
     * Makes the navigation branch of animateLoginFragment run at most once per activity instance.
     */
    private var sessionNavigationStarted = false

    /**
     * Chosen on first use and then fixed for this instance, so repeated loadBackgroundImage calls
     * load the same cover; a recreated activity may choose another.
     */
    private val randomCoverUrl by lazy { coverImageUrls.random() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses the splash adapter on API 31 and above and PreDrawGate below that. The theme is
        // applied before super.onCreate.
        val splashScreen: PreDrawGate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenAdapterApi31(this)
        } else {
            PreDrawGate(this)
        }
        splashScreen.applyTheme()
        super.onCreate(savedInstanceState)
        // The splash stays on screen until the session check completes. The lambda reads the current state
        // each time it is evaluated.
        splashScreen.attachContent { !viewModel.uiState.value.sessionCheckCompleted }

        // Content is drawn behind the system bars, with light status-bar icons and dark
        // navigation-bar icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowSetup.setupEdgeToEdge(this)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = true

        val view = layoutInflater.inflate(R.layout.activity_session, null, false)
        // Same missing-view chain as in the login host: missingId always names the first absent
        // view, and the success path returns early.
        var missingId = R.id.fragmentContainer
        val fragmentContainer = ViewBindingUtils.findChildViewById(R.id.fragmentContainer, view) as FragmentContainerView?
        if (fragmentContainer != null) {
            missingId = R.id.gradientOverlay
            val gradientOverlay = ViewBindingUtils.findChildViewById<View>(R.id.gradientOverlay, view)
            if (gradientOverlay != null) {
                missingId = R.id.imageGuideLine
                // The two guidelines and noConnexionTv are only checked for presence and are not
                // kept in the binding.
                if ((ViewBindingUtils.findChildViewById(R.id.imageGuideLine, view) as Guideline?) != null) {
                    missingId = R.id.loadingView
                    val loadingView = ViewBindingUtils.findChildViewById(R.id.loadingView, view) as ProgressBar?
                    if (loadingView != null) {
                        missingId = R.id.loginBackgroundImage
                        val loginBackgroundImage = ViewBindingUtils.findChildViewById(R.id.loginBackgroundImage, view) as ImageView?
                        if (loginBackgroundImage != null) {
                            missingId = R.id.no_connection_container
                            val noConnectionContainer =
                                ViewBindingUtils.findChildViewById(R.id.no_connection_container, view) as LinearLayout?
                            if (noConnectionContainer != null) {
                                missingId = R.id.noConnexionTv
                                if ((ViewBindingUtils.findChildViewById(R.id.noConnexionTv, view) as TextView?) != null) {
                                    missingId = R.id.retry_button
                                    val retryButton = ViewBindingUtils.findChildViewById(R.id.retry_button, view) as MaterialButton?
                                    if (retryButton != null) {
                                        missingId = R.id.shadowGuideline
                                        if ((ViewBindingUtils.findChildViewById(R.id.shadowGuideline, view) as Guideline?) != null) {
                                            missingId = R.id.splashLogoImage
                                            val splashLogoImage =
                                                ViewBindingUtils.findChildViewById(R.id.splashLogoImage, view) as ImageView?
                                            if (splashLogoImage != null) {
                                                val root = view as CoordinatorLayout
                                                binding = ImageViewHolder(
                                                    root,
                                                    fragmentContainer,
                                                    gradientOverlay,
                                                    loadingView,
                                                    loginBackgroundImage,
                                                    noConnectionContainer,
                                                    retryButton,
                                                    splashLogoImage,
                                                )
                                                setContentView(root)

                                                // The no-connection panel starts hidden until the
                                                // noConnectionVisible observer shows it.
                                                binding!!.noConnectionContainer.visibility = View.GONE
                                                WindowSetup.applyInsets(14, binding!!.noConnectionContainer)

                                                binding!!.retryButton.setOnClickListener {
                                                    viewModel.onEvent(SessionActivityViewModel.Event.RetryConnection)
                                                }

                                                val flowHolder = viewModel.uiState
                                                // Unlike the observers below, this one goes through
                                                // FlowObserver.collect with no explicit lifecycle
                                                // state. It shows the progress bar while the check
                                                // is still pending.
                                                FlowObserver.collect(flowHolder, this, { !it.sessionCheckCompleted }) { isLoading ->
                                                    updateLoadingVisibility(isLoading)
                                                }
                                                val started = Lifecycle.State.STARTED
                                                FlowObserver.observe(flowHolder, this, { it.noConnectionVisible }, started) { hasNoConnection ->
                                                    binding?.noConnectionContainer?.visibility =
                                                        if (hasNoConnection) View.VISIBLE else View.GONE
                                                }
                                                // The retry button is disabled while a check is in
                                                // progress, so taps cannot stack up retries.
                                                FlowObserver.observe(flowHolder, this, { !it.sessionCheckCompleted }, started) { processing ->
                                                    binding?.retryButton?.isEnabled = !processing
                                                }
                                                // This observer and the next one both hand off to
                                                // animateLoginFragment, which reads the whole
                                                // current state rather than the emitted value.
                                                FlowObserver.observe(flowHolder, this, { it.sessionCheckCompleted }, started) { resolved ->
                                                    if (resolved) {
                                                        animateLoginFragment()
                                                    }
                                                }
                                                FlowObserver.observe(flowHolder, this, { it.isUserLogged }, started) { authenticated ->
                                                    if (authenticated) {
                                                        animateLoginFragment()
                                                    }
                                                }
                                                // Posts the delayed load whenever the fragment is
                                                // not loaded and nothing has been scheduled yet.
                                                FlowObserver.observe(flowHolder, this, { it.isFragmentLoaded }, started) { loaded ->
                                                    if (!loaded && !loginFragmentScheduled) {
                                                        scheduleLoginFragment()
                                                    }
                                                }
                                                // The splash logo stays visible until the fragment
                                                // is marked loaded.
                                                FlowObserver.observe(flowHolder, this, { !it.isFragmentLoaded }, started) { show ->
                                                    binding?.splashLogoImage?.visibility = if (show) View.VISIBLE else View.GONE
                                                }
                                                FlowObserver.observe(flowHolder, this, { it.shouldShowLoginFragment }, started) { show ->
                                                    if (show) {
                                                        loadBackgroundImage()
                                                    }
                                                }
                                                // Driven by the same flag as the no-connection
                                                // panel, so the retry button appears and disappears
                                                // with it.
                                                FlowObserver.observe(flowHolder, this, { it.noConnectionVisible }, started) { visible ->
                                                    binding?.retryButton?.visibility = if (visible) View.VISIBLE else View.GONE
                                                }

                                                // Starts a session check on every creation,
                                                // recreation included.
                                                viewModel.onEvent(SessionActivityViewModel.Event.RetryConnection)

                                                // Restore persisted state and schedule fragment load if needed
                                                savedInstanceState?.let { bundle ->
                                                    val fragmentWasLoaded = bundle.getBoolean(KEY_FRAGMENT_LOADED, false)
                                                    loginFragmentScheduled = bundle.getBoolean(KEY_LOGIN_FRAGMENT_SCHEDULED, false)
                                                    if (fragmentWasLoaded) {
                                                        viewModel.onEvent(SessionActivityViewModel.Event.FragmentLoaded)
                                                        // Restores the faded-in screen at once, with no
                                                        // animation: the overlay is visible, the container
                                                        // is fully opaque and the cover is reloaded.
                                                        binding!!.gradientOverlay.visibility = View.VISIBLE
                                                        binding!!.loginFragmentContainer.alpha = 1.0f
                                                        loadBackgroundImage()

                                                        // Runs only if uiState does not yet show the
                                                        // FragmentLoaded event sent above. With the check
                                                        // complete, a logged-out user triggers
                                                        // requestSession, whose callback runs
                                                        // animateLoginFragment, and a logged-in user is sent
                                                        // onward directly.
                                                        if (!viewModel.uiState.value.isFragmentLoaded) {
                                                            if (viewModel.uiState.value.sessionCheckCompleted &&
                                                                !viewModel.uiState.value.isUserLogged &&
                                                                viewModel.uiState.value.sessionCheckCompleted
                                                            ) {
                                                                sessionStateHolder.requestSession { animateLoginFragment() }
                                                                viewModel.onEvent(SessionActivityViewModel.Event.FragmentLoaded)
                                                            } else if (viewModel.uiState.value.sessionCheckCompleted &&
                                                                viewModel.uiState.value.isUserLogged
                                                            ) {
                                                                SessionNavigationHandler(this, 1.toByte()).invoke(true)
                                                            }
                                                        }
                                                    }
                                                    // Schedules here only if the saved state had neither
                                                    // a loaded fragment nor a pending load.
                                                    if (!fragmentWasLoaded && !loginFragmentScheduled) {
                                                        scheduleLoginFragment()
                                                    }
                                                }
                                                // Runs on every creation, whatever the restore
                                                // branch did. scheduleLoginFragment cancels the
                                                // runnable it posted earlier, so even after the call
                                                // just above, only one delayed call is pending.
                                                scheduleLoginFragment()
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // After onCreate has scheduled, the flag is true and this does nothing. The check in
        // onResume below is the same guard.
        if (!viewModel.uiState.value.isFragmentLoaded && !loginFragmentScheduled) {
            scheduleLoginFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.uiState.value.isFragmentLoaded && !loginFragmentScheduled) {
            scheduleLoginFragment()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the pending delayed load while the activity is off screen;
        // loginFragmentScheduled keeps its value.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
    }

    override fun onDestroy() {
        // Removes everything posted to this handler before teardown, so no delayed
        // animateLoginFragment can run against a cleared binding.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated activity can restore the faded-in screen without replaying the
        // crossfade.
        outState.putBoolean(KEY_FRAGMENT_LOADED, viewModel.uiState.value.isFragmentLoaded)
        outState.putBoolean(KEY_LOGIN_FRAGMENT_SCHEDULED, loginFragmentScheduled)
    }

    /**
     * Called from the shouldShowLoginFragment observer, the restore path and animateLoginFragment.
     * Each call shows the cover view and loads randomCoverUrl again, with crossfadePx set to 500
     * and R.drawable.whale shown if the load fails.
     */
    private fun loadBackgroundImage() {
        binding!!.loginBackgroundImage.visibility = View.VISIBLE

        ImageViewTarget(binding!!.loginBackgroundImage).run {
            crossfadePx = 500
            errorDrawable = R.drawable.whale
            loadUrl(randomCoverUrl)
        }
    }

    /**
     * Replaces any pending runnable with a new one due 2000 ms later. For example, calls at t=0
     * and t=300 ms leave only the second one, so animateLoginFragment runs once at about t=2300
     * ms.
     */
    fun scheduleLoginFragment() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = Runnable {
            // By the time this runs the handler has already dequeued it, so clearing
            // pendingRunnable is what marks that nothing is pending before the animation starts.
            pendingRunnable?.let { handler.removeCallbacks(it) }
            pendingRunnable = null

            animateLoginFragment()
        }
        pendingRunnable?.let {
            handler.postDelayed(it, 2000L)
        }
        loginFragmentScheduled = true
    }

    fun updateLoadingVisibility(loading: Boolean) {
        ViewUtils.reveal(binding!!.loadingView, loading)
    }

    /**
     * Decides from one snapshot of the state. Since isSessionResolved equals
     * sessionCheckCompleted, the fade branch needs the fragment not loaded, a live binding, a
     * completed check and a user who is not logged. For example, completed=true, logged=false,
     * loaded=false starts the fade; completed=true, logged=true starts navigation. Before the
     * check completes, neither branch runs.
     */
    fun animateLoginFragment() {
        val state = viewModel.uiState.value
        val isFragmentLoaded = state.isFragmentLoaded
        val isAuthenticated = state.isUserLogged
        val isSessionResolved = state.sessionCheckCompleted
        if (!isFragmentLoaded) {
            val currentBinding = binding
            if (currentBinding != null && (!isSessionResolved || !isAuthenticated) && state.sessionCheckCompleted) {
                currentBinding.splashLogoImage.visibility = View.GONE
                binding!!.gradientOverlay.visibility = View.VISIBLE
                loadBackgroundImage()

                // Crossfade the login fragment in over the background image
                binding!!.loginFragmentContainer.alpha = 0f
                binding!!.loginFragmentContainer.visibility = View.VISIBLE

                // Fades the container from 0 to 1 over 500 ms. FragmentLoaded is sent only when
                // the fade ends, so isFragmentLoaded stays false while the fade runs.
                ObjectAnimator.ofFloat(binding!!.loginFragmentContainer, "alpha", 0f, 1f).apply {
                    duration = 500L
                    addListener(
                        onEnd = {
                            viewModel.onEvent(SessionActivityViewModel.Event.FragmentLoaded)
                        },
                    )
                    start()
                }
                return
            }
        }
        if (isSessionResolved && isAuthenticated && !sessionNavigationStarted) {
            sessionNavigationStarted = true
            SessionNavigationHandler(this, 1.toByte()).invoke(true)
        }
    }

    private companion object {
        /**
         * The cover addresses; one is picked at random for each activity instance.
         */
        private val coverImageUrls = listOf(
            "https://media.example/public/media/mobile/images/cover_login_1.jpg",
            "https://media.example/public/media/mobile/images/cover_login_2.jpg",
            "https://media.example/public/media/mobile/images/cover_login_3.jpg",
            "https://media.example/public/media/mobile/images/cover_login_4.jpg",
            "https://media.example/public/media/mobile/images/cover_login_5.jpg",
            "https://media.example/public/media/mobile/images/cover_login_6.jpg",
            "https://media.example/public/media/mobile/images/cover_login_7.jpg",
            "https://media.example/public/media/mobile/images/cover_login_8.jpg",
            "https://media.example/public/media/mobile/images/cover_login_9.jpg",
            "https://media.example/public/media/mobile/images/cover_login_10.jpg",
            "https://media.example/public/media/mobile/images/cover_login_11.jpg",
            "https://media.example/public/media/mobile/images/cover_login_12.jpg",
            "https://media.example/public/media/mobile/images/cover_login_13.jpg",
            "https://media.example/public/media/mobile/images/cover_login_14.jpg",
            "https://media.example/public/media/mobile/images/cover_login_15.jpg",
        )

        /**
         * Bundle keys for the two booleans written in onSaveInstanceState and read back in
         * onCreate.
         */
        const val KEY_FRAGMENT_LOADED = "key_fragment_loaded"
        const val KEY_LOGIN_FRAGMENT_SCHEDULED = "key_login_fragment_scheduled"
    }
}
