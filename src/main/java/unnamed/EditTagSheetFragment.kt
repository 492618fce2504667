/*
 * A bottom sheet that edits one UserTag read from its arguments. The text field and colour
 * swatches write into the view model's mutable UI state, while save, resync and delete clicks call
 * the view model. onViewCreated builds the swatches, wires the field and clicks, and registers the
 * state collectors before it seeds the view model with the tag. Outcomes come back through the UI
 * state and reach the opener as fragment results under "freepik:edit_tag_result". The binding, and
 * with it colorViews, is valid only between onCreateView and onDestroyView.
 */
package unnamed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class EditTagSheetFragment : BaseBottomSheetDialogFragment() {

    private val viewModel: TagEditorViewModel by viewModels()
    private var binding: FragmentEditTagSheetBinding? = null

    /**
     * Swatch bindings keyed by colour, in TagColor.entries order. setSelection walks this map to
     * place the check mark, and it is cleared together with the binding because its views belong
     * to the destroyed view.
     */
    private val colorViews = linkedMapOf<TagColor, ColorSwatchItemBinding>()
    /**
     * Only when this is true does onDismiss publish the close-all flag; it starts false.
     */
    private var closeAllOnDismiss: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.WRAP_CONTENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEditTagSheetBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        colorViews.clear()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The close-all result is set before the base dismissal runs.
        if (closeAllOnDismiss) {
            setFragmentResult(
                "freepik:edit_tag_result",
                bundleOf("freepik:edit_tag_close_all" to true)
            )
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // API 33 and later use the typed getParcelable, and older versions cast the untyped one. A
        // missing tag or one of another type gives null, which dismisses the sheet and returns
        // before any setup.
        val tag = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("freepik:tag", UserTag::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("freepik:tag") as? UserTag
        }) ?: run { dismiss(); return }

        setupColorViews()
        setupTextField(tag)
        setupClicks()
        bindState()
        bindLoading()
        bindToastEvent()

        // A missing folder reference becomes an empty string.
        viewModel.folderReference = requireArguments().getString("freepik:folder_reference").orEmpty()
        viewModel.tagId = tag.id
        viewModel.initialTag = tag
        // Example: a stored colour " Blue " is trimmed and matches an entry keyed "blue", because
        // the case is ignored.
        viewModel.mutableUiState.update { current ->
            // Unknown or blank colour keys fall back to the default colour
            val color = TagColor.entries.firstOrNull {
                it.key.equals(tag.color.trim(), ignoreCase = true)
            } ?: TagColor.DEFAULT
            current.copy(name = tag.name, selectedColor = color)
        }

        // Rendered here directly, so the check mark and chip match the seeded state without
        // waiting for a collector to run.
        setSelection(viewModel.uiState.value.selectedColor)
        renderPreviewChip()
    }

    /**
     * Adds one swatch per TagColor to contentGroup, tinted with that colour's colour resource. A
     * click only informs the view model; the check mark moves when bindState sees the new selected
     * colour.
     */
    private fun setupColorViews() {
        TagColor.entries.forEach { enumColor ->
            val swatchBinding = ColorSwatchItemBinding.inflate(LayoutInflater.from(requireContext()), binding!!.contentGroup, false)
            val tagColor = TagColors.getTagColor(enumColor.key)
            swatchBinding.swatch.imageTintList = ContextCompat.getColorStateList(requireContext(), tagColor.colorRes)
            swatchBinding.root.setOnClickListener { viewModel.selectColor(enumColor) }
            binding!!.contentGroup.addView(swatchBinding.root)
            colorViews[enumColor] = swatchBinding
        }
    }

    private fun setupTextField(tag: UserTag) {
        binding!!.inputView.apply {
            // The name is set before the watcher is added, so filling the field does not write
            // back into the state.
            setText(tag.name)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable counts as an empty name. Each edit updates the state and
                    // redraws the chip here, because bindState reacts only to colour changes.
                    val value = s?.toString().orEmpty()
                    viewModel.mutableUiState.update { current -> current.copy(name = value) }
                    renderPreviewChip()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
    }

    private fun setupClicks() {
        // imageView closes the sheet, groupView asks for a resync and buttonView saves; delete
        // needs a confirmation first.
        binding!!.imageView.setOnClickListener { dismiss() }
        binding!!.groupView.setOnClickListener { viewModel.resync() }
        binding!!.buttonView.setOnClickListener { viewModel.save() }
        binding!!.subtitleView.setOnClickListener {
            // Delete is not offered while a request is running.
            if (!viewModel.uiState.value.isLoading) {
                showDestructiveConfirmation(
                    R.string.popup_error_delete,
                    onCancel = {},
                    onAccept = { viewModel.deleteTag() }
                )
            }
        }
    }

    private fun bindState() {
        // Only changes of the selected colour reach this block.
        viewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.selectedColor }) { color ->
            setSelection(color)
            renderPreviewChip()
        }
    }

    /** While a request runs the progress shows and every button of the sheet is disabled. */
    private fun bindLoading() {
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { isLoading ->
            binding?.run {
                loadingPb.isVisible = isLoading
                subtitleView.isEnabled = !isLoading
                buttonView.isEnabled = !isLoading
                imageView.isEnabled = !isLoading
                groupView.isEnabled = !isLoading
            }
        }
    }

    private fun bindToastEvent() {
        // The message is shown once: the error is cleared right after.
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            if (error != null) {
                // With no view the snackbar is skipped, yet the error is still cleared.
                binding?.rootLayout?.showSnackbar(error)
                viewModel.mutableUiState.update { it.copy(error = null) }
            }
        }
        // The edited tag goes to the opener under "freepik:updated_tag", before the sheet closes.
        // closeAllOnDismiss stays as it is: an edit closes only this sheet.
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.updatedTag }, Lifecycle.State.STARTED) { updatedTag ->
            if (updatedTag != null) {
                Toast.makeText(requireContext(), getString(R.string.tag_edit_sheet_edit_successfully), Toast.LENGTH_SHORT).show()
                setFragmentResult("freepik:edit_tag_result", bundleOf("freepik:updated_tag" to updatedTag))
                dismiss()
            }
        }
        // A deleted tag publishes its id to the opener, then the sheet closes.
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.deletedTagId }, Lifecycle.State.STARTED) { deletedId ->
            if (deletedId != null) {
                setFragmentResult("freepik:edit_tag_result", bundleOf("freepik:deleted_tag_id" to deletedId))
                dismiss()
            }
        }
    }

    /** A confirmation whose first button cancels and whose second runs [onAccept]; both close it. */
    private fun showDestructiveConfirmation(messageRes: Int, onCancel: () -> Unit, onAccept: () -> Unit) {
        val dialog = ConfirmDialog(requireContext(), null)
        dialog.bindContent(
            null,
            SpannableString(getString(messageRes)),
            getString(R.string.cancel),
            { onCancel(); dialog.dismiss2() },
            getString(R.string.delete),
            { onAccept(); dialog.dismiss2() },
        )
        dialog.showDialog()
    }

    private fun setSelection(selected: TagColor) {
        // Shows the check on the swatch equal to selected and hides it on every other one.
        colorViews.forEach { (color, itemBinding) ->
            itemBinding.check.isVisible = color == selected
        }
    }

    private fun renderPreviewChip() {
        // Reads the current state rather than a collected value, so it serves both the text
        // watcher and the colour collector. Both the background colour and the text colour come
        // from the selected key's TagColors entry.
        val state = viewModel.uiState.value
        val colors = TagColors.getTagColor(state.selectedColor.key)
        binding!!.titleView.apply {
            text = state.name
            chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), colors.backgroundColorRes)
            setTextColor(requireContext().getColor(colors.colorRes))
        }
    }
}
