package com.daltarel.freepik.features.login.presentation.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.daltarel.freepik.R
import unnamed.ApiError
import unnamed.DialogNavigator
import unnamed.FlowObserver
import unnamed.FragmentBasicLoginBinding
import unnamed.LoginErrorFragment
import unnamed.TwoFactorAuthFragment

/**
 * The email login form of BasicLoginSignUpHostActivity: email and password, then BasicLoginFragmentViewModel
 * checks them, asks reCAPTCHA for a token and logs in. A successful login closes the host with RESULT_OK; a
 * failure shows LoginErrorFragment, a login asking for a second factor TwoFactorAuthFragment.
 */
class BasicLoginFragment : Fragment() {

    // The view model is built by the host activity's factory (the app graph's).
    private val viewModel: BasicLoginFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private var binding: FragmentBasicLoginBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBasicLoginBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val onChanged = {
            viewModel.updateCredentials(binding.emailInputText.text.toString(), binding.passwordInputText.text.toString())
        }
        binding.emailInputText.doAfterTextChanged { onChanged() }
        binding.passwordInputText.doAfterTextChanged { onChanged() }
        binding.loginButton.setOnClickListener {
            viewModel.login(binding.emailInputText.text.toString().trim(), binding.passwordInputText.text.toString())
        }
        // The recover-password link opens the identity service's web page.
        binding.recoverPasswordTv.setOnClickListener {
            DialogNavigator.openUrl(requireContext(), "https://id.site.example/recover-password?client_id=site")
        }

        FlowObserver.observe(viewModel.uiState, viewLifecycleOwner, { it.loginButtonEnabled && !it.showLoading }) { enabled ->
            this.binding?.loginButton?.isEnabled = enabled
        }
        FlowObserver.observe(viewModel.uiState, viewLifecycleOwner, { it.showLoading }) { loading ->
            this.binding?.loadingView?.isVisible = loading
        }
        FlowObserver.observe(viewModel.uiState, viewLifecycleOwner, { it.error }) { error ->
            // The service's own text when it gave one, shown in the login error sheet; the error is then
            // cleared, whether or not the sheet could be shown.
            if (error != null) {
                val text = (error as? ApiError.MessageError)?.message?.takeIf { it.isNotEmpty() } ?: getString(errorMessage(error))
                if (!childFragmentManager.isStateSaved) {
                    LoginErrorFragment().apply { arguments = bundleOf("com.daltarel.freepik.messageError" to text) }
                        .show(childFragmentManager, LoginErrorFragment::class.java.simpleName)
                }
                viewModel.errorShown()
            }
        }
        // A login that asks for a second factor opens the code sheet, which hands the login back.
        FlowObserver.observe(viewModel.uiState, viewLifecycleOwner, { it.twoFactor }) { login ->
            if (login?.email != null && login.csrfToken != null) {
                if (!childFragmentManager.isStateSaved) {
                    TwoFactorAuthFragment().apply {
                        arguments = bundleOf("arg_email" to login.email, "arg_csrf_token" to login.csrfToken)
                        authCallback = { this@BasicLoginFragment.viewModel.completeTwoFactor(it) }
                    }.show(childFragmentManager, TwoFactorAuthFragment::class.java.simpleName)
                }
                viewModel.twoFactorShown()
            }
        }
        FlowObserver.observe(viewModel.uiState, viewLifecycleOwner, { it.loginSuccess }) { success ->
            if (success == true) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    private fun errorMessage(error: ApiError): Int = when (error) {
        is ApiError.ValidationError -> R.string.login_invalid_credentials
        ApiError.NetworkError, ApiError.NoConnection, ApiError.Connection -> R.string.failure_network_connection
        is ApiError.ProviderError -> R.string.failure_server_error
        else -> R.string.failure_unknown_error
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
