/*
 * Hosts the image editor screen. It puts a Compose screen and an invisible popup anchor into one
 * FrameLayout, forwards screen actions to ImageEditorViewModel, and opens pickers, dialogs and
 * sheets from screen callbacks and state changes. onCreateView builds the views. onViewCreated
 * then wires back handling, watches three uiState flags and sends UiReady with the fragment
 * arguments. Each picker reports its choice by sending an EditorAction back to the ViewModel.
 * anchorView and popupController are view-scoped state that the folder popup shares, and
 * onDestroyView clears them.
 */
package unnamed

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.activity.addCallback
import androidx.compose.ui.geometry.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import unnamed.ImageEditorViewModel.EditorAction

class ImageEditorFragment : Hilt_ImageEditorFragment() {

    lateinit var navigator: AppNavigator

    lateinit var eventsController: EventsController

    /**
     * The owner is the fragment itself, so the ViewModel lives in this fragment's ViewModelStore
     * rather than the activity's. The factory and creation extras come from the fragment's
     * defaults, and the creation extras fall back to CreationExtras.Empty when the owner has no
     * default factory.
     */
    val viewModel by run {
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(ImageEditorViewModel::class, { owner.viewModelStore }, {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: this.defaultViewModelProviderFactory
        }, {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        })
    }

    /**
     * Created on the first showFolderPopup and reused after that. It is reset and dropped in
     * onDestroyView, so a new view starts with a fresh presenter.
     */
    private var popupController: FolderLockPresenter? = null
    /**
     * The popup is positioned against this view. updateAnchorLayout moves it to sit under the
     * bounds reported by the screen.
     */
    private var anchorView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeContentView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        composeView.setContent {
            ImageEditorScreen(
                viewModel = viewModel,
                onEvent = { action: EditorAction -> viewModel.onAction(action) },
                onShowFolderPopup = ::showFolderPopup,
                onAnchorBoundsChanged = ::updateAnchorLayout,
                onOpenPaywall = ::NavigatorOpener,
                onOpenReferenceChooser = ::ReferenceChooserSheetOpener,
                onOpenAiModeSelector = ::openAiModeSelector,
                onOpenFramePicker = ::openFramePicker,
                onOpenStyleSelector = ::StyleSelectorOpener,
                onOpenPaletteSelector = ::PaletteSelectorOpener,
                onUseImage = ::openUseImageSheet,
                onShare = ::shareSheetOpener,
            )
        }

        // INVISIBLE, not GONE: the view is still measured and laid out, so it has a real position
        // to anchor the popup, but it is never drawn.
        val anchor = View(requireContext()).apply { visibility = View.INVISIBLE }
        anchorView = anchor
        return FrameLayout(requireContext()).apply {
            addView(composeView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            // The anchor is as wide as the folder popup and one pixel tall. Its margins start at
            // zero until updateAnchorLayout sets them.
            addView(anchor, FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.image_editor_folder_popup_width),
                1,
            ))
        }
    }

    override fun onDestroyView() {
        // Resetting before nulling closes any popup still showing, so it does not outlive the view
        // it was anchored to.
        popupController?.reset()
        popupController = null
        anchorView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume. On first display it comes after UiReady, because onViewCreated
        // runs before onResume.
        viewModel.onAction(EditorAction.ScreenResumed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. When
        // handleBack returns false the ViewModel did not consume the press, and the fragment pops
        // itself.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!viewModel.handleBack()) {
                parentFragmentManager.popBackStack()
            }
        }

        // Once uiState reports isFinished, the editor leaves by popping the back stack.
        viewModel.uiState.collectWhenStarted(
            viewLifecycleOwner,
            { it.isFinished },
        ) { finished ->
            if (finished) parentFragmentManager.popBackStack()
        }

        // A true showPaywall opens the subscriptions or paywall flow through the navigator.
        viewModel.uiState.collectWhenStarted(
            viewLifecycleOwner,
            { it.showPaywall },
        ) { show ->
            if (show) NavigatorOpener()
        }

        // The folder popup follows canPickFolder: it is shown when true and reset when false.
        viewModel.uiState.collectWhenStarted(
            viewLifecycleOwner,
            { it.canPickFolder },
        ) { visible ->
            if (visible) showFolderPopup() else popupController?.reset()
        }

        // A null savedInstanceState means a first creation, so the screen view is tracked once and
        // not again after a restore.
        if (savedInstanceState == null) {
            this.eventsController.trackScreen("image_editor")
        }

        // The containsKey check matters because Bundle.getLong returns 0 for a missing key.
        // Without it, an absent id would be sent as 0 instead of null.
        val activeProjectId = arguments?.takeIf { it.containsKey("freepik:creation_id") }?.getLong("freepik:creation_id")
        val imageUri = arguments?.getString("freepik:uri")
        val originalImageUri = arguments?.getString("freepik:original_uri")
        val activeCreationId = arguments?.getString("freepik:creation_sqid")
        val activeFamily = arguments?.getString("freepik:family")
        val activeToolKey = arguments?.getString("freepik:initial_tool")
        val initialTool = activeToolKey?.let { EditorTool.fromValue(it) }

        // Every argument is optional, and any missing one reaches UiReady as null.
        viewModel.onAction(
            EditorAction.UiReady(
                imageUrl = imageUri,
                originalImageUrl = originalImageUri,
                creationId = activeProjectId,
                creationSqid = activeCreationId,
                family = activeFamily,
                initialTool = initialTool,
            )
        )
    }

    private fun showFolderPopup() {
        // Nothing is shown while there is no view or no active tool state.
        val anchor = anchorView ?: return
        val activeToolState = viewModel.activeToolState ?: return
        // The presenter reports the chosen folder back as FolderSelected.
        val popup = popupController ?: FolderLockPresenter(this) { folder -> viewModel.onAction(EditorAction.FolderSelected(folder)) }.also { popupController = it }
        popup.show(anchor, activeToolState, viewModel.selectedFolderReference)
    }

    // Places the invisible popup anchor to the left of the given bounds, clamped to the screen edge.
    private fun updateAnchorLayout(bounds: Rect) {
        val anchor = anchorView ?: return
        val currentLp = anchor.layoutParams as? FrameLayout.LayoutParams ?: return
        // Empty bounds, such as before the element is laid out, leave the anchor where it is.
        if (bounds.isEmpty) return
        val spacing = resources.getDimensionPixelSize(R.dimen.gap_half)
        // The width is capped so the popup fits with spacing on both sides. For example, a 1080 px
        // root, 8 px spacing and a 600 px popup dimension give min(1064, 600) = 600.
        val popupWidth = minOf(anchor.rootView.width - spacing * 2, resources.getDimensionPixelSize(R.dimen.image_editor_folder_popup_width))
        // The popup's right edge lines up with the bounds' right edge, but the left edge never
        // goes past the spacing. For example, right = 500 with width 600 gives -100, which is
        // coerced to 8.
        val newLeft = (bounds.right.toInt() - popupWidth).coerceAtLeast(spacing)
        val newTop = bounds.bottom.toInt()
        // Assigning layoutParams requests a new layout, so it is done only when a value changed.
        // This keeps repeated identical bounds callbacks from relayouting the view each time.
        if (currentLp.width != popupWidth || currentLp.leftMargin != newLeft || currentLp.topMargin != newTop) {
            currentLp.width = popupWidth
            currentLp.leftMargin = newLeft
            currentLp.topMargin = newTop
            anchor.layoutParams = currentLp
        }
    }

    private fun NavigatorOpener() {
        navigator.openSubscriptionsOrPaywall(requireContext(), childFragmentManager)
    }

    private fun ReferenceChooserSheetOpener() {
        // The reference chooser is the frame picker titled for a reference image.
        val modal = FramePickerModal.newInstance(
            title = getString(R.string.image_editor_reference_image),
            galleryType = GalleryType.All,
        )
        // The chosen path is sent as the REFERENCE position. Dismissing the picker sends
        // FramePickerCanceled instead.
        modal.onSelectionChanged = { path -> viewModel.onAction(EditorAction.FramePickerImageSelected(FramePickerPosition.REFERENCE, path)) }
        modal.onDismissCallback = { viewModel.onAction(EditorAction.FramePickerCanceled) }
        modal.show(childFragmentManager, "EditorReferenceChooserBottomSheet")
    }

    private fun openAiModeSelector() {
        val state = viewModel.uiState.value
        // The list offered depends on the active mode. Retouch, resize, remove-background and
        // upscale are checked in that order, and anything else uses the edit models.
        val models = when {
            state.isRetouch -> viewModel.retouchModels
            state.isResize -> viewModel.activeLayers
            state.isRemoveBackground -> viewModel.adjustments
            state.isUpscale -> viewModel.upscaleModels
            else -> viewModel.alphaMap
        }
        // With no models for the active mode, no dialog opens.
        if (models.isEmpty()) return

        // The selection is the selector's mode view, the model's slug as its mode. In upscale mode
        // the current selection is the selected upscale mode (its model slug names
        // it). Other modes map their selected item, using the slug when the name is null.
        val currentSelection = if (state.isUpscale) {
            // No selected upscale mode leaves the current selection null. The model string fills
            // both name and mode, and the amounts are fixed at 1.
            state.upscaleSelectedMode?.let {
                ImageGeneratorAiModeView(
                    name = it.model,
                    mode = it.model,
                    description = "",
                    defaultAmount = 1,
                    maxAmount = 1,
                    averageTime = 0,
                )
            }
        } else {
            // Same mode order as the models list above. Here maxAmount comes from the model's
            // maxImages.
            when {
                state.isRetouch -> state.retouchSelectedModel
                state.isResize -> state.resizeSelectedModel
                state.isRemoveBackground -> state.backgroundSelectedModel
                else -> state.selectedModel
            }?.let {
                ImageGeneratorAiModeView(
                    name = it.name ?: it.slug,
                    mode = it.slug,
                    description = "",
                    defaultAmount = 1,
                    maxAmount = it.maxImages,
                    averageTime = 0,
                )
            }
        }

        ImageModelsDialogFragment().apply {
            // Each model becomes a one-mode family through toAiModelItem, so the dialog's modes
            // are the model slugs.
            selectedModels = models.map { it.toAiModelItem() }
            selectedModel = currentSelection
            delegateState = ItemActionListener(this@ImageEditorFragment)
        }.show(childFragmentManager, "ImageAiModeSelectorFragment")
    }

    private fun openFramePicker() {
        val modal = FramePickerModal.newInstance(
            title = getString(R.string.image_editor_bg_replace_image),
            galleryType = GalleryType.All,
        ).apply {
            // The chosen image is sent as the BACKGROUND position. Unlike the reference chooser,
            // this picker sets no dismiss callback.
            this.onSelectionChanged = {
                viewModel.onAction(EditorAction.FramePickerImageSelected(FramePickerPosition.BACKGROUND, it))
            }
        }

        modal.show(childFragmentManager, "FramePickerModalFragment")
    }

    private fun openUseImageSheet() {
        // The sheet opens only for a completed current version whose imageUrl is not blank.
        // Otherwise the call does nothing.
        val version = viewModel.uiState.value.currentVersion()?.takeIf { it.isCompleted } ?: return
        val imageUrl = version.imageUrl?.takeIf { !it.isBlank() } ?: return
        val uri = Uri.parse(imageUrl)
        // The same parsed URI is used as both preview and source.
        val metadata = ImageMetadata(
            preview = uri,
            sourceUri = uri,
            identifier = version.creationSqid,
            creationId = version.creationId,
        )

        UseImageBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("freepik:image_data", metadata)
                // This sheet gets no prompt and no creation, only the image metadata.
                putString("freepik:prompt", null)
                putParcelable("freepik:creation", null)
            }
        }.show(childFragmentManager, "UseImageBottomSheetFragment")
    }

    private fun shareSheetOpener() {
        // Same gate as openUseImageSheet: a completed version with a non-blank imageUrl.
        val version = viewModel.uiState.value.currentVersion()?.takeIf { it.isCompleted } ?: return
        val previewUrl = version.imageUrl?.takeIf { !it.isBlank() } ?: return
        // bestImageUrl is shared when it is present and not blank. Otherwise the preview URL is
        // shared too; for example, a null bestImageUrl makes both URIs the same.
        val shareUrl = version.bestImageUrl?.takeIf { !it.isBlank() } ?: previewUrl
        // A missing creation id is passed to the sheet as 0.
        val creationId = version.creationId ?: 0L
        val shareUri = Uri.parse(shareUrl)
        val previewUri = Uri.parse(previewUrl)

        ShareMediaSheet().apply {
            arguments = Bundle().apply {
                putLong("freepik:creation_id", creationId)
                putParcelable("freepik:share_uri", shareUri)
                putParcelable("freepik:preview_uri", previewUri)
            }
            // The captured version is the one that was shown when the sheet opened, even if the
            // state has changed since.
            // The sheet calls it when the image is downloaded.
            onDismissListener = { eventsController.track("image_editor_download", mapOf("creation_id" to version.creationId)) }
        }.show(childFragmentManager, "ShareMediaBottomSheetDialogFragment")
    }

    private fun StyleSelectorOpener() {
        val selectedStyleId = viewModel.uiState.value.selectedRestyleStyle?.id
        // At most one style id is passed. With no selected style the array is empty.
        val styleIds = if (selectedStyleId != null) intArrayOf(selectedStyleId) else IntArray(0)

        ImageStyleSelectorFragment().apply {
            arguments = Bundle().apply {
                // Family and mode are passed as empty strings, and maxSelection = 1 limits the
                // pick to a single style.
                putString("freepik:family", "")
                putString("freepik:mode", "")
                putIntArray("freepik:selectedStyleIds", styleIds)
                putInt("freepik:maxSelection", 1)
            }
            // The chosen style is sent as RestyleStyleSelected.
            onSelectionChanged = { this@ImageEditorFragment.viewModel.onAction(EditorAction.RestyleStyleSelected(it)) }
        }.show(childFragmentManager, "ImageGeneratorStyleSelectorBottomFragment")
    }

    private fun PaletteSelectorOpener() {
        val state = viewModel.uiState.value
        val selectedPaletteId = state.selectedRestylePalette?.id
        // Users who are not premium get the selector with premium palettes locked.
        val premiumLocked = !state.isPremiumUser

        ColorPaletteSelectorFragment().apply {
            arguments = Bundle().apply {
                // -1 is passed when no palette is selected.
                putInt("freepik:selectedPaletteId", selectedPaletteId ?: -1)
                putInt("freepik:maxSelection", 1)
                putBoolean("freepik:premiumLocked", premiumLocked)
            }
            // The chosen palette is sent as RestylePaletteSelected.
            onSelectionChanged = {
                viewModel.onAction(EditorAction.RestylePaletteSelected(it))
            }
        }.show(childFragmentManager, "ColorPaletteSelectorBottomFragment")
    }

    /**
     * The model selector (ImageModelsDialogFragment) lists model families: each editor model is
     * shown as a family of its own with one mode, the model's slug (what ModelPicked carries back).
     */
    private fun EditModel.toAiModelItem(): AiModelItem = AiModelItem(
        id = slug,
        name = name ?: slug,
        models = listOf(
            ModelFeature(
                name = name ?: slug, mode = slug, features = emptyList(), defaultAmount = 1, minAmount = 1,
                maxAmount = maxImages, averageTime = 0, expectedGenerationTimePerResolution = null,
                premium = isPremium, premiumPlus = null, isNew = null, featured = null, deprecated = null,
                highres = null, beta = null, visible = null, supportsNegativePrompt = null, isDefault = false,
                localization = TextLocalization("", ""), forcedModifiers = null, references = null,
                aspectRatios = emptyList(), resolutions = resolutions, defaultResolution = defaultResolution,
                qualities = null, defaultQuality = null, credits = null, smartPromptAllowed = null,
                smartPromptDefault = null, promptMaxLength = null, negativePromptMaxLength = null,
                effectsLimit = null, colorPalette = null, planLimits = null, unlimitedModeAllowed = null,
                thinkingLevels = null, defaultThinkingLevel = null, googleSearchAllowed = null,
                googleSearchDefault = null, variants = null, defaultVariant = null,
                transparentBackgroundAllowed = null, transparentBackgroundDefault = null, seedAllowed = null,
                status = null, disabled = null,
            )
        ),
    )
}

