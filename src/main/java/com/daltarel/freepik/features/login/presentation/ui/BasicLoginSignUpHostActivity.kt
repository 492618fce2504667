/*
 * Hosts either the login form or the sign-up form in one container, and offers a link that
 * switches from sign-up to login. onCreate reads the mode and the newsletter flag from the intent
 * into the view model, builds the view binding by hand, and then observes the view model's login
 * mode. Each emitted mode sets whether the switch link is visible and calls showForm, which swaps
 * in the matching fragment tagged with the mode's name. The click handler only changes the mode in
 * the view model, so the fragment swap happens in the observer.
 */
package com.daltarel.freepik.features.login.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import unnamed.BaseLoginSignUpActivity
import unnamed.BindingFailures
import unnamed.FlowObserver
import unnamed.LazyHelper
import unnamed.LoginMode
import unnamed.SignUpFragment
import unnamed.ActivityBasicLoginBinding
import unnamed.ToolbarContainerBinding
import unnamed.ViewBindingUtils
import unnamed.WindowSetup

/**
 * Host activity for the basic login and sign-up flow.
 */
@AndroidEntryPoint
class BasicLoginSignUpHostActivity : BaseLoginSignUpActivity() {
    private val viewModel: BasicLoginSignUpHostActivityViewModel by viewModels()

    @Inject
    lateinit var lazyHelper: LazyHelper

    /**
     * Nullable because onDestroy clears it; the observer uses safe calls on it, so a late emission
     * does nothing once it is null.
     */
    private var binding: ActivityBasicLoginBinding? = null

    override val snackbarContainerView: View?
        get() = null

    override fun requiresAuthentication(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getSerializableExtra; older releases only offer the deprecated
        // untyped call, whose result is cast here.
        // LoginMode is an enum, so callers' putExtra stores it as a Serializable.
        val parcelableExtra: java.io.Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("freepik:loginMode", LoginMode::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("freepik:loginMode") as? LoginMode
        }
        // A missing extra, or one of another type, falls back to SIGN_UP, so an intent with no
        // extras opens the sign-up form.
        val loginMode = parcelableExtra as? LoginMode ?: LoginMode.SIGN_UP
        viewModel.setLoginMode(loginMode)
        // Defaults to false when the extra is absent. showForm later passes the value to
        // SignUpFragment through its arguments.
        val disallowNewsletter = intent.getBooleanExtra("freepik:disallowNewsletter", false)
        viewModel.state.update { it.copy(disallowNewsletter = disallowNewsletter) }

        val view = layoutInflater.inflate(R.layout.activity_basic_login, null, false)
        // missingId is moved forward before each lookup. If a view is absent, control falls
        // through to the failure call carrying the ID of the first view that was not found; the
        // success path returns early.
        var missingId = R.id.fragmentContainer
        if ((ViewBindingUtils.findChildViewById(R.id.fragmentContainer, view) as FrameLayout?) != null) {
            missingId = R.id.loginChangeToSingInTv
            val loginChangeToSignInTv = ViewBindingUtils.findChildViewById(R.id.loginChangeToSingInTv, view) as TextView?
            if (loginChangeToSignInTv != null) {
                missingId = R.id.toolbarContainer
                val toolbarView = ViewBindingUtils.findChildViewById<View>(R.id.toolbarContainer, view)
                if (toolbarView != null) {
                    val toolbarContainer = ToolbarContainerBinding.bind(toolbarView)
                    val root = view as ConstraintLayout
                    binding = ActivityBasicLoginBinding(root, loginChangeToSignInTv, toolbarContainer)
                    setContentView(root)

                    WindowSetup.applyInsets(15, binding!!.root)

                    // The toolbar's up arrow reaches onSupportNavigateUp, which forwards it to the
                    // back dispatcher.
                    setSupportActionBar(binding!!.toolbarContainer.toolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)

                    // Reacts only to changes in the login mode while the activity is at least
                    // CREATED. The link is visible only in SIGN_UP mode, and clicking it can only
                    // select LOG_IN.
                    FlowObserver.observe(
                        viewModel.uiState,
                        this,
                        { it.loginMode },
                        Lifecycle.State.CREATED,
                    ) { mode ->
                        binding?.loginChangeToSignInTv?.visibility =
                            if (mode == LoginMode.SIGN_UP) View.VISIBLE else View.GONE
                        showForm(mode)
                    }
                    loginChangeToSignInTv.setOnClickListener { viewModel.setLoginMode(LoginMode.LOG_IN) }
                    return
                }
            }
        }
        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** Puts the form of [mode] in the container, unless it is already there. */
    private fun showForm(mode: LoginMode) {
        val tag = mode.name
        // The tag check stops a repeated mode, or a fragment the manager restored after
        // recreation, from getting a second copy. For example, after a rotation in LOG_IN mode the
        // restored fragment tagged LOG_IN is kept.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        val fragment = when (mode) {
            LoginMode.LOG_IN -> BasicLoginFragment()
            LoginMode.SIGN_UP -> SignUpFragment().apply {
                // Reads disallowNewsletter from uiState at the moment the fragment is built, not
                // when the mode changed.
                arguments = Bundle().apply { putBoolean("freepik:disallowNewsletter", this@BasicLoginSignUpHostActivity.viewModel.uiState.value.disallowNewsletter) }
            }
        }
        // replace removes whichever form was in the container. No back-stack entry is added, so
        // back does not return to the previous form.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag).commit()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references; see the binding field for how the observer copes with that.
        binding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
