/*
 * Shows the sign-up form, binds its views by hand, and forwards field edits, clicks and the
 * newsletter choice to SignUpViewModel as events. The view model's UiState flow is observed back
 * through FlowObserver, with each observer picking one field and updating one view. The binding
 * exists only between onCreateView and onDestroyView, so observer code reaches it through safe
 * calls. On a successful sign-up, the host activity gets RESULT_OK and is finished.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class SignUpFragment : Fragment() {

    public lateinit var eventsController: EventsController

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * tree once the view is gone; it is null outside that window.
     */
    public var binding: FragmentSignUpBinding? = null

    // The view model is built by the host activity's factory (the app graph's).
    public val viewModel: SignUpViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Inflates the layout without attaching it and looks up each required view, failing at once
     * through missingView if an id is absent. The root must be a ConstraintLayout, or the cast
     * when the binding is built throws.
     */
    public override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_sign_up, parent, false)

        val allowNewsletterCb: CheckBox =
            rootView.findViewById(R.id.allowNewsletterCb)
                ?: missingView(rootView, R.id.allowNewsletterCb)

        val confirmPasswordInputText: TextInputEditText =
            rootView.findViewById(R.id.confirmPasswordInputText)
                ?: missingView(rootView, R.id.confirmPasswordInputText)

        val confirmPasswordTextField: TextInputLayout =
            rootView.findViewById(R.id.confirmPasswordTextField)
                ?: missingView(rootView, R.id.confirmPasswordTextField)

        val confirmPasswordTitleTv: TextView =
            rootView.findViewById(R.id.confirmPasswordTitleTv)
            ?: missingView(rootView, R.id.confirmPasswordTitleTv)

        val emailInputText: TextInputEditText =
            rootView.findViewById(R.id.emailInputText)
                ?: missingView(rootView, R.id.emailInputText)

        val emailTextField: TextInputLayout =
            rootView.findViewById(R.id.emailTextField)
                ?: missingView(rootView, R.id.emailTextField)

        val emailTitleTv: TextView =
            rootView.findViewById(R.id.emailTitleTv)
            ?: missingView(rootView, R.id.emailTitleTv)

        val loadingView: ProgressBar =
            rootView.findViewById(R.id.loadingView)
                ?: missingView(rootView, R.id.loadingView)

        val loginLegalAdviceTv: TextView =
            rootView.findViewById(R.id.loginLegalAdviceTv)
            ?: missingView(rootView, R.id.loginLegalAdviceTv)

        val passwordInputText: TextInputEditText =
            rootView.findViewById(R.id.passwordInputText)
                ?: missingView(rootView, R.id.passwordInputText)

        val passwordTextField: TextInputLayout =
            rootView.findViewById(R.id.passwordTextField)
                ?: missingView(rootView, R.id.passwordTextField)

        val passwordTitleTv: TextView =
            rootView.findViewById(R.id.passwordTitleTv)
            ?: missingView(rootView, R.id.passwordTitleTv)

        val signUpButton: MaterialButton =
            rootView.findViewById(R.id.signUpButton)
                ?: missingView(rootView, R.id.signUpButton)

        val signUpTitleTv: TextView =
            rootView.findViewById(R.id.signUpTitleTv)
            ?: missingView(rootView, R.id.signUpTitleTv)

        this.binding = FragmentSignUpBinding(
            rootView as ConstraintLayout,
            allowNewsletterCb,
            confirmPasswordInputText,
            confirmPasswordTextField,
            emailInputText,
            emailTextField,
            loadingView,
            passwordInputText,
            passwordTextField,
            signUpButton
        )

        return rootView
    }

    /**
     * super runs first and the binding is then dropped; the observers below use safe calls on
     * binding, so their view updates become no-ops after this.
     */
    public override fun onDestroyView() {
        super.onDestroyView()

        this.binding = null
    }

    public override fun onViewCreated(view: View, bundle: Bundle?): Unit {
        super.onViewCreated(view, bundle)

        // A missing argument bundle and a missing key both mean the newsletter is allowed; this
        // value reaches the view model before any listener is attached.
        val boolean: Boolean = arguments?.getBoolean("freepik:disallowNewsletter", false) ?: false

        viewModel.onEvent(SignUpViewModel.Event.OnNewsletterChanged(boolean))

        binding!!.apply {
            // Focus and the soft keyboard are requested 500 ms after the view is created, as an
            // implicit request to the input method manager.
            emailInputText.postDelayed({
                emailInputText.requestFocus()
                ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                    ?.showSoftInput(emailInputText, InputMethodManager.SHOW_IMPLICIT)
            }, 500L)

            // Each field sends its text only after 300 ms without further changes, so quickly
            // typing "abc" sends one event carrying "abc". Collection runs in the view lifecycle
            // scope and stops when the view is destroyed.
            emailInputText.textChanges()
                .debounce(300)
                .onEach { viewModel.onEvent(SignUpViewModel.Event.OnEmailChanged(it.toString())) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            passwordInputText.textChanges()
                .debounce(300)
                .onEach { viewModel.onEvent(SignUpViewModel.Event.OnPasswordChanged(it.toString())) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            confirmPasswordInputText.textChanges()
                .debounce(300)
                .onEach { viewModel.onEvent(SignUpViewModel.Event.OnConfirmPasswordChanged(it.toString())) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        binding!!.apply {
            signUpButton.setOnClickListener {
                viewModel.onEvent(SignUpViewModel.Event.OnSignUpClicked)
            }

            // The checkbox means "allow" while the event carries a disallow flag, so the state is
            // inverted: checking the box sends false.
            allowNewsletterCb.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onEvent(SignUpViewModel.Event.OnNewsletterChanged(!isChecked))
            }
        }

        val uiState: StateFlow<SignUpViewModel.UiState> =
            viewModel.uiState

        // This observer passes no lifecycle state, unlike the ones below, which pass STARTED.
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.loading }) { isLoading ->
            binding?.loadingView?.isVisible = isLoading
        }

        val state: Lifecycle.State =
            Lifecycle.State.STARTED

        FlowObserver.observe(uiState, viewLifecycleOwner, { it.emailError }, state) { error ->
            binding?.emailTextField?.error = error
        }

        // A MessageError shows its message and any other error shows its toString(); when there is
        // no error the value is null and no toast appears.
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.error?.let { error -> (error as? ApiError.MessageError)?.message ?: error.toString() } }, state) { message ->
            if (message != null) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }

        FlowObserver.observe(uiState, viewLifecycleOwner, { it.loginButtonEnabled }, state) { isEnabled ->
            binding?.signUpButton?.isEnabled = isEnabled
        }

        FlowObserver.observe(uiState, viewLifecycleOwner, { it.passwordError }, state) { error ->
            binding?.passwordTextField?.error = error
        }

        // loginSuccess is compared with true explicitly, so both false and null leave the screen
        // open.
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.loginSuccess }, state) { isCompleted ->
            if (isCompleted == true) {
                activity?.setResult(android.app.Activity.RESULT_OK)
                activity?.finish()
            }
        }

        // Inverted back for the checkbox. Setting isChecked to a different value fires the
        // listener above, which sends the same disallow value again.
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.disallowNewsletter }, state) { disallowNewsletter ->
            binding?.allowNewsletterCb?.isChecked = !disallowNewsletter
        }

        FlowObserver.observe(uiState, viewLifecycleOwner, { it.confirmPasswordError }, state) { error ->
            binding?.confirmPasswordTextField?.error = error
        }
    }

    /**
     * Builds the message from the id's resource name, in the form package:type/entry, and always
     * throws; that is why it returns Nothing and can sit on the right of an elvis operator.
     */
    private fun missingView(rootView: View, viewId: Int): Nothing {
        val resourceName: String =
            rootView.resources.getResourceName(viewId)

        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
