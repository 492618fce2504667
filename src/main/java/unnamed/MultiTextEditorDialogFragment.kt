/*
 * A full-width dialog with one text field that hands back its trimmed text as a fragment result.
 * The binding exists from onCreateView to onDestroyView. onStart styles the window, opens the
 * keyboard and focuses the field. onViewCreated enables confirm only while the text is not blank.
 * Confirm sends the input id and text under the key from the arguments, then dismisses.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.daltarel.freepik.databinding.DialogFormMultiTextEditorBinding

class MultiTextEditorDialogFragment : DialogFragment() {
    var binding: DialogFormMultiTextEditorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = DialogFormMultiTextEditorBinding
        .inflate(inflater, container, false)
        .let<DialogFormMultiTextEditorBinding, View> {
            // Stored before returning, because every later callback reads it through binding!!.
            this.binding = it
            return it.root
        }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped so the destroyed view is not retained; any binding!! after this point would
        // throw.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            // Keeps the keyboard shown whenever the dialog window gains focus.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        binding!!.editorEt.requestFocus()
        // Queued on the field so insets are reapplied after the focus change, letting the layout
        // respond to the keyboard.
        binding!!.editorEt.post { view?.requestApplyInsets() }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled, since the listener below only runs on a text change; for example "  "
        // trims to "" and keeps it disabled.
        binding!!.confirmBtn.isEnabled = false
        binding!!.editorEt.addTextChangedListener(
            afterTextChanged = { editable ->
                binding!!.confirmBtn.isEnabled = editable?.toString()?.trim().isNullOrEmpty().not()
            },
        )

        binding!!.cancelBtn.setOnClickListener { dismiss() }

        binding!!.confirmBtn.setOnClickListener {
            val trimmedText = binding!!.editorEt.text?.toString().orEmpty().trim()
            // Second guard, so blank text sends nothing even if the button was enabled.
            if (trimmedText.isEmpty()) return@setOnClickListener
            // Hides the soft keyboard of the input field before the dialog is dismissed.
            requireContext().getSystemService(InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(binding!!.editorEt.windowToken, 0)
            // A missing result key becomes the empty string, so the result is still delivered
            // under that key. The bundle carries the input id and the trimmed text.
            val resultKey = requireArguments().getString("arg_result_key") ?: ""
            val inputId = requireArguments().getString("arg_input_id") ?: ""
            // Only a listener registered under this same key receives the bundle.
            setFragmentResult(resultKey, bundleOf("result_input_id" to inputId, "result_text" to trimmedText))
            dismiss()
        }
    }
}
