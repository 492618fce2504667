package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment

class MultiTextEditorDialogFragment : DialogFragment() {
    var binding: DialogFormMultiTextEditorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = DialogFormMultiTextEditorBinding
        .inflate(inflater, container, false)
        .let<DialogFormMultiTextEditorBinding, View> {
            this.binding = it
            // let is inline, so this return exits onCreateView directly; the binding is stored
            // before its root is handed back.
            return it.root
        }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared once the view is gone, so binding!! after this point throws instead of touching
        // a stale view.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full width, and only as tall as the content.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            // Opens with the keyboard already showing for the text field.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        binding!!.editorEt.requestFocus()
        // Posted so insets are re-applied after the focus request has been processed.
        binding!!.editorEt.post { view?.requestApplyInsets() }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Confirm stays disabled until the text has a non-whitespace character. Text made only of
        // spaces never enables it.
        binding!!.confirmBtn.isEnabled = false
        binding!!.editorEt.addTextChangedListener(
            afterTextChanged = { editable ->
                binding!!.confirmBtn.isEnabled = editable?.toString()?.trim().isNullOrEmpty().not()
            },
        )

        binding!!.cancelBtn.setOnClickListener { dismiss() }

        binding!!.confirmBtn.setOnClickListener {
            // Sends the text as typed; the trim applies only to the enabled check.
            parentFragmentManager.setFragmentResult(
                Props.ARGS_ACTION_REQUEST_CODE,
                bundleOf(
                    Props.ARGS_ACTION_TYPE to SheetAction.Type.TEXT_EDITOR_INPUT,
                    Props.ARGS_ACTION_TITLE to
                        binding!!.editorEt.text.toString(),
                ),
            )

            dismiss()
        }
    }
}
