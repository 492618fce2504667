package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity

/**
 * Company sign-in (SSO): the user gives a work email, the identity service names the company's
 * sign-in page, SsoAuthWebViewActivity shows it and trades the returned code for a session. A
 * finished sign-in is handed back to the screen below as the fragment result [RESULT_KEY], and
 * this form closes.
 */
class SsoLoginFragment : Fragment() {

    // The view model is built by the host activity's factory (the app graph's).
    val viewModel: SsoLoginViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    var binding: FragmentSsoLoginBinding? = null

    // The web view answers RESULT_FIRST_USER once the session is stored; any other answer leaves
    // the form open for another try.
    private val ssoWebViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_FIRST_USER) {
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to true))
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSsoLoginBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.continueButton.setOnClickListener {
            viewModel.requestSso(binding.emailInputText.text?.toString().orEmpty())
        }

        val state = viewModel.uiState
        FlowObserver.observe(state, viewLifecycleOwner, { it.showConnected }) { waiting ->
            this.binding?.apply {
                loadingView.isVisible = waiting
                continueButton.isEnabled = !waiting
            }
        }
        FlowObserver.observe(state, viewLifecycleOwner, { it.error }) { error ->
            this.binding?.emailTextField?.error = when (error) {
                null -> null
                is ApiError.MessageError -> error.message
                is ApiError.ValidationError -> error.message
                else -> getString(com.daltarel.freepik.R.string.sso_error_generic)
            }
        }
        FlowObserver.observe(state, viewLifecycleOwner, { it.ssoUri }) { uri ->
            if (uri != null) openSsoWebView(uri)
        }
    }

    private fun openSsoWebView(authUri: String) {
        val intent = Intent(requireContext(), SsoAuthWebViewActivity::class.java)
            .putExtra("extra_auth_uri", authUri)
        // The email pre-fills the company page's sign-in hint.
        viewModel.uiState.value.email?.let { intent.putExtra("extra_email", it) }
        ssoWebViewLauncher.launch(intent)
        viewModel.onSsoUriOpened()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val RESULT_KEY = "sso_login_result"
    }
}
