/*
 * Runs the text-to-image generator screen. onCreateView looks up every required child view by ID
 * and builds the binding objects by hand; it returns no view if any lookup fails. onViewCreated
 * then wires insets, the menu provider, back handling, the prompt editor and its controls, the
 * expandable card and three lists. It also subscribes to uiState, toolsState, the transcription
 * state and one-shot effects while the view is at least STARTED. User actions go to
 * ImageGeneratorViewModel as events, and state changes come back through those observers to drive
 * loading, errors, the result, the menu and the use-image button. binding exists only from
 * onCreateView to onDestroyView, which releases listeners, callbacks and the popup before clearing
 * it.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.app.ActivityOptions
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.views.GenerationStatusView
import com.daltarel.freepik.core.platform.views.OrbitalLoaderView
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView
import com.daltarel.freepik.features.tti.presentation.ui.components.PromptCharCounter
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoicePromptBarView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

import unnamed.BaseFragment
import unnamed.CardStateAnimator
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.ApiError
import unnamed.AppNavigator
import unnamed.ImageGeneratorConfig
import unnamed.ErrorContainerBinding
import unnamed.FlowObserver
import unnamed.FramePickerModal
import unnamed.GalleryType
import unnamed.HistoryDelegateAdapter
import unnamed.GeneratorMenuProvider
import unnamed.ImageGenerationOptionsModalFragment
import unnamed.ImageGeneratorAiModeView
import unnamed.ImageGeneratorFamilyModeItem
import unnamed.ImageGeneratorWrapperView
import unnamed.ModeSelectorClickListener
import unnamed.ResultCallback21
import unnamed.ImageGeneratorFragmentBinding
import unnamed.InspirationType
import unnamed.InspirationView
import unnamed.InspirationViewBinding
import unnamed.LoadingContainerBinding
import unnamed.NsfwContainerBinding
import unnamed.ReferenceImage
import unnamed.ReferenceMode
import unnamed.ReportOption
import unnamed.ResultsViewBinding
import unnamed.ResumeOption
import unnamed.TemplateSelectorBottomSheet
import unnamed.UserCreditsBinding
import unnamed.animateVisibility
import unnamed.addKeyboardVisibilityListener
import unnamed.hideKeyboard
import unnamed.showSnackbar

/**
 * Hosts the generator screen. It takes the model picker's choice through onResult and report
 * choices through onReportSent, and it turns both into view model events or a snackbar.
 */
class ImageGeneratorFragment : BaseFragment(), ResultCallback21, ReportDialogFragment.OnReportOptionSelectedListener {

    // Set by the fragment component in this order (declaration order).
    @Inject
    lateinit var editorNavigator: AppNavigator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var generatorConfig: ImageGeneratorConfig

    /**
     * Holds the hand-built binding from onCreateView until onDestroyView sets it back to null. It
     * stays null when a required view is missing, because onCreateView then returns before
     * assigning it.
     */
    var binding: ImageGeneratorFragmentBinding? = null

    var pendingRequestCode = false

    /**
     * Keyboard listener added to the root in onViewCreated, kept here so onDestroyView can remove
     * it from the view tree observer.
     */
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Any popup held here is dismissed by the prompt's dismiss hook. onDestroyView dismisses it
     * again and drops it.
     */
    var popupWindowHolder: PopupWindow? = null
    var selectedPosition = 0
    var referenceController: PromptCharCounter? = null
    /**
     * Moves the prompt card between NORMAL and EXPANDED. It is built in onViewCreated over the
     * prompt, the card and the root, with a hook that turns the expand arrow to 180 degrees when
     * expanded and back to 0 otherwise.
     */
    lateinit var cardStateAnimator: CardStateAnimator
    /**
     * Registered with the view lifecycle in onViewCreated; removed and cleared in onDestroyView.
     */
    var backPressedCallback: ImageGeneratorBackCallback? = null

    var firstRecyclerView: RecyclerView? = null
    var secondRecyclerView: RecyclerView? = null
    var thirdRecyclerView: RecyclerView? = null

    var titleView: TextView? = null

    val screenName = "tti-generator"

    /**
     * Fragment-scoped view model. It receives every Event and exposes uiState, toolsState, effects
     * and the transcription saver, and it answers hasResult, canShowMenu and isEmbedded for the
     * checks below.
     */
    val viewModel: ImageGeneratorViewModel by viewModels()

    /**
     * The full text-to-image view model (options wrapper, results, one-shot requests) that the
     * screen's observer callbacks TtiUiCallback and TtiScreenActionHandler read and drive.
     */
    val fragmentViewModel: ImageGeneratorFragmentViewModel by viewModels()

    /**
     * Registered as a field initializer, so it exists before the fragment is created. Whatever the
     * user answers, the callback only re-checks the permission and refreshes the notification
     * prompt.
     */
    val activityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { updateNotificationPrompt() }

    /**
     * A fragment field, so it survives the view's destruction, and a recreated view starts from
     * the state held here.
     */
    var cardStateHolder: CardStateAnimator.CardState = CardStateAnimator.CardState.NORMAL

    /**
     * Horizontal manager built on first use with requireContext(), so it must not be read before
     * the fragment is attached. The same instance serves every later view of this fragment.
     */
    val layoutManagerLazy = lazy { LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) }

    /**
     * The first lambda refreshes the activity's options menu; the second routes item clicks to
     * onMenuItemSelected. Being lazy, it is built once and shared across views.
     */
    val menuProviderLazy = lazy { GeneratorMenuProvider({ activity?.invalidateOptionsMenu() }, ::onMenuItemSelected) }

    // The inspiration chips (random prompt, describe a picture, templates) go to onInspirationClicked.
    // No delegates yet for the reference and results lists (the view model has no data for them),
    // so those adapters stay empty.
    val inspirationAdapter = CompositeAdapter(listOf(HistoryDelegateAdapter(::onInspirationClicked)))

    val referencesAdapter = CompositeAdapter()

    val resultsAdapter = CompositeAdapter()

    val menuProvider: GeneratorMenuProvider get() = menuProviderLazy.value

    /**
     * Does nothing when the state is unchanged or no view exists, so the held state only moves
     * while a view can show it. The prompt shadow is hidden only in EXPANDED, and the animator
     * receives both the new and the old state.
     */
    fun setCardState(newState: CardStateAnimator.CardState) {
        val oldState = cardStateHolder
        if (oldState != newState) {
            val binding = this.binding
            if (binding != null) {
                cardStateHolder = newState
                binding.promptShadow.isVisible = newState != CardStateAnimator.CardState.EXPANDED
                cardStateAnimator.animate(newState, oldState)
            }
        }
    }

    /**
     * Hides the keyboard, sends Generate and blocks the button for 1000 ms, so a double tap sends
     * a single event. The delayed re-enable goes through binding? because the view may be gone by
     * the time it runs.
     */
    fun generate() {
        view?.hideKeyboard(requireContext())
        binding!!.btnGenerate.isClickable = false
        viewModel.onEvent(ImageGeneratorViewModel.Event.Generate)
        Handler(Looper.getMainLooper()).postDelayed({ binding?.btnGenerate?.isClickable = true }, 1000L)
    }

    fun updateNotificationPrompt() {
        // Example: on API 32 the first operand is true, so the prompt is hidden. On API 33 and
        // above it shows until POST_NOTIFICATIONS is granted. With no view this does nothing.
        binding?.run {
            // The prompt is only needed where the notification permission exists and is not granted yet
            resultsView.loadingContainer.generationStatus.setNotificationPromptVisible(
                !(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED),
            )
        }
    }

    /**
     * Shows the error panel in one of two styles. A content violation gets the eye icon in a
     * foreground tint and the NSFW title; any other error gets the error icon and colour. Both use
     * the same credits message. Hiding the panel is left to the error observer.
     */
    fun showError(isNsfw: Boolean) {
        binding!!.resultsView.errorContainer.root.visibility = View.VISIBLE
        if (isNsfw) {
            binding!!.resultsView.errorContainer.errorIconIv.setImageResource(R.drawable.ic_eye_through)
            binding!!.resultsView.errorContainer.errorIconIv.imageTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.mc_text_foreground_2))
            binding!!.resultsView.errorContainer.errorTitleTv.text = getString(R.string.nsfw_content_detected)
            binding!!.resultsView.errorContainer.errorMessageTv.text =
                getString(R.string.error_generate_image_credits_info)
            return
        }
        // Generic error style, used for every error that is not a content violation.
        binding!!.resultsView.errorContainer.errorIconIv.setImageResource(R.drawable.ic_error)
        binding!!.resultsView.errorContainer.errorIconIv.imageTintList =
            ColorStateList.valueOf(requireContext().getColor(R.color.error_color))
        binding!!.resultsView.errorContainer.errorTitleTv.text = getString(R.string.error_generate_image)
        binding!!.resultsView.errorContainer.errorMessageTv.text =
            getString(R.string.error_generate_image_credits_info)
    }

    /**
     * Passes the current options to the sheet under the "freepik:options" key. Each change it
     * reports comes back as OptionsChanged, so the options are only changed through the view
     * model.
     */
    fun showGenerationOptions() {
        val options = viewModel.options
        val fragmentManager = childFragmentManager
        val optionsFragment = ImageGenerationOptionsModalFragment()
        optionsFragment.arguments = bundleOf("freepik:options" to options)
        optionsFragment.onOptionsChanged = { selected: ImageGeneratorWrapperView -> viewModel.onEvent(ImageGeneratorViewModel.Event.OptionsChanged(selected)) }
        optionsFragment.show(fragmentManager, "ImageGenerationOptionsModalBottomFragment")
    }

    /**
     * The button appears only when visible is true, a result exists and no transitionOut is set.
     * It animates only when its displayed state actually changes (animateVisibility skips a shown
     * button, and takes back a fade-out still running). The menu is updated in both cases.
     */
    fun updateUseImageButton(visible: Boolean) {
        // Called with !keyboardVisible from the keyboard listener and with image != null from the
        // selected-image observer. For example, an opening keyboard passes false, which hides a
        // shown button and the menu.
        val useImageBtn = binding!!.useImageBtn
        if (visible && viewModel.hasResult()) {
            useImageBtn.animateVisibility(true)
        } else if (useImageBtn.isVisible) {
            useImageBtn.animateVisibility(false)
        }
        updateMenu(visible)
    }

    /**
     * When loading starts, it shows the overlay with the current generationStatus, because the
     * status observer only forwards changes while loading, and it refreshes the notification
     * prompt. When loading ends, the overlay is hidden and the status is cleared with null.
     */
    fun showLoading(loading: Boolean) {
        binding!!.resultsView.loadingContainer.root.isVisible = loading
        if (loading) {
            binding!!.resultsView.loadingContainer.orbitalLoader.visibility = View.VISIBLE
            binding!!.resultsView.loadingContainer.generationStatus.setStatus(
                viewModel.uiState.value.generationStatus,
            )
            updateNotificationPrompt()
            return
        }
        binding!!.resultsView.loadingContainer.generationStatus.setStatus(null)
    }

    /**
     * Shows the menu only when visible is true, the view model allows it and a result exists;
     * every other case hides it and refreshes the activity menu. It returns early while the
     * fragment is not added, because both paths reach the activity.
     */
    fun updateMenu(visible: Boolean) {
        if (!isAdded) {
            return
        }
        if (visible && viewModel.canShowMenu() && viewModel.hasResult()) {
            // The flag is set before the menu is invalidated, so the rebuilt menu already sees it
            // as visible.
            menuProvider.isVisible = true
            activity?.invalidateOptionsMenu()
            menuProvider.show()
            return
        }
        menuProvider.hide { activity?.invalidateOptionsMenu() }
    }

    fun showMessage(message: String) {
        binding!!.root.showSnackbar(message)
    }

    /**
     * The clear button shows only while the prompt has focus and holds at least one character. For
     * example, a focused but empty prompt gives false.
     */
    fun updateClearButton(hasFocus: Boolean) {
        val binding = this.binding ?: return
        val hasPrompt = binding.promptEt.promptText.length > 0
        this.binding!!.clearButton.isVisible = hasFocus && hasPrompt
    }

    fun onReferenceOptionSelected(
        mode: ReferenceMode,
        referenceImage: ReferenceImage,
    ) {
        viewModel.onEvent(ImageGeneratorViewModel.Event.ReferenceOptionSelected(mode, referenceImage))
    }

    fun screenName(): String = screenName

    /** The model picker's choice (ImageModelsDialogFragment) becomes the options' family and mode. */
    override fun onResult(mode: ImageGeneratorFamilyModeItem, model: ImageGeneratorAiModeView) {
        // Copies the current options with only the family and AI mode replaced, so the other
        // settings survive a model change.
        viewModel.onEvent(ImageGeneratorViewModel.Event.OptionsChanged(viewModel.options.copy(familyMode = mode, aiMode = model)))
    }

    /**
     * Inflates the layout and binds each required view by ID. The first missing ID is logged with
     * its resource name and the method returns null, which leaves binding null and the fragment
     * without a view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.image_generator_fragment, container, false)

        val aiModelBtn = ViewBindings.findChildViewById<TextView>(rootView, R.id.aiModelBtn) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.aiModelBtn))
            return null
        }
        val aiModelShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(rootView, R.id.aiModelShimmer) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.aiModelShimmer))
            return null
        }
        val btnGenerate = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_generate) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_generate))
            return null
        }
        val chatBox = ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.chatBox) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.chatBox))
            return null
        }
        val chatBoxGlow = ViewBindings.findChildViewById<TopBorderGlowView>(rootView, R.id.chatBoxGlow) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.chatBoxGlow))
            return null
        }
        val clearButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.clearButton) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.clearButton))
            return null
        }
        val expandButtonIv = ViewBindings.findChildViewById<ImageView>(rootView, R.id.expandButtonIv) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.expandButtonIv))
            return null
        }
        val generateProgress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.generateProgress) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.generateProgress))
            return null
        }

        val inspirationView = ViewBindings.findChildViewById<View>(rootView, R.id.inspirationView) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.inspirationView))
            return null
        }
        // iconBg, iconIv and screenTitleTv are only checked for presence; the inspiration binding
        // keeps just its root and the list.
        if (ViewBindings.findChildViewById<MaterialCardView>(inspirationView, R.id.iconBg) == null) {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + inspirationView.resources.getResourceName(R.id.iconBg))
            return null
        }
        if (ViewBindings.findChildViewById<ImageView>(inspirationView, R.id.iconIv) == null) {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + inspirationView.resources.getResourceName(R.id.iconIv))
            return null
        }
        val inspirationRv = ViewBindings.findChildViewById<RecyclerView>(inspirationView, R.id.inspirationRv) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + inspirationView.resources.getResourceName(R.id.inspirationRv))
            return null
        }
        if (ViewBindings.findChildViewById<TextView>(inspirationView, R.id.screenTitleTv) == null) {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + inspirationView.resources.getResourceName(R.id.screenTitleTv))
            return null
        }
        // The cast requires the inspiration view's root to be a ConstraintLayout, or it throws
        // ClassCastException.
        val inspirationViewBinding = InspirationViewBinding(inspirationView as ConstraintLayout, inspirationRv)

        val promptCharCounterTv = ViewBindings.findChildViewById<TextView>(rootView, R.id.promptCharCounterTv) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.promptCharCounterTv))
            return null
        }
        val promptEt = ViewBindings.findChildViewById<ReferenceEditText>(rootView, R.id.promptEt) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.promptEt))
            return null
        }
        val promptShadow = ViewBindings.findChildViewById<View>(rootView, R.id.promptShadow) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.promptShadow))
            return null
        }
        val referencesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.references_recycler_view) ?: run {
            Log.e("ImageGeneratorFragment", 
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.references_recycler_view),
            )
            return null
        }

        val resultsView = ViewBindings.findChildViewById<View>(rootView, R.id.resultsView) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.resultsView))
            return null
        }
        val errorContainer = ViewBindings.findChildViewById<View>(resultsView, R.id.errorContainer) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + resultsView.resources.getResourceName(R.id.errorContainer))
            return null
        }
        // The error panel and, further down, the credits view are bound through their own bind
        // functions instead of the per-ID checks used here.
        val errorContainerBinding = ErrorContainerBinding.bind(errorContainer)
        val imageGeneratedIv = ViewBindings.findChildViewById<ImageView>(resultsView, R.id.imageGeneratedIv) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + resultsView.resources.getResourceName(R.id.imageGeneratedIv))
            return null
        }
        val imageMainLoadingShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(resultsView, R.id.imageMainLoadingShimmer) ?: run {
            Log.e("ImageGeneratorFragment", 
                "Missing required view with ID: " +
                    resultsView.resources.getResourceName(R.id.imageMainLoadingShimmer),
            )
            return null
        }

        val loadingContainer = ViewBindings.findChildViewById<View>(resultsView, R.id.loadingContainer) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + resultsView.resources.getResourceName(R.id.loadingContainer))
            return null
        }
        val generationStatusView = ViewBindings.findChildViewById<GenerationStatusView>(loadingContainer, R.id.generationStatus) ?: run {
            Log.e("ImageGeneratorFragment", 
                "Missing required view with ID: " +
                    loadingContainer.resources.getResourceName(R.id.generationStatus),
            )
            return null
        }
        val imageBlurBackgroundIv = ViewBindings.findChildViewById<ImageView>(loadingContainer, R.id.imageBlurBackgroundIv) ?: run {
            Log.e("ImageGeneratorFragment", 
                "Missing required view with ID: " +
                    loadingContainer.resources.getResourceName(R.id.imageBlurBackgroundIv),
            )
            return null
        }
        val orbitalLoader = ViewBindings.findChildViewById<OrbitalLoaderView>(loadingContainer, R.id.orbitalLoader) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + loadingContainer.resources.getResourceName(R.id.orbitalLoader))
            return null
        }
        // The loading binding keeps the container, its status view, the blurred background and the
        // orbital loader; the container must be a ConstraintLayout.
        val loadingContainerBinding = LoadingContainerBinding(
            loadingContainer as ConstraintLayout,
            generationStatusView,
            imageBlurBackgroundIv,
            orbitalLoader,
        )

        val nsfwContainer = ViewBindings.findChildViewById<View>(resultsView, R.id.nsfwContainer) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + resultsView.resources.getResourceName(R.id.nsfwContainer))
            return null
        }
        // nsfwIv is only checked for presence; the NSFW binding keeps only its root.
        if (ViewBindings.findChildViewById<MaterialTextView>(nsfwContainer, R.id.nsfwIv) == null) {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + nsfwContainer.resources.getResourceName(R.id.nsfwIv))
            return null
        }
        val nsfwContainerBinding = NsfwContainerBinding(nsfwContainer as ConstraintLayout)

        val resultsRv = ViewBindings.findChildViewById<RecyclerView>(resultsView, R.id.resultsRv) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + resultsView.resources.getResourceName(R.id.resultsRv))
            return null
        }

        // Collects the nested bindings built above, so each of them must exist before this point.
        val resultsViewBinding = ResultsViewBinding(
            resultsView as ConstraintLayout,
            errorContainerBinding,
            imageGeneratedIv,
            imageMainLoadingShimmer,
            loadingContainerBinding,
            nsfwContainerBinding,
            resultsRv,
        )

        val resumeOptionsContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.resumeOptionsContainer) ?: run {
            Log.e("ImageGeneratorFragment", 
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.resumeOptionsContainer),
            )
            return null
        }
        val settingButton = ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.settingButton) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.settingButton))
            return null
        }
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
            return null
        }
        val useImageBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.useImageBtn) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.useImageBtn))
            return null
        }

        val userCredits = ViewBindings.findChildViewById<View>(rootView, R.id.userCredits) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.userCredits))
            return null
        }
        val userCreditsBinding = UserCreditsBinding.bind(userCredits)

        val voicePromptBar = ViewBindings.findChildViewById<VoicePromptBarView>(rootView, R.id.voicePromptBar) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.voicePromptBar))
            return null
        }
        val voicePromptBtn = ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.voicePromptBtn) ?: run {
            Log.e("ImageGeneratorFragment", "Missing required view with ID: " + rootView.resources.getResourceName(R.id.voicePromptBtn))
            return null
        }

        // The root must be a ConstraintLayout. binding is assigned only after every lookup has
        // succeeded.
        val root = rootView as ConstraintLayout
        binding = ImageGeneratorFragmentBinding(
            root,
            aiModelBtn,
            aiModelShimmer,
            btnGenerate,
            chatBox,
            chatBoxGlow,
            clearButton,
            expandButtonIv,
            generateProgress,
            inspirationViewBinding,
            promptCharCounterTv,
            promptEt,
            promptShadow,
            referencesRecyclerView,
            resultsViewBinding,
            resumeOptionsContainer,
            settingButton,
            toolbar,
            useImageBtn,
            userCreditsBinding,
            voicePromptBar,
            voicePromptBtn,
        )

        return root
    }

    /**
     * Undoes what onViewCreated set up. Each step runs before binding is cleared, because the
     * listener removal and the list detach both reach their views through binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // isInitialized covers the case where no view was built, so onViewCreated never created
        // the animator.
        if (::cardStateAnimator.isInitialized) {
            cardStateAnimator.release()
        }

        // The listener was added through the root, so it is removed from the root view's tree
        // observer. If binding is already null, the removal is skipped.
        globalLayoutListener?.let { listener ->
            binding?.root?.rootView
                ?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(listener)
        }
        globalLayoutListener = null
        // Removing the callback stops back presses from reaching this screen's handler.
        backPressedCallback?.remove()
        backPressedCallback = null
        popupWindowHolder?.dismiss()
        popupWindowHolder = null
        referenceController = null
        // The results list's layout manager lives as long as the fragment; it leaves the old list
        // so that the next view's list can take it.
        binding?.resultsView?.resultsRv?.layoutManager = null
        binding = null
    }

    /**
     * Stops a recording still running when the screen pauses; it also cancels the bar's ticker and
     * resets its progress to 0, so the bar does not keep counting.
     */
    override fun onPause() {
        binding?.run {
            val recorder = voicePromptBar.recorder
            if (recorder.isRecording) {
                recorder.stop()
                voicePromptBar.removeCallbacks(voicePromptBar.ticker)
                voicePromptBar.animateProgress(0.0f)
            }
        }
        super.onPause()
    }

    /**
     * Marks the screen visible in uiState; onStop clears the flag again, so it is true from resume
     * until stop, including while only paused.
     */
    override fun onResume() {
        super.onResume()
        viewModel.mutableUiState.update { it.copy(isScreenVisible = true) }
    }

    /**
     * Clears isScreenVisible after super.onStop, pairing with onResume.
     */
    override fun onStop() {
        super.onStop()
        val uiState = viewModel.mutableUiState
        // Compare-and-set loop so a concurrent state update is not lost
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(isScreenVisible = false))) {
                break
            }
        }
    }

    /**
     * Relies on onCreateView having built binding, since binding!! is used throughout. It wires
     * the views first, then the observers, then sends ArgumentsReceived, then sets up the toolbar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar stays below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        (binding!!.chatBox.getChildAt(0) as? ViewGroup)?.run {
            // The card keeps its own bottom padding and adds the keyboard or navigation bar inset.
            val basePadding = paddingBottom
            // basePadding is read once, so each inset pass adds to the original padding instead of
            // piling up. For example, 16 plus a 600 keyboard inset gives 616. With the keyboard
            // closed, the navigation bar's inset applies, because combined types report the larger
            // bottom.
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.chatBox) { _, insets ->
                updatePadding(bottom = basePadding + insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime() or androidx.core.view.WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
        }

        // Tied to the view lifecycle at RESUMED, so the menu items leave the activity menu
        // whenever the screen pauses.
        requireActivity().addMenuProvider(
            menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED
        )

        // Registering with viewLifecycleOwner also drops the callback when the view is destroyed.
        backPressedCallback = ImageGeneratorBackCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)

        // Created per view, since it holds this view's prompt and counter views.
        referenceController = PromptCharCounter(
            binding!!.promptEt,
            binding!!.promptCharCounterTv,
        )

        // Every user edit sends PromptChanged and refreshes the clear button. The prompt observer
        // writes back with setTextWithoutCallback, so view model updates do not come back here as
        // new events.
        binding!!.promptEt.onTextChangedCallback = { text ->
            viewModel.onEvent(ImageGeneratorViewModel.Event.PromptChanged(text))
            updateClearButton(binding!!.promptEt.hasFocus())
        }
        // The @-mention popup, template options and leading chip need reference images and
        // templates, which this view model does not hold yet; only the dismiss hook is wired.
        binding!!.promptEt.onDismissReferencePopup = { popupWindowHolder?.dismiss() }
        binding!!.promptEt.setOnFocusChangeListener { _, hasFocus -> updateClearButton(hasFocus) }

        binding!!.expandButtonIv.setOnClickListener {
            setCardState(
                if (cardStateHolder == CardStateAnimator.CardState.EXPANDED) CardStateAnimator.CardState.NORMAL
                else CardStateAnimator.CardState.EXPANDED,
            )
        }
        // The summary row and the settings button both open the same options sheet.
        binding!!.resumeOptionsContainer.setOnClickListener { showGenerationOptions() }

        binding!!.aiModelBtn.setOnClickListener(ModeSelectorClickListener(this, 2))
        binding!!.settingButton.setOnClickListener { showGenerationOptions() }
        // A tap on the status view's notification prompt requests POST_NOTIFICATIONS; the answer
        // lands in activityResultLauncher's callback.
        binding!!.resultsView.loadingContainer.generationStatus.setOnNotificationClick {
            activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
        // The bar is made visible before recording starts, and the tapped button is passed to
        // startRecording.
        binding!!.voicePromptBtn.setOnClickListener {
            binding!!.voicePromptBar.visibility = View.VISIBLE
            binding!!.voicePromptBar.startRecording(it)
        }
        // A confirmed recording goes to the transcription saver in the view model's scope, so
        // saving can continue past this view. Its text returns through the transcription observer
        // below.
        binding!!.voicePromptBar.onConfirm = { file -> viewModel.transcriptionSaver.saveFile(file, viewModel.viewModelScope) }

        // Uses setText rather than setTextWithoutCallback, so the emptied prompt is reported to
        // the view model like an edit.
        binding!!.clearButton.setOnClickListener { binding!!.promptEt.setText("") }

        // With the keyboard shown, the use-image button and the menu are hidden. With it hidden,
        // they come back only if a result exists.
        globalLayoutListener =
            binding!!.root.addKeyboardVisibilityListener { keyboardVisible -> updateUseImageButton(!keyboardVisible) }

        // The rotation hook reads binding?, so it does nothing once the view is gone.
        cardStateAnimator = CardStateAnimator(
            binding!!.promptEt,
            binding!!.chatBox,
            resources,
            { state -> binding?.expandButtonIv?.rotation = if (state == CardStateAnimator.CardState.EXPANDED) 180f else 0f },
            binding!!.root,
        )
        // With a held state of NORMAL this call changes nothing. After the view is recreated from
        // EXPANDED, it animates the new card back to NORMAL.
        setCardState(CardStateAnimator.CardState.NORMAL)

        binding!!.btnGenerate.setOnClickListener { generate() }

        binding!!.resultsView.resultsRv.run {
            layoutManager = layoutManagerLazy.value as LinearLayoutManager
            adapter = referencesAdapter
        }

        // A fresh vertical manager is made for each view, unlike the results list's shared one.
        binding!!.inspirationView.inspirationRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = inspirationAdapter
        }

        binding!!.referencesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = resultsAdapter
        }

        // Each observer below passes one field of the state, picked by its selector lambda, to its
        // block, and it is tied to the view lifecycle at STARTED.
        val uiState = viewModel.uiState
        val started = Lifecycle.State.STARTED
        // Loading drives the overlay and the progress spinner and hides the menu while it runs:
        // loading true gives updateMenu(false).
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.isLoading }, started) { loading ->
            showLoading(loading)
            binding!!.generateProgress.isVisible = loading
            updateMenu(!loading)
        }
        // Status changes are forwarded only while loading. showLoading sets the starting status
        // itself, so a status that arrives before loading is still shown.
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.generationStatus }, started) { status ->
            if (uiState.value.isLoading) binding!!.resultsView.loadingContainer.generationStatus.setStatus(status)
        }
        // A selected image hides the inspiration chips, loads the picture with Glide and ends the
        // main shimmer; null brings the chips back. In both cases the use-image button follows.
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.results.selectedImage }, started) { image ->
            binding!!.inspirationView.root.isVisible = image == null
            if (image != null) {
                Glide.with(this).load(image.url).into(binding!!.resultsView.imageGeneratedIv)
                hideMainLoadingShimmer(binding!!)
            }
            updateUseImageButton(image != null)
        }
        // A content violation gets the NSFW style and any other error the generic one; null hides
        // the panel.
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.error }, started) { error ->
            if (error != null) showError(error == ApiError.ContentViolation)
            else binding!!.resultsView.errorContainer.root.visibility = View.GONE
        }
        // A transcribed voice prompt replaces an empty prompt, else it is added after the prompt with a space.
        FlowObserver.observe(viewModel.transcriptionSaver.stateFlowReadOnly, viewLifecycleOwner, { it.transcription }, started) { text ->
            if (!text.isNullOrEmpty()) {
                // Example: the prompt "a cat " and the transcription "on a roof" become "a cat on
                // a roof", because the prompt is trimmed first.
                val prompt = binding!!.promptEt.promptText.trim()
                binding!!.promptEt.setText(if (prompt.isEmpty()) text else "$prompt $text")
                // The transcription is reset to null after use, so the same text is not appended
                // again when the observer re-delivers the state, for example after the view
                // restarts.
                viewModel.transcriptionSaver.stateFlow.update { it.copy(transcription = null) }
            }
        }
        // Effects are one-shot events collected while STARTED. ShowError shows the generic message
        // as a snackbar, and OpenImage opens the full-screen view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(started) {
                viewModel.effects.collect { effect ->
                    if (effect is ImageGeneratorViewModel.Effect.ShowError) showMessage(getString(R.string.error_generate_image))
                    if (effect is ImageGeneratorViewModel.Effect.OpenImage) openImage(effect.image)
                }
            }
        }

        // The prompt's tools: the prompt they write, the inspiration chips, the cost, their messages;
        // a tap on the result opens it over the whole screen.
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.prompt }, started) { prompt ->
            binding!!.promptEt.setTextWithoutCallback(prompt)
            updateClearButton(binding!!.promptEt.hasFocus())
        }
        val toolsState = viewModel.toolsState
        FlowObserver.observe(toolsState, viewLifecycleOwner, { it.ideas }, started) { ideas ->
            inspirationAdapter.submitList(ideas) {
                // After each new list is committed, the chips animate in again with the scale-fade
                // layout animation. The callback returns early if the view is already gone.
                val recyclerView = binding?.inspirationView?.inspirationRv ?: return@submitList
                recyclerView.layoutAnimation = android.view.animation.AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_scale_fade_in)
                recyclerView.scheduleLayoutAnimation()
            }
        }
        // A known cost becomes a single summary entry with the coins icon; a null cost gives an
        // empty list, which clears the row.
        FlowObserver.observe(toolsState, viewLifecycleOwner, { it.cost }, started) { cost ->
            showResumeOptions(listOfNotNull(cost?.let { ResumeOption(getString(R.string.credits_format, it.toString()), R.drawable.ic_coins) }))
        }
        FlowObserver.observe(toolsState, viewLifecycleOwner, { it.referenceImageActionToast }, started) { toast ->
            if (toast != null) showMessage(toast)
        }
        // After the message is shown, the error field in uiState is set to null.
        FlowObserver.observe(toolsState, viewLifecycleOwner, { it.error }, started) { error ->
            if (error != null) {
                showMessage(error)
                viewModel._uiState.update { it.copy(error = null) }
            }
        }
        // The user's credits in the toolbar.
        FlowObserver.observe(toolsState, viewLifecycleOwner, { it.userCredits }, started) { credits ->
            binding!!.userCredits.root.isVisible = credits != null
            // The credits number is repeated in the badge's content description for accessibility.
            if (credits != null) {
                val text = credits.credits.toString()
                binding!!.userCredits.creditsTv.text = text
                binding!!.userCredits.root.contentDescription = getString(R.string.accessibility_user_credits, text)
            }
        }
        // A tap asks the view model to open the selected result, tagged IMAGE_RESULT; the
        // full-screen view opens when an OpenImage effect arrives. Without a selection the tap
        // does nothing.
        binding!!.resultsView.imageGeneratedIv.setOnClickListener {
            val image = viewModel.uiState.value.results.selectedImage ?: return@setOnClickListener
            viewModel.onEvent(ImageGeneratorViewModel.Event.OpenImage(image, ImageGeneratorViewModel.Source.IMAGE_RESULT))
        }

        binding!!.chatBoxGlow.startGlow(300L)
        // Sent after all observers exist, so the state it produces is rendered. isEmbedded is read
        // only after this event is sent.
        viewModel.onEvent(ImageGeneratorViewModel.Event.ArgumentsReceived(arguments))

        // In embedded mode the toolbar is hidden, no action bar is installed and useImageBtn gets
        // no click listener here. Otherwise the host activity must be an AppCompatActivity, or the cast throws.
        if (!viewModel.isEmbedded) {
            // The toolbar becomes the activity's action bar with a blank title and a back icon.
            // Its navigation click goes through the back dispatcher, so the registered back
            // callback handles it like a system back press.
            val sv = binding!!.toolbar

            (requireActivity() as AppCompatActivity).setSupportActionBar(sv)

            val ab = (requireActivity() as AppCompatActivity).supportActionBar
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true)
                ab.setDisplayShowHomeEnabled(true)
                sv.setNavigationIcon(R.drawable.ic_back)
                ab.title = ""
            }
            sv.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // Use-image returns the selected result to the opener and finishes the activity.
            binding!!.useImageBtn.setOnClickListener { useSelectedImage() }
        } else {
            binding!!.toolbar.visibility = View.GONE
        }
    }

    /** Toolbar menu: download, share or report the selected result. */
    fun onMenuItemSelected(itemId: Int): Boolean {
        // The URL is read once. Download and share do nothing without a selected image but still
        // report the item as handled. Unknown IDs return false, so the item is reported as not
        // handled.
        val url = viewModel.uiState.value.results.selectedImage?.url
        when (itemId) {
            R.id.report_item -> ReportDialogFragment(this).show(parentFragmentManager, "ReportDialog")
            R.id.download_item -> if (url != null) {
                // DownloadManager fetches the URL itself and shows a notification while running
                // and after completion.
                val request = DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                requireContext().getSystemService(DownloadManager::class.java).enqueue(request)
            }
            R.id.action_share_social -> if (url != null) {
                // Shares the URL as plain text through the system chooser.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                startActivity(Intent.createChooser(send, getString(R.string.share)))
            }
            else -> return false
        }
        return true
    }

    /**
     * Whatever option was reported, the user sees only a confirmation snackbar.
     */
    override fun onReportSent(option: ReportOption) {
        binding!!.root.showSnackbar(getString(R.string.report_sent))
    }

    /** An inspiration chip: a random prompt, a picture to describe (the picker's first), or the image templates. */
    fun onInspirationClicked(item: InspirationView) {
        when (item.type) {
            InspirationType.RandomPrompt -> viewModel.randomPrompt()
            // The picker shows photos; only the first selected picture, or null when none was
            // selected, is passed on to be described.
            InspirationType.UploadImage -> FramePickerModal.newInstance(getString(R.string.add_frames), GalleryType.Photo).apply {
                onSelectionChanged = { images -> viewModel.describeImage(images.firstOrNull()) }
            }.show(childFragmentManager, "FramePickerModalFragment")
            InspirationType.CreateFromTemplates -> TemplateSelectorBottomSheet().apply {
                // Limits the selector to image templates.
                arguments = bundleOf("arg_template_type" to "IMAGE")
                onTemplateSelected = { template -> viewModel.applyTemplate(template) }
            }.show(childFragmentManager, "TemplateSelectorBottomFragment")
            // Reusing an earlier prompt needs the generations' history, which this screen does not keep.
            InspirationType.ReusePrompt -> Unit
        }
    }

    /** The options' summary under the prompt (the cost); the list replaces the row's items. */
    fun showResumeOptions(options: List<ResumeOption>) {
        // Old entries are removed first, so an empty list clears the row.
        val container = binding!!.resumeOptionsContainer
        container.removeAllViews()
        options.forEachIndexed { index, option ->
            val itemView = LayoutInflater.from(requireContext()).inflate(R.layout.tti_resume_option_item_view, container, false)
            // colorRes is optional; when it is null, the text and icon keep the layout's colours.
            val color = option.colorRes?.let { requireContext().getColor(it) }
            val titleTv = itemView.findViewById<TextView>(R.id.titleTv)
            titleTv.text = option.title
            color?.let { titleTv.setTextColor(it) }
            val iconIv = itemView.findViewById<ImageView>(R.id.iconIv)
            val iconRes = option.iconRes
            // An icon resource of 0 counts as none and hides the icon view.
            if (iconRes != null && iconRes != 0) {
                iconIv.setImageResource(iconRes)
                color?.let { iconIv.imageTintList = ColorStateList.valueOf(it) }
                iconIv.visibility = View.VISIBLE
            } else {
                iconIv.visibility = View.GONE
            }
            // The separator sits between entries, so the first has none.
            itemView.findViewById<ImageView>(R.id.separatorIv).visibility = if (index == 0) View.GONE else View.VISIBLE
            container.addView(itemView)
        }
    }

    /** A result over the whole screen; the picture moves into it under the shared name. */
    fun openImage(image: ImageGeneratorViewModel.GeneratedImage) {
        // The scene transition takes the result view under the shared name, so the full-screen
        // activity can match the image it receives.
        val options = ActivityOptions.makeSceneTransitionAnimation(requireActivity(), binding!!.resultsView.imageGeneratedIv, "freepik:sharedImage")
        val intent = Intent(requireContext(), FullScreenImageActivity::class.java)
            .putExtra(FullScreenImageActivity.EXTRA_URI_IMAGE, Uri.parse(image.url))
        // Started with the transition bundle, so the picture moves into the new activity instead
        // of a plain activity start.
        requireContext().startActivity(intent, options.toBundle())
    }

    /** Hands the selected result back to the screen that opened the generator. */
    fun useSelectedImage() {
        // Without a selected image nothing happens. Otherwise the URL is returned under
        // EXTRA_IMAGE_URL with RESULT_OK and the hosting activity finishes.
        val image = viewModel.uiState.value.results.selectedImage ?: return
        requireActivity().setResult(android.app.Activity.RESULT_OK, Intent().putExtra(EXTRA_IMAGE_URL, image.url))
        requireActivity().finish()
    }

    /**
     * EXTRA_IMAGE_URL is the key under which useSelectedImage returns the chosen URL to the
     * opener.
     */
    companion object Factory {
        const val EXTRA_IMAGE_URL = "freepik:image_url"

        /**
         * Stops the main shimmer and removes it from layout; called when a selected image arrives.
         */
        fun hideMainLoadingShimmer(binding: ImageGeneratorFragmentBinding) {
            binding.resultsView.imageMainLoadingShimmer.stopShimmer()
            binding.resultsView.imageMainLoadingShimmer.visibility = View.GONE
        }

        /**
         * Builds the fragment with its arguments, each parameter under its own "freepik:" key,
         * with null parcelables and strings stored as null. onViewCreated sends these arguments to
         * the view model as ArgumentsReceived.
         */
        fun newInstance(
            useCaseParams: Parcelable? = null,
            parentForResult: Boolean = false,
            generatorConfig: Parcelable? = null,
            templateLangKey: String? = null,
            isPremiumLocked: Boolean = false,
            template: Parcelable? = null,
        ) = ImageGeneratorFragment().apply {
            arguments = Bundle().apply {
                putParcelable("freepik:use_case_params", useCaseParams)
                putBoolean(
                    "freepik:for_result", parentForResult
                )
                putParcelable("freepik:generator_config", generatorConfig)
                putString(
                    "freepik:style_identifier", templateLangKey
                )
                putBoolean(
                    "freepik:is_premium_locked", isPremiumLocked
                )
                putParcelable("freepik:template", template)
            }
        }
    }
}
