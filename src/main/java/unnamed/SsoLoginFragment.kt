package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SsoLoginFragment : InjectableFragment10() {
    private var _binding: ItemBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView, and reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var pendingAction: CallbackDispatcher3? = null

    private val viewModel: LoginViewModel2 by viewModels()
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher must be registered in onCreate, before the fragment starts. Any result,
        // including a cancel, runs pendingAction once and then clears it.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                pendingAction?.invoke()
                pendingAction = null
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val emailInputText = binding.emailInputText
        emailInputText.postDelayed({
            emailInputText.apply {
                requestFocus()
                showKeyboard()
            }
        }, 500)

        emailInputText
            .editTextChanges()
            .debounce(300)
            .onEach {
                viewModel.onEmailTextChanges(it)
            }
            .launchIn(scope)

        binding.continueButton.setOnClickListener {
            // The keyboard is hidden before validation, so it is already gone if navigation
            // follows.
            KeyEventPool.hideKeyboard(binding.emailInputText)
            viewModel.validateEmailAndGoToPassword()
        }

        viewModel.state.collectWithLifecycle(
            viewLifecycleOwner,
            { it.crossFragment },
            Lifecycle.State.CREATED,
        ) {
            when (it) {
                is LoginCrossNavEvents.GoToPassword -> {
                    openUserPassword()
                }
            }

            // The event is cleared after it is handled so that it is not acted on again when
            // collection restarts.
            viewModel.clearCrossFragmentEvent()
        }

        viewModel.state.collectWithLifecycle(
            viewLifecycleOwner,
            { it.toastMessageDataState },
            Lifecycle.State.CREATED,
        ) {
            safeShowSnackbar(it)

            // Clearing the message stops the same snackbar from showing again when collection
            // restarts.
            viewModel.clearToastMessageDataState()
        }

        viewModel.state.collectWithLifecycle(
            viewLifecycleOwner,
            { it.isLoading },
            Lifecycle.State.CREATED,
        ) {
            binding.apply {
                it.onProgressBar(loadingView, continueButton)
            }
        }

        viewModel.state.collectWithLifecycle(
            viewLifecycleOwner,
            { it.emailInputError },
            Lifecycle.State.CREATED,
        ) {
            binding.emailInputText.error = it
        }
    }

    private fun openUserPassword() {
        NavSafeArgsContainer.NavHolder(requireActivity())
            .navigateTo(NavRoutes.USER_PASSWORD_FRAGMENT, ObjectFactory.with(AuthExtras.EMAIL_STATE to viewModel.state.value.userEmail))
    }
}
