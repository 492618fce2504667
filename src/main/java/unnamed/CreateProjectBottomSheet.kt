package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import com.daltarel.freepik.R

/**
 * Sheet that asks for the name of a new folder or project, or a new name in edit mode. Its
 * arguments: "freepik:isEditMode", "freepik:isFolder", "freepik:parentReference" (create mode)
 * and "freepik:projectReference" / "freepik:projectName" (edit mode, the name is prefilled). The
 * opener does the work with the name through [onCreate]; the sheet closes once it is handed over.
 */
class CreateProjectBottomSheet : BaseBottomSheetFragment() {

    /** Receives the trimmed, non-blank name the user confirmed. */
    var onCreate: ((String) -> Unit)? = null

    /** Valid between onCreateView and onDestroyView. */
    var binding: CreateProjectBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreateProjectBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val args = arguments
        val isFolder = args?.getBoolean("freepik:isFolder", false) ?: false
        binding.titleTv.setText(if (isFolder) R.string.create_project_title_folder else R.string.create_project_title_project)
        if (args?.getBoolean("freepik:isEditMode", false) == true && savedInstanceState == null) {
            binding.nameInput.setText(args.getString("freepik:projectName").orEmpty())
        }
        // The button is enabled only while the name has non-blank text.
        binding.createBtn.isEnabled = !binding.nameInput.text.isNullOrBlank()
        binding.nameInput.doAfterTextChanged { binding.createBtn.isEnabled = !it.isNullOrBlank() }
        binding.nameInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                true
            } else false
        }
        binding.createBtn.setOnClickListener { submit() }
    }

    /** Hands the typed name to [onCreate] and closes; a blank name does nothing. */
    fun submit() {
        val name = binding?.nameInput?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) return
        onCreate?.invoke(name)
        dismissSheet()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
