package unnamed

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class TwoFactorAuthFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and cleared so the destroyed view is
     * not retained.
     */
    var binding: FragmentAuth2FaModalBottomBinding? = null
    var selectedIndex = 0

    /** Told of the login once the code is accepted (the login screen sets it when it opens the sheet). */
    var authCallback: ((LoginResponseView) -> Unit)? = null
    val viewModel by viewModels<TwoFactorViewModel>()
    /**
     * Code input fields in entry order. selectedIndex and getEnteredCode() both rely on this
     * order.
     */
    lateinit var codeFields: List<EditText>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAuth2FaModalBottomBinding.inflate(inflater, container, false)
        binding.also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        codeFields = listOf(
            binding!!.codeField1,
            binding!!.codeField2,
            binding!!.codeField3,
            binding!!.codeField4,
            binding!!.codeField5,
            binding!!.codeField6
        )
        selectCodeField(0)

        val stateFlow = viewModel.state
        // The countdown replaces the resend text until it reaches zero.
        stateFlow.collectWhenStarted(viewLifecycleOwner, { it.resendAvailableInSeconds }) { seconds ->
            if (seconds == 0L) {
                setResendText()
            } else {
                binding!!.resendTv.text = getString(R.string.twofa_resend_countdown, seconds)
            }
        }

        // Setup UI
        // A message (code sent, code wrong) is shown once and then cleared from the state.
        stateFlow.collectMapped(viewLifecycleOwner, { it.successMessage }, Lifecycle.State.STARTED) { message ->
            if (message != null) {
                binding!!.root.showSnackbar(message)
                viewModel.mutableState.update { it.copy(successMessage = null) }
            }
        }
        stateFlow.collectMapped(viewLifecycleOwner, { it.errorMessage }, Lifecycle.State.STARTED) { message ->
            if (message != null) {
                binding!!.root.showSnackbar(message)
                viewModel.mutableState.update { it.copy(errorMessage = null) }
            }
        }
        stateFlow.collectMapped(viewLifecycleOwner, { it.validateButtonEnabled }, Lifecycle.State.STARTED) { enabled ->
            binding!!.verifyButton.isEnabled = enabled
        }
        // Only an empty code resets the boxes: all cleared, the hidden input too, the first one selected.
        stateFlow.collectMapped(viewLifecycleOwner, { it.code }, Lifecycle.State.STARTED) { code ->
            if (code.isEmpty()) {
                codeFields.forEach { it.text.clear() }
                binding!!.codeInput.setText("")
                selectCodeField(0)
            }
        }
        // The resend text is usable (and fully opaque) only when the countdown is over and nothing loads.
        stateFlow.collectMapped(viewLifecycleOwner, { it.resendAvailableInSeconds == 0L && !it.isLoading }, Lifecycle.State.STARTED) { enabled ->
            binding!!.resendTv.isEnabled = enabled
            binding!!.resendTv.alpha = if (enabled) 1.0f else 0.4f
        }
        // While loading, the button shows the progress instead of its label.
        stateFlow.collectMapped(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { isLoading ->
            binding!!.progressView.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            binding!!.verifyButton.text = if (isLoading) "" else getString(R.string.twofa_verify_button)
        }
        // An accepted code hands the login to the caller and closes the sheet.
        stateFlow.collectMapped(viewLifecycleOwner, { it.loginSuccess }, Lifecycle.State.STARTED) { login ->
            if (login != null) {
                authCallback?.invoke(login)
                dismissSheet()
            }
        }

        // Setup Listeners
        binding!!.verifyButton.setOnClickListener {
            viewModel.onEvent(TwoFactorViewModel.Event.ValidateCode)
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding!!.codeInput.windowToken, 0)
        }
        binding!!.resendTv.setOnClickListener { viewModel.onEvent(TwoFactorViewModel.Event.ResendCode) }
        // A tap on the boxes focuses the hidden input and opens the keyboard for it.
        binding!!.codeFieldsRow.setOnClickListener {
            binding!!.codeInput.requestFocus()
            binding!!.codeInput.post {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding!!.codeInput, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        binding!!.codeInput.doAfterTextChanged { editable ->
            if (editable != null && editable.isNotEmpty()) {
                val typedChar = editable.last()
                if (typedChar.isDigit()) {
                    // The digit goes to the selected box, and the selection moves to the next one;
                    // once the last box is filled, selection stays on it.
                    if (selectedIndex < codeFields.size) {
                        codeFields[selectedIndex].setText(typedChar.toString())
                        if (selectedIndex < codeFields.size - 1) {
                            selectCodeField(selectedIndex + 1)
                        }
                        // The code is sent after every digit, even before all boxes are filled.
                        viewModel.onEvent(TwoFactorViewModel.Event.CodeChanged(getEnteredCode()))
                    }
                }
                // Every non-empty change is cleared, so each keystroke is read alone and
                // non-digits are dropped. The clear fires this watcher again with empty text.
                editable.clear()
            }
        }
        binding!!.codeInput.setOnKeyListener { _, keyCode, event ->
            // Backspace on key down clears the last filled box and selects it; it is consumed even
            // when no code has been entered.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                val code = getEnteredCode()
                if (code.isNotEmpty()) {
                    val currentIndex = code.length - 1
                    codeFields[currentIndex].setText("")
                    selectCodeField(currentIndex)
                    viewModel.onEvent(TwoFactorViewModel.Event.CodeChanged(getEnteredCode()))
                }
                true
            } else {
                false
            }
        }
        selectCodeField(0)
        // Key events reach the key listener only while the view holds focus, including in touch
        // mode.
        binding!!.codeInput.isFocusable = true
        binding!!.codeInput.isFocusableInTouchMode = true

        setResendText()

        // A missing email becomes an empty string, while a missing csrfToken stays null.
        val email = arguments?.getString("arg_email").orEmpty()
        val csrfToken = arguments?.getString("arg_csrf_token")
        binding!!.emailTv.text = email

        // Sent last, once collectors and listeners are attached to the bound view.
        viewModel.onEvent(TwoFactorViewModel.Event.UiReady(email, csrfToken))
    }

    fun setResendText() {
        val sendNewCode = getString(R.string.twofa_resend_code)
        val newCode = getString(R.string.twofa_resend_action)
        val spannable = SpannableString(sendNewCode)
        // If the action text does not occur in the full text, nothing is underlined but the text
        // is still shown.
        val startIndex = sendNewCode.indexOf(newCode)
        if (startIndex != -1) {
            // The end is exclusive. For example, start 15 with an action length of 10 underlines
            // characters 15 to 24.
            val endIndex = startIndex + newCode.length
            spannable.setSpan(
                UnderlineSpan(),
                 startIndex,
                 endIndex,
            0)
        }
        binding!!.resendTv.text = spannable
    }

    /**
     * Clears every field first so at most one is selected. An out-of-range index leaves none
     * selected and keeps the previous selectedIndex.
     */
    fun selectCodeField(index: Int) {

        codeFields.forEach {
            it.isSelected = false
        }
        if (index in 0 until codeFields.size) {
            selectedIndex = index
            codeFields[index].isSelected = true
        }
    }

    fun getEnteredCode(): String {
        // Joins the fields in list order with no separator.
        return codeFields.joinToString("") { it.text.toString() }
    }
}
