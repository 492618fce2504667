package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.databinding.FragmentEditChatConfiguratorBinding
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment that displays the list of AI edit prompts and opens
 * [ImageEditorActivity] for the current creation.
 *
 * Uses [CompositeAdapter] with two delegates:
 * - [EditChatHeaderItemDelegate] for the description header
 * - [EditChatItemDelegate] for clickable tool cards
 */
@AndroidEntryPoint
class EditChatConfiguratorFragment : HiltComponentFragment() {

    @Inject
    lateinit var state: ConfiguratorState

    /**
     * Set in onCreateView and cleared in onDestroyView, so collectors and callbacks must use
     * binding?. once the view is gone.
     */
    private var binding: FragmentEditChatConfiguratorBinding? = null

    /**
     * Reads the flow's current value on each access, not a snapshot.
     */
    private val isLoading: Boolean
        get() = viewModel.uiStateFlow.value.loadingState is EditChatState.LoadingState.Loading

    private val isFailed: Boolean
        get() = viewModel.uiStateFlow.value.loadingState is EditChatState.LoadingState.Failed

    /**
     * Both come from arguments in onViewCreated; a null editorTool falls back to the default title
     * and IMAGE_EDITOR styling.
     */
    private var directPick: Boolean = false
    private var editorTool: EditJobType? = null

    /** Set when a prompt item is clicked. */
    private var isSubmitting: Boolean = false

    /** Maps [EditJobType] to the corresponding [EditorToolType] icon tool. */
    private fun EditJobType?.resolveEditorTool(): EditorToolType = when (this) {
        // Anything unmatched, including null, uses the IMAGE_EDITOR icon and colors.
        EditJobType.RESTYLE -> EditorToolType.RESTYLE
        EditJobType.BG_REMOVER -> EditorToolType.BG_REMOVER
        EditJobType.UPSCALER -> EditorToolType.UPSCALER
        EditJobType.SKIN_ENHANCER -> EditorToolType.SKIN_ENHANCER
        else -> EditorToolType.IMAGE_EDITOR
    }

    private val viewModel: EditChatViewModel by viewModels()

    /**
     * Lazy, so one adapter per fragment instance is reused across view recreations.
     */
    private val adapter by lazy {
        CompositeAdapter().apply {
            addDelegate(EditChatHeaderItemDelegate())
            addDelegate(
                EditChatItemDelegate(
                    onItemClick = { prompt ->
                        isSubmitting = true
                        openImageEditorWithPrompt(prompt)
                    },
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the mode is in place before any view is built.
        sheetMode = BottomSheetFragment.Companion.SheetMode.FULL_SCREEN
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
        val useCaseView = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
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

        val binding = this.binding

        // Direct-pick mode: skip RecyclerView/list, go straight to editor
        if (directPick) {
            binding!!.closeButton.isVisible = false
            binding.recyclerView.isVisible = false
            binding.okButton.isVisible = false
            binding.progressIndicator.isVisible = true
            // In this mode any unhandled effect opens the editor, whatever its type (see
            // processStateChanges).
            observeState()
            viewModel.onAction(EditChatViewModel.Action.UiReady(useCaseView))

            // Set configurator with tool-specific title and icon tint
            state.setup(
                title = getString(editorTool?.titleRes ?: R.string.edit_with_ai_title),
                onClose = { animateClose { dismiss() } },
                onPrimaryAction = {
                    attachSlideDismiss()
                    openImageEditor()
                },
                primaryColor = editorTool.resolveEditorTool().getPrimaryColor(),
                secondaryColor = editorTool.resolveEditorTool().getSecondaryColor(),
                logoIcon = editorTool.resolveEditorTool().getIcon(),
            )
            // Skips the list setup entirely, so the RecyclerView never gets an adapter in this
            // mode.
            return
        }

        // Setup header buttons
        binding!!.closeButton.setOnClickListener {
            animateClose { dismiss() }
        }
        binding.okButton.apply {
            // Stays disabled until a selectedOption exists (see the selectedOption collector).
            isEnabled = false
            setOnClickListener { openImageEditor() }
        }

        // Setup RecyclerView
        this.binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EditChatConfiguratorFragment.adapter
        }

        observeState()

        // Notify ViewModel that UI is ready
        viewModel.onAction(EditChatViewModel.Action.UiReady(useCaseView))
    }

    /** Opens the image editor activity directly (used from OK button). */
    private fun openImageEditor() {
        // Runs before the context check, so it happens even when the fragment is detached.
        attachSlideDismiss()
        val context = context ?: return
        val imageMetadata = viewModel.useCaseView?.imageMetadata
        // The large preview wins over the source URI; the thumbnail is always the source URI.
        val imageUrl = (imageMetadata?.largePreview ?: imageMetadata?.sourceUri)?.toString()

        val intent = ImageEditorActivity.newIntent(
            context = context,
            generatedImageUrl = imageUrl,
            thumbnailImgUrl = imageMetadata?.sourceUri?.toString(),
            creationId = imageMetadata?.creationId,
            type = imageMetadata?.identifier,
            family = imageMetadata?.family,
            toolType = editorTool,
        )
        context.startActivity(intent)
    }

    /** Opens the image editor activity with a pre-filled prompt (used from list item click). */
    private fun openImageEditorWithPrompt(prompt: EditPromptItem?) {
        attachSlideDismiss()
        val context = context ?: return
        val args = viewModel.useCaseView
        // Matches the clicked item's title against prompt names; the first match wins, and no
        // match or a null item gives an empty prompt.
        val prompt = args?.editAiPrompts?.firstOrNull { it.name == prompt?.title }?.prompt ?: ""
        val imageMetadata = args?.imageMetadata

        val intent = ImageEditorActivity.newIntentWithJobConfig(
            context = context,
            sourceImageUrl = imageMetadata?.sourceUri,
            creationId = imageMetadata?.creationId,
            type = imageMetadata?.identifier,
            family = imageMetadata?.family,
            prompt = prompt,
            selectedModel = args?.model,
            selectedResolution = args?.image?.resolution?.let { ResolutionType.fromApiValue(it) },
            toolType = editorTool,
        )
        startActivity(intent)
    }

    /** Observe ViewModel state flows and update the UI. */
    private fun observeState() {
        val uiStateFlow = viewModel.uiStateFlow

        // Effects are one-shot, so re-collection on restart does not navigate again.
        uiStateFlow.collectWhenStarted(viewLifecycleOwner, EditChatState::effect) { state ->
            processStateChanges(state)
        }

        uiStateFlow.collectLatestIn(
            viewLifecycleOwner,
            EditChatState::editPrompts,
            Lifecycle.State.STARTED,
        ) { state ->
            updateAdapterItems(state.editPrompts)
        }

        // Reruns the header and visibility update with the current prompts whenever the loading
        // state changes.
        uiStateFlow.collectLatestIn(
            viewLifecycleOwner,
            EditChatState::loadingState,
            Lifecycle.State.STARTED,
        ) { state ->
            updateLoadingUi(state.editPrompts)
        }

        uiStateFlow.collectLatestIn(
            viewLifecycleOwner,
            EditChatState::selectedOption,
            Lifecycle.State.STARTED,
        ) { state ->
            binding?.okButton?.isEnabled = state.selectedOption != null
        }

        // The selector is a boolean, so this fires only when emptiness flips; the if ignores the
        // flip back to empty.
        uiStateFlow.collectLatestIn(
            viewLifecycleOwner,
            { it.editPrompts.isNotEmpty() },
            Lifecycle.State.STARTED,
        ) { state ->
            if (state.editPrompts.isNotEmpty()) {
                binding?.recyclerView?.isInvisible = false
                updateLoadingUi(state.editPrompts)
            }
        }
    }

    /** Update the adapter items from the state's list. */
    private fun updateAdapterItems(items: List<EditPromptItem>) {
        // Nothing is submitted while loading or failed; the list updates only on a later
        // editPrompts change.
        if (isLoading || isFailed) return

        val adapterItems = buildList {
            // The header is always first, even when items is empty.
            add(EditChatHeaderItemDelegate.Item)
            items.forEach { editAiPrompt ->
                add(
                    EditChatItemDelegate.Item(
                        title = editAiPrompt.title,
                        icon = editAiPrompt.icon,
                        type = PlaygroundButtonType.SECONDARY,
                    )
                )
            }
        }
        adapter.submitList(adapterItems)
    }

    /** Updates the configurator header and the list/button visibility for the given items. */
    private fun updateLoadingUi(items: List<EditPromptItem>) {
        // Also runs in direct-pick mode via the loadingState collector, replacing the primary
        // action set there with a no-op.
        state.setup(
            title = getString(editorTool?.titleRes ?: R.string.edit_with_ai_title),
            onClose = { animateClose { dismiss() } },
            onPrimaryAction = {},
            primaryColor = editorTool.resolveEditorTool().getPrimaryColor(),
            secondaryColor = editorTool.resolveEditorTool().getSecondaryColor(),
            logoIcon = editorTool.resolveEditorTool().getIcon(),
        )
        // Empty prompts hide both the list and the OK button.
        binding?.recyclerView?.isVisible = items.isNotEmpty()
        binding?.okButton?.isVisible = items.isNotEmpty()
    }

    /** Handle one-shot effects emitted by the ViewModel. */
    private fun processStateChanges(state: EditChatState) {
        // The raw value is returned only on first handling, so each effect acts once.
        state.effect?.invoke()?.getRawValueIfNotHandled()?.let { effect ->
            if (directPick) {
                // The effect's own args and toolType are ignored here; the editor uses
                // viewModel.useCaseView and editorTool.
                openImageEditor()
            } else {
                when (effect) {
                    is EditChatState.Effect.NavigateToEditor -> {
                        val args = effect.args
                        // Takes the first prompt from the effect args, not a user selection; none
                        // gives an empty prompt.
                        val prompt = args.editAiPrompts.firstOrNull()?.prompt ?: ""
                        val imageMetadata = args.imageMetadata

                        val mContext = requireContext()
                        val intent = ImageEditorActivity.newIntentWithJobConfig(
                            context = mContext,
                            sourceImageUrl = imageMetadata.largePreview ?: imageMetadata.sourceUri,
                            creationId = imageMetadata.creationId,
                            type = imageMetadata.identifier,
                            family = imageMetadata.family,
                            prompt = prompt,
                            selectedModel = args.model,
                            selectedResolution = args.image.resolution.let {
                                ResolutionType.fromApiValue(it)
                            },
                            toolType = effect.toolType,
                        )
                        startActivity(intent)
                    }
                }
            }
        }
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
