package unnamed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

/**
 * Bottom sheet for editing one tag's name and colour. The "freepik:tag" argument is required; the
 * folder reference is optional.
 */
class EditTagSheetFragment : InjectedFragmentBase() {

    private val viewModel: TagEditorViewModel by viewModels()
    private var binding: LayoutBinding4? = null

    /**
     * Insertion order follows TagColor.entries, so the swatches appear in enum order. It is
     * cleared in onDestroyView so no bindings from a destroyed view are kept.
     */
    private val colorViews = linkedMapOf<TagColor, ColorSwatchItemBinding>()
    /**
     * Set only after a completed action, so a plain close sends no result.
     */
    private var closeAllOnDismiss: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.WRAP_CONTENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_tag_sheet, container, false).also {
            binding = LayoutBinding4.bind(it)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        colorViews.clear()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is posted before super.onDismiss, and only after a successful action.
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
        // API 33 and later use the typed getParcelable. Older versions use the untyped call and a
        // safe cast. A missing or mistyped tag dismisses the sheet before any setup runs.
        val tag = (if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("freepik:tag", TagItem::class.java)
        } else {
            arguments.getParcelable<Parcelable>("freepik:tag") as? TagItem
        }) ?: run { dismiss(); return }

        // Swatches must exist before setSelection and bindState run. setText runs before the
        // watcher is attached, so it does not write to state.
        setupColorViews()
        setupTextField(tag)
        setupClicks()
        bindState()
        bindLoading()
        bindToastEvent()

        // A missing folder reference becomes an empty string.
        viewModel.folderReference = requireArguments().getString("freepik:folder_reference").orEmpty()
        viewModel.tagId = tag.id
        viewModel.mutableUiState.update { current ->
            // Unknown or blank colour keys fall back to the default colour
            val color = TagColor.entries.firstOrNull {
                it.key.equals(tag.color.trim(), ignoreCase = true)
            } ?: TagColor.DEFAULT
            current.copy(name = tag.name, selectedColor = color)
        }

        // Applies the initial colour and name at once instead of waiting for a collector.
        setSelection(viewModel.uiState.value.selectedColor)
        renderPreviewChip()
    }

    private fun setupColorViews() {
        TagColor.entries.forEach { enumColor ->
            val swatchBinding = ColorSwatchItemBinding.inflate(LayoutInflater.from(requireContext()), binding!!.contentGroup)
            val tagColor = TagColors.getTagColor(enumColor.key)
            swatchBinding.colorImage.imageTintList = ContextCompat.getColorStateList(requireContext(), tagColor.colorRes)
            // Only state changes here; the highlight follows through bindState.
            swatchBinding.root.setOnClickListener { viewModel.selectColor(enumColor) }
            binding!!.contentGroup.addView(swatchBinding.root)
            colorViews[enumColor] = swatchBinding
        }
    }

    private fun setupTextField(tag: TagItem) {
        binding!!.inputView.apply {
            setText(tag.name)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val value = s?.toString().orEmpty()
                    // bindState reacts only to colour, so name edits redraw the preview here.
                    viewModel.mutableUiState.update { current -> current.copy(name = value) }
                    renderPreviewChip()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
    }

    private fun setupClicks() {
        binding!!.imageView.setOnClickListener { dismiss() }
        binding!!.groupView.setOnClickListener { viewModel.resync() }
        binding!!.buttonView.setOnClickListener { viewModel.save() }
        binding!!.subtitleView.setOnClickListener {
            // While locked, tapping delete is ignored.
            if (viewModel.uiState.value.unlocked) {
                showDestructiveConfirmation(
                    R.string.popup_error_delete,
                    onCancel = {},
                    onAccept = { viewModel.deleteTag() }
                )
            }
        }
    }

    private fun bindState() {
        // The selector passes only selectedColor, so name changes are not rendered here.
        CoroutineRunner.observe(viewModel.uiState, viewLifecycleOwner, { it.selectedColor }) { color ->
            setSelection(color)
            renderPreviewChip()
        }
    }

    private fun bindLoading() {
        CoroutineRunner.collectMapped(
            flow = viewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            transform = { it.isLoading },
            minimumState = Lifecycle.State.STARTED,
            action = { isLoading -> binding!!.loadingPb.isVisible = isLoading }
        )
    }

    private fun bindToastEvent() {
        CoroutineRunner.collectMapped(
            flow = viewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            transform = { it.error },
            minimumState = Lifecycle.State.STARTED,
            action = { error ->
                if (error != null) {
                    ToastUtils.showToastMessage(requireContext(), getString(R.string.tag_edit_sheet_edit_error))
                }
            }
        )
        CoroutineRunner.collectMapped(
            flow = viewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            transform = { it.completedAction },
            minimumState = Lifecycle.State.STARTED,
            action = { action ->
                if (action != null) {
                    ToastUtils.showToastMessage(requireContext(), getString(R.string.tag_edit_sheet_edit_successfully))
                    // Set before dismiss() so that onDismiss sees it and posts the close-all
                    // result.
                    closeAllOnDismiss = true
                    dismiss()
                }
            }
        )
    }

    private fun setSelection(selected: TagColor) {
        colorViews.forEach { (color, itemBinding) ->
            itemBinding.selectedView.isVisible = color == selected
        }
    }

    private fun renderPreviewChip() {
        // Reads the current state value, not an emitted one, so callers need not pass state in.
        val state = viewModel.uiState.value
        val colors = TagColors.getTagColor(state.selectedColor.key)
        binding!!.titleView.apply {
            text = state.name
            chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), colors.backgroundColorRes)
            setTextColor(requireContext().getColor(colors.colorRes))
        }
    }
}
