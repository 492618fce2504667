package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.databinding.FragmentEditChatConfiguratorBinding
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The edit chat configurator (the "pre-cti" tool of the create screen and tool navigator): the
 * sheet that takes the image to edit with AI and opens [ImageEditorActivity] on it.
 *
 * Its view model is the graph's EditChatViewModel, the shape the Java dispatchers use (UiReady /
 * ImageSelected / RemoveImage events; a state of list items, okButtonAvailable, isLoading, error).
 * The restoration of this file was written against another model (a list of AI edit prompts with
 * loading/effect states and an injected ConfiguratorState) that no file declares and no endpoint
 * serves; its header setup is kept as [setupHeader] over the binding (the injector sets nothing on
 * this fragment: FragmentInjectorHub.injectEditFragment has no case for it).
 *
 * Uses [CompositeAdapter] with two delegates:
 * - [EditChatHeaderItemDelegate] for the description header
 * - [EditChatItemDelegate] for the image input rows
 */
@AndroidEntryPoint
class EditChatConfiguratorFragment : HiltComponentFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so collectors and callbacks must use
     * binding?. once the view is gone.
     */
    private var binding: FragmentEditChatConfiguratorBinding? = null

    /**
     * Both come from arguments in onViewCreated; a null editorTool falls back to the default title
     * and IMAGE_EDITOR styling.
     */
    private var directPick: Boolean = false
    private var editorTool: EditJobType? = null

    /** The use case the sheet was opened with (its image, when it has one, is the default choice). */
    private var useCaseView: UseCaseView? = null

    /** Set once the editor is being opened, so a closing picker does not also close the sheet. */
    private var isSubmitting: Boolean = false

    /** Maps [EditJobType] to the corresponding [EditorToolType] icon tool. */
    private fun EditJobType?.resolveEditorTool(): EditorToolType = when (this) {
        // Anything unmatched, including null, uses the IMAGE_EDITOR icon and colors.
        EditJobType.RESTYLE -> EditorToolType.RESTYLE
        EditJobType.REMOVE_BACKGROUND -> EditorToolType.BG_REMOVER
        EditJobType.UPSCALE -> EditorToolType.UPSCALER
        EditJobType.SKIN_ENHANCER -> EditorToolType.SKIN_ENHANCER
        else -> EditorToolType.IMAGE_EDITOR
    }

    val viewModel: EditChatViewModel by viewModels()

    /**
     * Lazy, so one adapter per fragment instance is reused across view recreations.
     */
    private val adapter by lazy {
        CompositeAdapter.Builder()
            .add(EditChatHeaderItemDelegate())
            .add(EditChatItemDelegate(onItemClick = { option -> openImagePicker(option.inputUsage) }))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the mode is in place before any view is built.
        sheetMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentEditChatConfiguratorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read use case params from arguments
        useCaseView = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Type-checked overload on API 33+; the older path uses a safe cast, so a wrong
                // type yields null instead of throwing.
                args.getParcelable(ARG_USE_CASE_PARAMS, UseCaseView::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_USE_CASE_PARAMS) as? UseCaseView
            }
        }
        // Missing arguments mean list mode.
        directPick = arguments?.getBoolean(ARG_DIRECT_PICK, false) ?: false
        // Receives null when the argument is absent; the result may then be null.
        editorTool = EditJobType.fromString(
            arguments?.getString(ARG_EDITOR_TOOL)
        )

        val binding = this.binding!!
        setupHeader(
            title = editorTool?.let { getString(it.titleRes()) } ?: getString(R.string.edit_with_ai_title),
            onClose = { dismiss() },
            primaryColor = editorTool.resolveEditorTool().getPrimaryColor(),
            secondaryColor = editorTool.resolveEditorTool().getSecondaryColor(),
            logoIcon = editorTool.resolveEditorTool().getIcon(),
        )

        // Direct-pick mode: skip RecyclerView/list, go straight to the picker and then the editor
        if (directPick) {
            binding.recyclerView.isVisible = false
            binding.okButton.isVisible = false
            binding.progressIndicator.isVisible = true
            viewModel.handleEvent(EditChatViewModel.Event.UiReady(useCaseView))
            openImagePicker(InputUsage.IMAGE_REFERENCE)
            return
        }

        binding.okButton.apply {
            // Stays disabled until an image is chosen (see okButtonAvailable).
            isEnabled = false
            setOnClickListener { submit() }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EditChatConfiguratorFragment.adapter
        }

        observeState()

        // Notify ViewModel that UI is ready
        viewModel.handleEvent(EditChatViewModel.Event.UiReady(useCaseView))
    }

    /** The OK action (DispatchingClickListener case 23): opens the editor on the chosen image. */
    fun submit() {
        openImageEditor(selectedImage())
    }

    /** The header of the sheet: the tool's title and tinted logo, and the close action. */
    private fun setupHeader(title: String, onClose: () -> Unit, primaryColor: Int, secondaryColor: Int, logoIcon: Int) {
        val binding = binding ?: return
        val context = binding.root.context
        binding.titleText.text = title
        binding.logoIcon.setImageResource(logoIcon)
        binding.logoIcon.setColorFilter(ContextCompat.getColor(context, primaryColor))
        binding.logoIcon.setBackgroundColor(ContextCompat.getColor(context, secondaryColor))
        binding.closeButton.setOnClickListener { onClose() }
    }

    /** The chosen image for the editor: the picked one, else the image the use case came with. */
    private fun selectedImage(): ImageMetadata? =
        viewModel.selectedUsages[InputUsage.IMAGE_REFERENCE] ?: useCaseView?.imageMetadata

    /** Opens the image picker for [usage]; a picked image is handed to the view model. */
    private fun openImagePicker(usage: InputUsage) {
        val tag = FramePickerModal::class.java.simpleName
        // A picker restored after a configuration change gets its callbacks back instead of a twin.
        val restored = childFragmentManager.findFragmentByTag(tag) as? FramePickerModal
        (restored ?: FramePickerModal.newInstance(getString(R.string.add_images), GalleryType.Photo)).apply {
            onSelectionChanged = { images ->
                val image = images.firstOrNull()
                if (image != null) {
                    if (directPick) {
                        // In direct-pick mode the picked image goes straight to the editor.
                        openImageEditor(image)
                    } else {
                        viewModel.handleEvent(EditChatViewModel.Event.ImageSelected(usage, image))
                    }
                }
            }
            // Closing the picker without a choice in direct-pick mode closes the sheet too; a
            // configuration change (state saved) tears the picker down without closing it.
            onDismissCallback = {
                if (directPick && !isSubmitting && !isStateSaved) this@EditChatConfiguratorFragment.dismiss()
            }
        }.also { if (restored == null) it.show(childFragmentManager, tag) }
    }

    /** Opens the image editor activity on [imageMetadata] (used from the OK button and direct pick). */
    private fun openImageEditor(imageMetadata: ImageMetadata?) {
        isSubmitting = true
        // Runs before the context check, so it happens even when the fragment is detached.
        attachSlideDismiss()
        val context = context ?: return
        // The large preview wins over the source URI; the original is always the source URI.
        val imageUrl = (imageMetadata?.largePreview ?: imageMetadata?.sourceUri)?.toString()

        val intent = ImageEditorActivity.IntentFactory.newIntent(
            context = context,
            imageUrl = imageUrl,
            originalImageUrl = imageMetadata?.sourceUri?.toString(),
            creationId = imageMetadata?.creationId,
            family = imageMetadata?.family,
            initialTool = editorTool,
        )
        context.startActivity(intent)
    }

    /** Observe ViewModel state flows and update the UI. */
    private fun observeState() {
        val uiStateFlow = viewModel.uiState

        uiStateFlow.collectMapped(viewLifecycleOwner, { it.data }, Lifecycle.State.STARTED) { items ->
            adapter.addDataToList(items)
        }
        uiStateFlow.collectMapped(viewLifecycleOwner, { it.okButtonAvailable }, Lifecycle.State.STARTED) { available ->
            binding?.okButton?.isEnabled = available
        }
        uiStateFlow.collectMapped(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { loading ->
            binding?.progressIndicator?.isVisible = loading
        }
        uiStateFlow.collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            error?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }

    /** The label of each editor tool (the strings the editor's tool bar shows). */
    private fun EditJobType.titleRes(): Int = when (this) {
        EditJobType.ADJUST -> R.string.creation_settings_tool_adjust
        EditJobType.REMOVE_BACKGROUND -> R.string.creation_settings_tool_background
        EditJobType.UPSCALE -> R.string.image_editor_tool_upscale
        EditJobType.SKIN_ENHANCER -> R.string.image_editor_tool_skin_enhancer
        EditJobType.RETOUCH -> R.string.retouch_title
        EditJobType.RESTYLE -> R.string.image_editor_restyle_action
        EditJobType.RELIGHT -> R.string.image_editor_tool_relight
        EditJobType.CHANGE_CAMERA -> R.string.image_editor_tool_change_camera
        EditJobType.RESIZE -> R.string.image_editor_tool_resize
    }

    companion object {
        /**
         * Bundle keys; whoever builds the arguments must use these exact strings.
         */
        private const val ARG_USE_CASE_PARAMS = "freepik:use_case_params"
        private const val ARG_DIRECT_PICK = "freepik:direct_pick"
        private const val ARG_EDITOR_TOOL = "freepik:editor_tool"
    }
}
