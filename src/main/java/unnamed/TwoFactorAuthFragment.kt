package unnamed

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R

class TwoFactorAuthFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and cleared so the destroyed view is
     * not retained.
     */
    var binding: LayoutBinding? = null
    var selectedIndex = 0
    var authCallback: AuthActionCallback? = null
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
        val view = inflater.inflate(R.layout.fragment_auth2_fa_modal_bottom, container, false)
        val binding = LayoutBinding.bind(view)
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
            binding!!.inputField,
            binding!!.headerImage,
            binding!!.recyclerView,
            binding!!.messageView,
            binding!!.footerView,
            binding!!.iconView
        )
        selectCodeField(0)

        val stateFlow = viewModel.state
        stateFlow.collectWhenStarted(
            viewLifecycleOwner,
            StateValueSelector(27.toByte()),
            TwoFactorStateObserver(this, 2.toByte())
        )


        // Setup UI
        stateFlow.collectWithLifecycleState(
            viewLifecycleOwner,
            DeleteAiHomeFunction(24.toByte()),
            Lifecycle.State.STARTED,
            TwoFactorStateCollector(this, 0.toByte())
        )
        stateFlow.collectWithLifecycleState(
            viewLifecycleOwner,
            StateFieldSelector(25.toByte()),
            Lifecycle.State.STARTED,
            TwoFactorStateConsumer(this, 0.toByte())
        )
        stateFlow.collectWithLifecycleState(
            viewLifecycleOwner,
            StateValueSelector(26.toByte()),
            Lifecycle.State.STARTED,
            TwoFactorStateObserver(this, 0.toByte())
        )
        stateFlow.collectWithLifecycleState(
            viewLifecycleOwner,
            DeleteAiHomeFunction(25.toByte()),
            Lifecycle.State.STARTED,
            TwoFactorStateCollector(this, 1.toByte())
        )
        stateFlow.collectWithLifecycleState(
            viewLifecycleOwner,
            StateFieldSelector(26.toByte()),
            Lifecycle.State.STARTED,
            TwoFactorStateConsumer(this, 1.toByte())
        )
        stateFlow.collectWithLifecycleState(
            viewLifecycleOwner,
            StateValueSelector(28.toByte()),
            Lifecycle.State.STARTED,
            TwoFactorStateObserver(this, 1.toByte())
        )
        stateFlow.collectWithLifecycleState(
            viewLifecycleOwner,
            DeleteAiHomeFunction(27.toByte()),
            Lifecycle.State.STARTED,
            TwoFactorStateCollector(this, 2.toByte())
        )

        // Setup Listeners
        binding!!.switchCompat.setOnClickListener(TwoFactorClickListener(this, 1.toByte()))
        binding!!.emptyStateView.setOnClickListener(ViewClickListener(this, 9.toByte()))
        binding!!.extraView.setOnClickListener(TwoFactorClickListener(this, 0.toByte()))
        binding!!.listContainer.addTextChangedListener(AfterTextChangedWatcher(this, 1.toByte()))
        binding!!.listContainer.setOnKeyListener(CodeKeyListener(this, 0.toByte()))
        selectCodeField(0)
        // Key events reach the key listener only while the view holds focus, including in touch
        // mode.
        binding!!.listContainer.isFocusable = true
        binding!!.listContainer.isFocusableInTouchMode = true

        setResendText()

        // A missing email becomes an empty string, while a missing csrfToken stays null.
        val email = arguments?.getString("arg_email").orEmpty()
        val csrfToken = arguments?.getString("arg_csrf_token")
        binding!!.titleView.text = email

        // Sent last, once collectors and listeners are attached to the bound view.
        viewModel.sendEvent(TwoFactorViewModel.Event.UiReady(email, csrfToken))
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
        binding!!.emptyStateView.text = spannable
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
        return codeFields.joinToString("", transform = DeleteAiHomeFunction(26.toByte()))
    }
}
