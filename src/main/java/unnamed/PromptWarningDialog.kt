package unnamed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/**
 * Full-screen dialog explaining why a prompt was refused. The message shown depends on the
 * ForbiddenPromptType passed in the arguments.
 */
class PromptWarningDialog : InjectedDialogFragment() {
    var binding: SessionBinding? = null
    var viewModel: AppNavigator? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it applies before the dialog and its view are
        // built.
        setStyle(STYLE_NORMAL, R.style.Theme_Magnific_Dark_FullScreenDialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView sets binding and onDestroyView clears it, so it is non-null only between
        // those two callbacks.
        val currentBinding = binding!!

        ActivityTransitions.applyInsets(15, currentBinding.layout as ConstraintLayout)
        val acceptButton = currentBinding.positiveButton as MaterialButton
        val toolbar = (currentBinding.toolbarWrapper as ViewBindings).secondary as MaterialToolbar
        // This is null when there are no arguments or the key holds no ForbiddenPromptType; a null
        // value falls to the else branch below.
        val forbiddenPromptCategory: ForbiddenPromptType? =
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("freepik:forbiddenPromptType", ForbiddenPromptType::class.java)
                } else {
                    bundle.getSerializable("freepik:forbiddenPromptType") as? ForbiddenPromptType
                }
            }

        ActivityTransitions.setupToolbar(
            requireActivity() as ContextHolder2,
            (currentBinding.toolbarWrapper as ViewBindings).secondary as MaterialToolbar,
            null,
            14,
        )
        ActivityTransitions.setupToolbar(requireActivity() as ContextHolder2, toolbar, null, 14)

        toolbar.setNavigationOnClickListener(DismissClickListener(this, 1.toByte()))

        val warningTitle = currentBinding.complaintTv as TextView
        val warningMessage = currentBinding.messageTv as TextView
        warningTitle.text = getString(R.string.prompt_warning_title)

        // Every branch hides the accept button, so only the settings button, the title and toolbar
        // navigation stay active.
        when (forbiddenPromptCategory) {
            ForbiddenPromptType.MINOR -> {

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

        (currentBinding.settingsButton as MaterialButton).setOnClickListener(DismissClickListener(this, 0.toByte()))
        acceptButton.setOnClickListener(AddEntryClickListener(this, 3.toByte()))
        (currentBinding.titleTv as TextView).setOnClickListener {
            // The navigator must be set; opening the URL takes just the context.
            val navigator = viewModel ?: throw UninitializedPropertyAccessException("lateinit property navigator has not been initialized")
            navigator.openCustomTab(requireContext(), "https://forms.example/prompt-feedback")
        }
    }

    /**
     * The callback runs after the framework's own dismissal handling. It is not cleared here, so
     * it fires on every dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Every child view is required. A missing ID is reported with its resource name instead of
        // failing later on a cast.
        val view = inflater.inflate(R.layout.fragment_prompt_warning_dialog, container, false)
        val buttonsContainer = ViewFinder.findChildView<LinearLayout>(R.id.buttonsContainer, view)
        val descriptionTextView = ViewFinder.findChildView<TextView>(R.id.complaintTv, view)
        val mainTextView = ViewFinder.findChildView<TextView>(R.id.messageTv, view)
        val primaryButton = ViewFinder.findChildView<MaterialButton>(R.id.positiveButton, view)
        val secondaryButton = ViewFinder.findChildView<MaterialButton>(R.id.settingsButton, view)
        val titleTextView = ViewFinder.findChildView<TextView>(R.id.titleTv, view)
        val toolbarLayout = ViewFinder.findChildView<View>(R.id.toolbarWrapper, view)
        when {
            buttonsContainer == null -> Failures.raiseNullPointer("Missing required view with ID: ${view.resources.getResourceName(R.id.buttonsContainer)}")
            descriptionTextView == null -> Failures.raiseNullPointer("Missing required view with ID: ${view.resources.getResourceName(R.id.complaintTv)}")
            mainTextView == null -> Failures.raiseNullPointer("Missing required view with ID: ${view.resources.getResourceName(R.id.messageTv)}")
            primaryButton == null -> Failures.raiseNullPointer("Missing required view with ID: ${view.resources.getResourceName(R.id.positiveButton)}")
            secondaryButton == null -> Failures.raiseNullPointer("Missing required view with ID: ${view.resources.getResourceName(R.id.settingsButton)}")
            titleTextView == null -> Failures.raiseNullPointer("Missing required view with ID: ${view.resources.getResourceName(R.id.titleTv)}")
            toolbarLayout == null -> Failures.raiseNullPointer("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbarWrapper)}")
            else -> {
                // Success branch
                binding =
                    SessionBinding(
                        view as ConstraintLayout,
                        descriptionTextView,
                        mainTextView,
                        primaryButton,
                        secondaryButton,
                        titleTextView,
                        ViewBindings.bindToolbar(toolbarLayout),
                    )
                return view
            }
        }
        // This is reached only if raiseNullPointer returns instead of throwing.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases references to the destroyed view hierarchy while the
        // fragment itself lives on.
        binding = null
    }
}
