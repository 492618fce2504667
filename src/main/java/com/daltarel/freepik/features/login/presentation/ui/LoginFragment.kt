package com.daltarel.freepik.features.login.presentation.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import unnamed.FlowObserver
import unnamed.LoginBinding
import unnamed.LoginMode
import unnamed.SsoLoginFragment

/**
 * The login screen of a logged-out user: Google, email (BasicLoginSignUpHostActivity) and company
 * SSO (SsoLoginFragment). SessionActivity fades it in over a cover image; the profile and
 * collections tabs show it through their bridge fragments. A finished login is told to
 * SessionActivity's view model when it hosts the screen, and to [onSuccess] otherwise.
 */
class LoginFragment : Fragment() {

    // The view model is built by the host activity's factory (the app graph's).
    val viewModel: SessionFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    var binding: LoginBinding? = null

    /** Called with true after a login that this screen finished. */
    var onSuccess: ((Boolean) -> Unit)? = null

    private val emailLogin = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onLoginSucceeded()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LoginBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.signInGoogleButton.setOnClickListener { viewModel.loginWithGoogle(requireActivity()) }
        binding.loginActionView.setOnClickListener { openEmailForm() }
        binding.ssoActionView.setOnClickListener { openSso(view) }
        // A finished company sign-in comes back from the SSO form when it closes.
        parentFragmentManager.setFragmentResultListener(SsoLoginFragment.RESULT_KEY, viewLifecycleOwner) { _, _ -> onLoginSucceeded() }
        binding.checkBox.setOnCheckedChangeListener { _, checked -> viewModel.setNewsLetter(checked) }
        binding.loginTextView.setOnClickListener { viewModel.setLoginMode(LoginMode.SIGN_UP) }
        binding.signupTextView.setOnClickListener { viewModel.setLoginMode(LoginMode.LOG_IN) }

        val state = viewModel.state
        // Exactly one of the two mode links is shown; the newsletter choice belongs to sign-up.
        FlowObserver.observe(state, viewLifecycleOwner, { it.loginMode }) { mode ->
            this.binding?.apply {
                loginTextView.isVisible = mode == LoginMode.LOG_IN
                signupTextView.isVisible = mode == LoginMode.SIGN_UP
                checkBox.isVisible = mode == LoginMode.SIGN_UP
            }
        }
        FlowObserver.observe(state, viewLifecycleOwner, { it.loading }) { loading ->
            this.binding?.apply {
                loadingView.isVisible = loading
                signInGoogleButton.isEnabled = !loading
                signInGoogleButton.text = if (loading) "" else getString(com.daltarel.freepik.R.string.sing_in_google)
            }
        }
        FlowObserver.observe(state, viewLifecycleOwner, { it.error ?: it.progressMessage }) { message ->
            if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        FlowObserver.observe(state, viewLifecycleOwner, { it.loginSuccess }) { success ->
            if (success == true) onLoginSucceeded()
        }
    }

    private fun openEmailForm() {
        val intent = Intent(requireContext(), BasicLoginSignUpHostActivity::class.java)
            .putExtra("freepik:loginMode", viewModel.state.value.loginMode)
            .putExtra("freepik:disallowNewsletter", !viewModel.state.value.newsLetter)
        emailLogin.launch(intent)
    }

    /** The SSO form takes this screen's place in its container; back returns here. */
    private fun openSso(view: View) {
        val containerId = (view.parent as? View)?.id ?: return
        parentFragmentManager.beginTransaction()
            .replace(containerId, SsoLoginFragment())
            .addToBackStack(null)
            .commit()
    }

    private fun onLoginSucceeded() {
        val host = activity
        if (host is SessionActivity) {
            host.viewModel.onEvent(SessionActivityViewModel.Event.OnLoginComplete)
        }
        onSuccess?.invoke(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
