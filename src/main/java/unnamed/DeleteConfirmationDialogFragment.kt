/*
 * Builds and runs a confirmation dialog for deleting a folder or project. onCreate reads the
 * arguments, and onCreateDialog uses them to choose the title and message and to add a warning for
 * folders with content. onStart then replaces the positive button's click so that a tap starts the
 * deletion in the view model. It also collects the view model's state, and the dialog closes only
 * when that state reports the deletion.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.daltarel.freepik.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Dialog for confirming folder or project deletion.
 */
class DeleteConfirmationDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment, so the deletion coroutine and the state collector share one
     * instance.
     */
    private val viewModel: DeleteViewModel by viewModels()

    /**
     * These three fields keep their defaults when arguments are missing: no folder gives an empty
     * name, and isFolder false selects the project strings.
     */
    private var folder: FolderView? = null
    private var isFolder: Boolean = false
    private var hasContent: Boolean = false
    /**
     * Set by the caller on the instance. It is held only in memory, not in the arguments, so a
     * recreated fragment starts with null.
     */
    var onDeleteConfirmed: (() -> Unit)? = null
    /**
     * Kept so that a repeated onStart can cancel the previous collector before it starts a new
     * one.
     */
    private var stateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            folder = args.getParcelable("freepik:folder")
            isFolder = args.getBoolean("freepik:isFolder", false)
            hasContent = args.getBoolean("freepik:hasContent", false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val folderName = folder?.name ?: ""
        val title = if (isFolder) {
            getString(R.string.delete_folder_confirmation_title,)
        } else {
            getString(R.string.delete_project_confirmation_title,)
        }
        val message = if (isFolder) {
            getString(R.string.delete_folder_confirmation_message_with_name, folderName)
        } else {
            getString(R.string.delete_project_confirmation_message_with_name, folderName)
        }

        // The positive button gets a null listener here because onStart installs the real click
        // handler.
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(title)
            .setPositiveButton(R.string.delete, null)
            .setOnDismissListener { }

        // A warning is added only for a folder that has content. A project with content gets the
        // plain message.
        if (hasContent && isFolder) {
            val warningHtml = getString(R.string.delete_folder_warning_has_content, folderName)

            val context = requireContext()
            // Used both as the container's side padding and as the gap above the message below the
            // warning.
            val padding = resources.getDimensionPixelSize(R.dimen.gap_regular)

            val container = LinearLayout(context)

            container.orientation = LinearLayout.VERTICAL
            container.setPadding(padding, 0, padding, 0)

            val warningTV = TextView(context)

            warningTV.text = Html.fromHtml(warningHtml, Html.FROM_HTML_MODE_COMPACT)
            warningTV.setTextColor(context.getColor(R.color.warning_color))
            warningTV.textSize = 14f

            val messageTV = TextView(context)

            messageTV.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
            messageTV.setTextColor(context.getColor(R.color.mc_text_foreground_2,))
            messageTV.setPadding(0, padding, 0, 0)
            messageTV.textSize = 14f

            container.run {
                addView(warningTV)
                addView(messageTV)
            }

            // The custom view takes the place of setMessage, so the message is shown in messageTV
            // instead.
            builder.setView(container)
        } else {
            // The string resources may contain HTML markup, which is parsed into styled text.
            val finalMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)

            builder.setMessage(finalMessage)
        }

        return builder.create()
    }

    override fun onStart() {
        super.onStart()

        // The buttons exist only once super.onStart has shown the dialog, so they are looked up
        // here and not in onCreateDialog.
        val dialog = dialog as? AlertDialog

        dialog?.let {
            val deleteBtn = it.getButton(DialogInterface.BUTTON_POSITIVE)

            deleteBtn?.run {
                setTextColor(requireContext().getColor(R.color.error_color))
                // Replacing the click listener keeps the dialog open after a tap. It closes only
                // when the view model reports the deletion (isDeleted).
                setOnClickListener {
                    // Without a folder reference the tap does nothing, and the dialog stays open.
                    val reference = folder?.reference ?: return@setOnClickListener
                    viewModel.viewModelScope.launch { DeleteProjectCoroutine(viewModel, reference)() }
                }
            }
        }

        stateJob?.cancel()
        // The collector is tied to the fragment's lifecycle, not to onStop, so stateJob cancels it
        // on the next onStart.
        stateJob = lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                // The callback runs after dismissal and only once the view model reports the
                // deletion. Other states are ignored.
                if (state.isDeleted) {
                    dismiss()
                    // The callback runs after dismiss(), so a caller that reacts to it no longer
                    // sees the dialog.
                    onDeleteConfirmed?.invoke()
                }
            }
        }
    }

}
