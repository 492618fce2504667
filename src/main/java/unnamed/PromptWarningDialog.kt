/*
 * A full-screen dialog that tells the user a prompt was refused. The ForbiddenPromptType in its
 * arguments picks the message shown, and the accept button is hidden in every case. The toolbar
 * and settings buttons close the dialog through DismissClickListener, and tapping the title opens
 * a feedback form through the navigator. The binding lives from onCreateView to onDestroyView, and
 * onDismissCallback runs whenever the dialog is dismissed.
 */
package unnamed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

class PromptWarningDialog : InjectedDialogFragment() {
    var binding: FragmentPromptWarningDialogBinding? = null
    var viewModel: AppNavigator? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the full-screen style is in place before the dialog window is
        // created.
        setStyle(STYLE_NORMAL, R.style.Theme_Magnific_Dark_FullScreenDialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val currentBinding = binding!!

        ActivityTransitions.applyInsets(15, currentBinding.root)
        val acceptButton = currentBinding.positiveButton
        val toolbar = currentBinding.toolbar
        // API 33 and up use the typed getSerializable; older versions cast the untyped result, so
        // a missing value or one of another type gives null.
        val forbiddenPromptCategory: ForbiddenPromptType? =
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("freepik:forbiddenPromptType", ForbiddenPromptType::class.java)
                } else {
                    bundle.getSerializable("freepik:forbiddenPromptType") as? ForbiddenPromptType
                }
            }

        ActivityTransitions.setupToolbar(
            requireActivity() as AppCompatActivity,
            currentBinding.toolbar,
            null,
            14,
        )
        ActivityTransitions.setupToolbar(requireActivity() as AppCompatActivity, toolbar, null, 14)

        toolbar.setNavigationOnClickListener(DismissClickListener(this, 1.toByte()))

        val warningTitle = currentBinding.complaintTv
        val warningMessage = currentBinding.messageTv
        warningTitle.text = getString(R.string.prompt_warning_title)

        // MINORS gets its own message; SEXUAL_CONTENT, any other type and a missing type all show
        // the sexual-content restriction text.
        when (forbiddenPromptCategory) {
            ForbiddenPromptType.MINORS -> {

                warningMessage.text = getString(R.string.prompt_minors_warning_message)
                acceptButton.visibility = View.GONE
            }

            ForbiddenPromptType.SEXUAL_CONTENT -> {

                warningMessage.text = getString(R.string.content_sexual_restriction_message)
                acceptButton.visibility = View.GONE
            }

            else -> {
                warningMessage.text = getString(R.string.content_sexual_restriction_message)
                acceptButton.visibility = View.GONE
            }
        }

        currentBinding.settingsButton.setOnClickListener(DismissClickListener(this, 0.toByte()))
        // The accept button's merged listener (AddEntryClickListener case 3) is not in the tree; accepting
        // closes the dialog like the other buttons. The button is hidden in every branch above.
        acceptButton.setOnClickListener { dismiss() }
        currentBinding.titleTv.setOnClickListener {
            // The navigator must be set; opening the URL takes just the context.
            val navigator = viewModel ?: throw UninitializedPropertyAccessException("lateinit property navigator has not been initialized")
            navigator.openCustomTab(requireContext(), "https://forms.example/prompt-feedback")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base handling on every dismissal; a null callback is skipped.
        onDismissCallback?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Every child view is required; the binding reports a missing ID with its resource name
        // instead of failing later on a cast.
        val b = FragmentPromptWarningDialogBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view; the binding!! in onViewCreated relies on
        // onCreateView having set it first.
        binding = null
    }
}
