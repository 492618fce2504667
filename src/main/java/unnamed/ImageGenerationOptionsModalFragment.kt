package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.update
import unnamed.ImageGenerationOptionsViewModel.ViewEvent

/**
 * Options sheet of the text-to-image screen. Each option edit goes to the view model first, then
 * onOptionsChanged receives the view model's optionsWrapper (StateEventDispatcher cases 0-4,
 * StateUpdateInvoker cases 0-3, DispatchLambda4 case 20).
 */
class ImageGenerationOptionsModalFragment : Hilt_ImageGenerationOptionsModalFragment(), ResultCallback21 {

    /** Set by the injector: the activity's sheet navigator (fragment manager of the pickers). */
    lateinit var state: BottomSheetNavigator

    /** Set by the injector: opens the docs page of the unlimited mode (StyleSelectorAction default case). */
    lateinit var navigator: AppNavigator

    /** Non-null only from onCreateView until onDestroyView. */
    var binding: VideoGenerationOptionsModalBinding? = null
    var folderLockPresenter: FolderLockPresenter? = null
    val viewModel: ImageGenerationOptionsViewModel by viewModels()
    var onOptionsChanged: ((ImageGeneratorWrapperView) -> Unit)? = null

    /** The options came without a folder: the first folder shown is reported once (isExpanded). */
    var isOptionsEmpty = false
    var isExpanded = false

    /** Sends [event], then reports the resulting options. */
    private fun send(event: ViewEvent) {
        viewModel.onEvent(event)
        onOptionsChanged?.invoke(viewModel.optionsWrapper)
    }

    val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, GeneratorOptionAdapter { option: GeneratorOptionView, anchor: View -> onOptionClicked(option, anchor) })
            put(1, SectionAdapter { option: GeneratorOptionView -> onOptionClicked(option, binding!!.recyclerView) })
            // DispatchLambda4 case 20: Google search and transparent background send their event; every
            // switch reports the options.
            put(2, SwitchOptionAdapter { option: ImageGeneratorSwitchOptionView, enabled: Boolean ->
                when (option.option) {
                    OptionType.GOOGLE_SEARCH -> viewModel.onEvent(ViewEvent.GoogleSearchChanged(enabled))
                    OptionType.TRANSPARENT_BACKGROUND -> viewModel.onEvent(ViewEvent.TransparentBackgroundChanged(enabled))
                    else -> Unit
                }
                onOptionsChanged?.invoke(viewModel.optionsWrapper)
            })
            put(3, CounterAdapter { count: Int -> send(ViewEvent.OnNumImagesUpdated(count)) })
            // StateEventDispatcher case 0 (switch), then the typed seed.
            put(4, SeedOptionAdapter({ enabled: Boolean -> send(ViewEvent.SeedToggled(enabled)) },
                { seed: Int? -> send(ViewEvent.SeedValueChanged(seed)) }))
            put(5, UnlimitedModeOptionAdapter({ enabled: Boolean -> send(ViewEvent.UnlimitedModeChanged(enabled)) },
                { _: VideoUnlimitedModeItem? ->
                    navigator.openCustomTab(requireContext(), "https://www.app.example/ai/docs/unlimited-image-generations-and-editing")
                }))
            put(6, DividerDelegateAdapter())
            put(7, ImageSizeAdapter { ratio: AspectRatioItem -> send(ViewEvent.AspectRatioChanged(ratio)) })
            // StateEventDispatcher case 2: the AI prompt switch.
            put(8, AiPromptAdapter { enabled: Boolean -> send(ViewEvent.OnAiPromptChanged(enabled)) })
            // A cinematic mode's styles row opens the cinematic style picker (StyleSelectorAction case 0).
            put(9, StyleReferencesAdapter { StyleSelectorAction(this@ImageGenerationOptionsModalFragment, 0).invoke() })
            // A cinematic mode's camera cell opens the cinematographer picker (SwitchedAction case 14).
            put(10, CinematographerCellAdapter { openCinematographerSelector() })
        }
    )

    /**
     * StateEventDispatcher case 1: a value picked for resolution, quality, thinking level or variant
     * sends its event, then the options are reported.
     */
    private fun onOptionClicked(option: GeneratorOptionView, anchor: View) {
        if (openSelector(option.optionId)) return
        val aiMode = viewModel.optionsWrapper.aiMode
        val choices = when (option.optionId) {
            OptionType.RESOLUTION -> aiMode?.resolutions
            OptionType.QUALITY -> aiMode?.qualities
            OptionType.THINKING_LEVEL -> aiMode?.thinkingLevels
            OptionType.IMAGE_VARIANT -> aiMode?.variants
            else -> null
        }
        if (choices.isNullOrEmpty()) return
        PopupMenu(anchor.context, anchor).apply {
            choices.forEachIndexed { index, choice -> menu.add(0, index, index, choice) }
            setOnMenuItemClickListener { item ->
                val value = choices[item.itemId]
                when (option.optionId) {
                    OptionType.RESOLUTION -> viewModel.onEvent(ViewEvent.OnResolutionChanged(value))
                    OptionType.QUALITY -> viewModel.onEvent(ViewEvent.OnQualityChanged(value))
                    OptionType.THINKING_LEVEL -> viewModel.onEvent(ViewEvent.ThinkingLevelChanged(value))
                    else -> viewModel.onEvent(ViewEvent.VariantChanged(value))
                }
                onOptionsChanged?.invoke(viewModel.optionsWrapper)
                true
            }
        }.show()
    }

    /**
     * The rows with a picker of their own open it over the sheet, as the first commit's openers do
     * (ModeSelectorClickListener, EffectSelectorLauncher): the picker gets the current pick and the
     * mode's limit; a pick comes back as its event and the options are reported (StateEventDispatcher
     * case 4, StateUpdateInvoker cases 1-3). A picker closed without a pick changes nothing. The effects
     * and camera rows share one effect list: each picker gets and replaces its own part ("framing" is
     * the camera's).
     */
    private fun openSelector(optionId: OptionType): Boolean {
        val optionsViewModel = viewModel
        val options = optionsViewModel.optionsWrapper
        val fragmentManager = state.fragmentManager
        when (optionId) {
            OptionType.MODE -> {
                // With no models loaded, the data_error message is shown and no picker opens.
                if (optionsViewModel.familyGroups.isEmpty()) {
                    binding?.root?.showSnackbar(getString(R.string.data_error))
                } else {
                    ImageModelsDialogFragment().apply {
                        selectedModels = optionsViewModel.familyGroups
                        selectedModel = options.aiMode
                        delegateState = this@ImageGenerationOptionsModalFragment
                    }.show(fragmentManager, "ImageAiModeSelectorFragment")
                }
            }
            OptionType.CHARACTER -> CharacterSelectorBottomSheet().apply {
                arguments = bundleOf("freepik:selected_characters" to ArrayList(options.characters),
                    "freepik:max_selection" to optionsViewModel.computeRemainingFor("character"))
                onSelectionChanged = { characters -> send(ViewEvent.CharacterChanged(characters)) }
            }.show(fragmentManager, "CharacterSelectorBottomFragment")
            OptionType.PRODUCT -> ElementsFragment().apply {
                arguments = bundleOf("freepik:selected_products" to ArrayList(options.products),
                    "freepik:max_selection" to optionsViewModel.computeRemainingFor("product"))
                onSelectionChanged = { products -> send(ViewEvent.ProductChanged(products)) }
            }.show(fragmentManager, "ElementSelectorBottomFragment")
            OptionType.STYLES -> ImageStyleSelectorFragment().apply {
                // With no style an empty array is passed; a single style can be chosen.
                arguments = bundleOf("freepik:family" to options.aiMode?.familyName.orEmpty(), "freepik:mode" to options.aiMode?.mode.orEmpty(),
                    "freepik:selectedStyleIds" to (options.style?.let { intArrayOf(it.id) } ?: intArrayOf()), "freepik:maxSelection" to 1)
                onSelectionChanged = { style -> send(ViewEvent.StyleChanged(style)) }
            }.show(fragmentManager, "ImageGeneratorStyleSelectorBottomFragment")
            OptionType.COLOR -> ColorPaletteSelectorFragment().apply {
                // -1 stands for no palette selected.
                arguments = bundleOf("freepik:selectedPaletteId" to (options.colorPalette?.id ?: -1), "freepik:maxSelection" to 1,
                    "freepik:premiumLocked" to false)
                onSelectionChanged = { palette -> send(ViewEvent.ColorPaletteChanged(palette)) }
            }.show(fragmentManager, "ColorPaletteSelectorBottomFragment")
            OptionType.EFFECTS, OptionType.CAMERA -> EffectSelectorBottomFragment().apply {
                val framing = optionId == OptionType.CAMERA
                arguments = bundleOf("freepik:family" to options.aiMode?.familyName.orEmpty(), "freepik:mode" to options.aiMode?.mode.orEmpty(),
                    "freepik:selected_effect" to ArrayList(options.effects.orEmpty().filter { (it.category == "framing") == framing }),
                    "freepik:max_selection" to optionsViewModel.computeRemainingLimit())
                // The filter is written only for the camera row.
                if (framing) requireArguments().putString("freepik:filter_type", "framing")
                onSelectionChanged = { effects ->
                    send(if (framing) ViewEvent.CameraEffectsChanged(effects) else ViewEvent.NonCameraEffectsChanged(effects))
                }
            }.show(fragmentManager, if (optionId == OptionType.CAMERA) "ReferencesSelector_CameraEffectSelector" else "ImageGeneratorEffectSelectorBottomFragment")
            else -> return false
        }
        return true
    }

    /** SwitchedAction case 14: the picker opens on the current cinematographer; a confirmed pick is sent as CinematographerChanged (StateEventDispatcher case 3). */
    private fun openCinematographerSelector() {
        val current = viewModel.optionsWrapper.cinematographer
        CinematographerSelectorFragment().apply {
            arguments = bundleOf("freepik:cinematographer_selection" to current)
            listener = { cinematographer -> send(ViewEvent.CinematographerChanged(cinematographer)) }
        }.show(state.fragmentManager, "CinematographerSelectorFragment")
    }

    /** Selection of a family and model, forwarded like the other option edits. */
    override fun onResult(mode: ImageGeneratorFamilyModeItem, model: ImageGeneratorAiModeView) {
        send(ViewEvent.ApiModeChanged(mode, model))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = VideoGenerationOptionsModalBinding.inflate(inflater, container, false)
        binding = inflated
        inflated.closeButtonIv.setOnClickListener { dismiss() }
        return inflated.root
    }

    /** The presenter is reset before the binding is cleared. */
    override fun onDestroyView() {
        folderLockPresenter?.reset()
        folderLockPresenter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.adapter = adapter
        // With a folder tree, the folder popup opens on it (the selected folder marked); the pick is
        // sent as OnFolderSelected.
        binding!!.folderSelectorBtn.setOnClickListener {
            val uiState = viewModel.uiState.value
            val folder = uiState.folderTree
            if (folder != null) {
                val presenter = folderLockPresenter ?: FolderLockPresenter(this) { item: CreationItem ->
                    send(ViewEvent.OnFolderSelected(FolderTreeNode(item)))
                }.also { folderLockPresenter = it }
                presenter.show(binding!!.root, folder, uiState.selectedFolder?.folder?.reference)
            }
        }

        val uiStateFlow = viewModel.uiState
        collectWhenStarted(uiStateFlow, viewLifecycleOwner, { s: ImageGenerationOptionsViewModel.UiState -> s.optionList }) { list: List<DelegateAdapterItem> ->
            adapter.submitList(list)
        }
        // An error is shown once as a snackbar, then cleared.
        collectMapped(uiStateFlow, viewLifecycleOwner, { s: ImageGenerationOptionsViewModel.UiState -> s.error }, Lifecycle.State.STARTED) { message: String? ->
            if (message != null) {
                binding!!.root.showSnackbar(message)
                viewModel.uiState.update { it.copy(error = null) }
            }
        }
        // StateEventDispatcher default case: while the folder tree loads, the status line says so.
        collectMapped(uiStateFlow, viewLifecycleOwner, { s: ImageGenerationOptionsViewModel.UiState -> s.isFolderTreeLoading }, Lifecycle.State.STARTED) { loading: Boolean ->
            binding!!.statusText.text = if (loading) getString(R.string.loading) else ""
        }
        // StateUpdateInvoker default case: a selected folder shows the folder row with its name; for
        // options without a folder the options are reported once.
        collectMapped(uiStateFlow, viewLifecycleOwner, { s: ImageGenerationOptionsViewModel.UiState -> s.selectedFolder }, Lifecycle.State.STARTED) { folder: FolderTreeNode? ->
            if (folder != null) {
                binding!!.folderSelectorContainer.visibility = View.VISIBLE
                binding!!.folderNameTv.text = folder.folder.name
                if (isOptionsEmpty && !isExpanded) {
                    isExpanded = true
                    onOptionsChanged?.invoke(viewModel.optionsWrapper)
                }
            }
        }

        // The current options arrive under "freepik:options"; without them a data error is shown
        // and the sheet closes.
        @Suppress("DEPRECATION")
        val options = arguments?.get("freepik:options") as? ImageGeneratorWrapperView
        if (options == null) {
            ColorResolver.showMessage(requireContext(), 1, requireContext().getString(R.string.data_error))
            dismiss()
            return
        }
        isOptionsEmpty = options.folderView == null
        viewModel.onEvent(ViewEvent.OnUiReady(options))
        // OnUiReady can fill an aiMode or references the caller did not pass: report them back.
        val ready = viewModel.optionsWrapper
        if ((options.aiMode == null && ready.aiMode != null) || (options.references == null && ready.references != null)) {
            onOptionsChanged?.invoke(ready)
        }
    }
}
