package com.daltarel.freepik.features.tti.presentation.ui

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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

import unnamed.AddReferenceDelegate
import unnamed.BaseFragment
import unnamed.CardStateAnimator
import unnamed.CardUpdate
import unnamed.ErrorContainerBinding
import unnamed.GeneratorId
import unnamed.GeneratorMenuProvider
import unnamed.GeneratorOptions
import unnamed.GeneratorSettings
import unnamed.ImageGenerationOptionsModalBottomFragment
import unnamed.ImageGeneratorFragmentBinding
import unnamed.InspirationDelegate
import unnamed.InspirationViewBinding
import unnamed.KeyboardVisibilityListener
import unnamed.LoadingContainerBinding
import unnamed.MenuConfig
import unnamed.NavigationState
import unnamed.NotificationSender
import unnamed.NsfwContainerBinding
import unnamed.ReferenceCharacterDelegate
import unnamed.ReferenceDelegate
import unnamed.ReferenceHolder
import unnamed.ReferenceImage
import unnamed.ReferenceImageDelegate
import unnamed.ReferenceMode
import unnamed.ReferencePopupWindow
import unnamed.ReferenceStyleDelegate
import unnamed.ReferenceUploadDelegate
import unnamed.Report
import unnamed.ReportListener
import unnamed.ResultsViewBinding
import unnamed.Template
import unnamed.TemplateController
import unnamed.TransitionIn
import unnamed.UseCaseParams
import unnamed.UserCreditsBinding
import unnamed.animateVisibility
import unnamed.applyInsets
import unnamed.hideKeyboard
import unnamed.isDisplayed
import unnamed.observe
import unnamed.observeKeyboardVisibility
import unnamed.observeState
import unnamed.setVisible
import unnamed.showSnackbar
import unnamed.a1e
import unnamed.a40
import unnamed.a44
import unnamed.a87
import unnamed.ad9
import unnamed.br6
import unnamed.c91
import unnamed.cq2
import unnamed.cr6
import unnamed.ed5
import unnamed.je5
import unnamed.jq6
import unnamed.jw5
import unnamed.kq6
import unnamed.lq6
import unnamed.mq6
import unnamed.nq6
import unnamed.oq6
import unnamed.oqe
import unnamed.p7b
import unnamed.pq6
import unnamed.py2
import unnamed.qq6
import unnamed.rq6
import unnamed.rr6
import unnamed.sq6
import unnamed.t6
import unnamed.tn
import unnamed.tq6
import unnamed.uj6
import unnamed.uq6
import unnamed.vq6
import unnamed.wz1
import unnamed.x6
import unnamed.zdc
import unnamed.zhc

class ImageGeneratorFragment : BaseFragment(), TemplateOptionsDialogFragment.Listener, NotificationSender,
    ReportListener {
    var cardState: CardUpdate? = null
    var pendingCardUpdate: CardUpdate? = null
    var transitionIn: TransitionIn? = null
    var transitionOut: TransitionOut? = null

    lateinit var state: NavigationState

    var generatorId: GeneratorId? = null
    var generatorSettings: GeneratorSettings? = null
    var referenceHolder: ReferenceHolder? = null

    /**
     * This is non-null only between onCreateView and onDestroyView. The methods that use binding!!
     * must run inside that window.
     */
    var binding: ImageGeneratorFragmentBinding? = null

    var pendingRequestCode = false

    var globalLayoutListener: KeyboardVisibilityListener? = null
    var popupWindowHolder: ReferencePopupWindow? = null
    var selectedPosition = 0
    var referenceController: PromptCharCounter? = null
    lateinit var cardStateAnimator: CardStateAnimator
    var backPressedCallback: ImageGeneratorBackCallback? = null

    var firstRecyclerView: RecyclerView? = null
    var secondRecyclerView: RecyclerView? = null
    var thirdRecyclerView: RecyclerView? = null

    var titleView: TextView? = null

    var menuProviderHolder: MenuConfig? = null

    /**
     * This is returned from screenName().
     */
    val screenName = "tti-generator"

    val viewModel: ImageGeneratorViewModel by viewModels(factoryProducer = rq6(this, 1))

    /**
     * Registration happens at field initialisation because AndroidX requires result launchers to
     * be registered before the fragment reaches STARTED.
     */
    val activityResultLauncher: x6<String> = registerForActivityResult(t6(), tn(this, 25))

    /**
     * This is the last applied card state. It is read and written only by setCardState.
     */
    var cardStateHolder: CardStateAnimator.CardState = CardStateAnimator.CardState.NORMAL

    val layoutManagerLazy = zdc(sq6(this, 4))

    val menuProviderLazy = zdc(tq6(this, 3))

    val inspirationAdapter = CompositeAdapter(
        SparseArray().apply {
            put(0, InspirationDelegate(kq6(this@ImageGeneratorFragment, 5)))
        },
    )

    val referencesAdapter = CompositeAdapter(
        SparseArray().apply {
            put(0, ReferenceDelegate(lq6(this@ImageGeneratorFragment, 7)))
        },
    )

    /**
     * The keys 0 to 4 are view-type ids. Each item has to report the key of the delegate that
     * renders it.
     */
    val resultsAdapter = CompositeAdapter(
        SparseArray().apply {
            put(
                0,
                ReferenceImageDelegate(
                    uq6(this@ImageGeneratorFragment, 4),
                    mq6(this@ImageGeneratorFragment, 4),
                    4,
                ),
            )
            put(
                1,
                ReferenceStyleDelegate(
                    kq6(this@ImageGeneratorFragment, 6),
                    lq6(this@ImageGeneratorFragment, 8),
                ),
            )
            put(
                2,
                ReferenceCharacterDelegate(
                    mq6(this@ImageGeneratorFragment, 3),
                    uq6(this@ImageGeneratorFragment, 2),
                ),
            )
            put(
                3,
                ReferenceUploadDelegate(
                    lq6(this@ImageGeneratorFragment, 4),
                    lq6(this@ImageGeneratorFragment, 5),
                ),
            )
            put(4, AddReferenceDelegate(sq6(this@ImageGeneratorFragment, 3)))
        },
    )

    val templateLazy = zdc(tq6(this, 2))

    val menuProvider: GeneratorMenuProvider get() = menuProviderLazy.value as GeneratorMenuProvider

    val template: TemplateController get() = templateLazy.value as TemplateController

    /**
     * This does nothing when the state is unchanged or when there is no view. cardStateHolder is
     * updated only when the view exists, so a request made without a view is dropped, not
     * deferred. The prompt shadow shows in every state except EXPANDED.
     */
    fun setCardState(newState: CardStateAnimator.CardState) {
        val oldState = cardStateHolder
        if (oldState != newState) {
            val binding = this.binding
            if (binding != null) {
                cardStateHolder = newState
                binding.promptShadow.setVisible(newState != CardStateAnimator.CardState.EXPANDED)
                cardStateAnimator.animate(newState, oldState)
            }
        }
    }

    /**
     * Clicks are blocked before the Generate event is sent, so a second tap cannot queue a second
     * generation. A follow-up runs on the main thread 1000 ms later. binding must be non-null, so
     * call this only while the view exists.
     */
    fun generate() {
        hideKeyboard()
        binding!!.btnGenerate.isClickable = false
        viewModel.onEvent(ImageGeneratorViewModel.Event.Generate)
        Handler(Looper.getMainLooper()).postDelayed(vq6(this, 0), 1000L)
    }

    /**
     * This does nothing when the view is gone. On API levels below 33 the prompt is always hidden.
     */
    fun updateNotificationPrompt() {
        binding?.run {
            // The prompt is only needed where the notification permission exists and is not granted yet
            resultsView.loadingContainer.generationStatus.setNotificationPromptVisible(
                !(Build.VERSION.SDK_INT < 33 ||
                    cq2.a(requireContext(), "android.permission.POST_NOTIFICATIONS") == 0),
            )
        }
    }

    /**
     * Both branches show the same message text. Only the icon, its tint and the title tell an NSFW
     * result apart from a generic failure. binding must be non-null.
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
        binding!!.resultsView.errorContainer.errorIconIv.setImageResource(R.drawable.ic_error)
        binding!!.resultsView.errorContainer.errorIconIv.imageTintList =
            ColorStateList.valueOf(requireContext().getColor(R.color.error_color))
        binding!!.resultsView.errorContainer.errorTitleTv.text = getString(R.string.error_generate_image)
        binding!!.resultsView.errorContainer.errorMessageTv.text =
            getString(R.string.error_generate_image_credits_info)
    }

    /**
     * state must be initialised first, or the lateinit throws. The current options travel in the
     * arguments under "freepik:options". The chosen options come back through onOptionsSelected,
     * not as a return value.
     */
    fun showGenerationOptions() {
        val options = viewModel.options
        val fragmentManager = state.fragmentManager
        val optionsFragment = ImageGenerationOptionsModalBottomFragment()
        optionsFragment.arguments = oqe.h(ad9("freepik:options", options))
        optionsFragment.onOptionsSelected = mq6(this, 1)
        optionsFragment.show(fragmentManager, "ImageGenerationOptionsModalBottomFragment")
    }

    /**
     * The button appears only when visible is true, a result exists and no transitionOut is set.
     * It animates only when its displayed state actually changes. The menu is updated in both
     * cases.
     */
    fun updateUseImageButton(visible: Boolean) {
        val useImageBtn = binding!!.useImageBtn
        if (visible && viewModel.hasResult()) {
            val hasTransitionOut = transitionOut != null
            if (!useImageBtn.isDisplayed() && !hasTransitionOut) {
                useImageBtn.animateVisibility(true)
            }
        } else if (useImageBtn.isDisplayed()) {
            useImageBtn.animateVisibility(false)
        }
        updateMenu(visible)
    }

    /**
     * While loading, the status is read from the current uiState value and the notification prompt
     * is refreshed. When loading ends, the status is cleared to null. The orbital loader is not
     * hidden here, because the container's visibility already covers it.
     */
    fun showLoading(loading: Boolean) {
        binding!!.resultsView.loadingContainer.root.setVisible(loading)
        if (loading) {
            binding!!.resultsView.loadingContainer.orbitalLoader.visibility = View.VISIBLE
            binding!!.resultsView.loadingContainer.generationStatus.setStatus(
                viewModel.uiState.state.value.generationStatus,
            )
            updateNotificationPrompt()
            return
        }
        binding!!.resultsView.loadingContainer.generationStatus.setStatus(null)
    }

    /**
     * This returns early when the fragment is not attached, because the menu belongs to the host
     * activity. The menu is shown only when all three conditions hold. Otherwise it is hidden, and
     * a callback is passed to hide.
     */
    fun updateMenu(visible: Boolean) {
        if (!isAdded) {
            return
        }
        if (visible && viewModel.canShowMenu() && viewModel.hasResult()) {
            menuProvider.isVisible = true
            activity?.invalidateOptionsMenu()
            menuProvider.show()
            return
        }
        menuProvider.hide(tq6(this, 1))
    }

    /**
     * This needs a live view, because binding is dereferenced with !!.
     */
    fun showMessage(message: String) {
        binding!!.root.showSnackbar(message)
    }

    /**
     * The clear button is shown only when the prompt has focus and holds at least one character.
     * An empty prompt hides it even while focused.
     */
    fun updateClearButton(hasFocus: Boolean) {
        val binding = this.binding ?: return
        val hasPrompt = binding.promptEt.promptText.length > 0
        this.binding!!.clearButton.setVisible(hasFocus && hasPrompt)
    }

    /**
     * This needs a live view, because the confirmation is shown on the root view.
     */
    override fun onReportSent(report: Report) {
        val root = binding!!.root
        root.showSnackbar(getString(R.string.report_sent))
    }

    override fun onReferenceOptionSelected(
        mode: ReferenceMode,
        referenceImage: ReferenceImage,
    ) {
        viewModel.onEvent(ImageGeneratorViewModel.Event.ReferenceOptionSelected(mode, referenceImage))
    }

    override fun screenName(): String = screenName

    /**
     * The binding is built by hand. Each required id is looked up, and the first missing one is
     * reported with its resource name, after which the method returns a null view. Nested ids are
     * searched inside their container view, not the whole layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.image_generator_fragment, container, false)

        val aiModelBtn = zhc.h<TextView>(R.id.aiModelBtn, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.aiModelBtn))
            return null
        }
        val aiModelShimmer = zhc.h<ShimmerFrameLayout>(R.id.aiModelShimmer, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.aiModelShimmer))
            return null
        }
        val btnGenerate = zhc.h<MaterialButton>(R.id.btn_generate, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_generate))
            return null
        }
        val chatBox = zhc.h<MaterialCardView>(R.id.chatBox, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.chatBox))
            return null
        }
        val chatBoxGlow = zhc.h<TopBorderGlowView>(R.id.chatBoxGlow, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.chatBoxGlow))
            return null
        }
        val clearButton = zhc.h<ImageView>(R.id.clearButton, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.clearButton))
            return null
        }
        val expandButtonIv = zhc.h<ImageView>(R.id.expandButtonIv, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.expandButtonIv))
            return null
        }
        val generateProgress = zhc.h<ProgressBar>(R.id.generateProgress, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.generateProgress))
            return null
        }

        val inspirationView = zhc.h<View>(R.id.inspirationView, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.inspirationView))
            return null
        }
        // This is a presence check only. The view is not kept in any binding, but its absence
        // still aborts inflation.
        if (zhc.h<MaterialCardView>(R.id.iconBg, inspirationView) == null) {
            p7b.r("Missing required view with ID: " + inspirationView.resources.getResourceName(R.id.iconBg))
            return null
        }
        if (zhc.h<ImageView>(R.id.iconIv, inspirationView) == null) {
            p7b.r("Missing required view with ID: " + inspirationView.resources.getResourceName(R.id.iconIv))
            return null
        }
        val inspirationRv = zhc.h<RecyclerView>(R.id.inspirationRv, inspirationView) ?: run {
            p7b.r("Missing required view with ID: " + inspirationView.resources.getResourceName(R.id.inspirationRv))
            return null
        }
        if (zhc.h<TextView>(R.id.screenTitleTv, inspirationView) == null) {
            p7b.r("Missing required view with ID: " + inspirationView.resources.getResourceName(R.id.screenTitleTv))
            return null
        }
        val inspirationViewBinding = InspirationViewBinding(inspirationView as ConstraintLayout, inspirationRv)

        val promptCharCounterTv = zhc.h<TextView>(R.id.promptCharCounterTv, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promptCharCounterTv))
            return null
        }
        val promptEt = zhc.h<ReferenceEditText>(R.id.promptEt, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promptEt))
            return null
        }
        val promptShadow = zhc.h<View>(R.id.promptShadow, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promptShadow))
            return null
        }
        val referencesRecyclerView = zhc.h<RecyclerView>(R.id.references_recycler_view, rootView) ?: run {
            p7b.r(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.references_recycler_view),
            )
            return null
        }

        val resultsView = zhc.h<View>(R.id.resultsView, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.resultsView))
            return null
        }
        val errorContainer = zhc.h<View>(R.id.errorContainer, resultsView) ?: run {
            p7b.r("Missing required view with ID: " + resultsView.resources.getResourceName(R.id.errorContainer))
            return null
        }
        val errorContainerBinding = ErrorContainerBinding.bind(errorContainer)
        val imageGeneratedIv = zhc.h<ImageView>(R.id.imageGeneratedIv, resultsView) ?: run {
            p7b.r("Missing required view with ID: " + resultsView.resources.getResourceName(R.id.imageGeneratedIv))
            return null
        }
        val imageMainLoadingShimmer = zhc.h<ShimmerFrameLayout>(R.id.imageMainLoadingShimmer, resultsView) ?: run {
            p7b.r(
                "Missing required view with ID: " +
                    resultsView.resources.getResourceName(R.id.imageMainLoadingShimmer),
            )
            return null
        }

        val loadingContainer = zhc.h<View>(R.id.loadingContainer, resultsView) ?: run {
            p7b.r("Missing required view with ID: " + resultsView.resources.getResourceName(R.id.loadingContainer))
            return null
        }
        val generationStatusView = zhc.h<GenerationStatusView>(R.id.generationStatus, loadingContainer) ?: run {
            p7b.r(
                "Missing required view with ID: " +
                    loadingContainer.resources.getResourceName(R.id.generationStatus),
            )
            return null
        }
        val imageBlurBackgroundIv = zhc.h<ImageView>(R.id.imageBlurBackgroundIv, loadingContainer) ?: run {
            p7b.r(
                "Missing required view with ID: " +
                    loadingContainer.resources.getResourceName(R.id.imageBlurBackgroundIv),
            )
            return null
        }
        val orbitalLoader = zhc.h<OrbitalLoaderView>(R.id.orbitalLoader, loadingContainer) ?: run {
            p7b.r("Missing required view with ID: " + loadingContainer.resources.getResourceName(R.id.orbitalLoader))
            return null
        }
        val loadingContainerBinding = LoadingContainerBinding(
            loadingContainer as ConstraintLayout,
            generationStatusView,
            imageBlurBackgroundIv,
            orbitalLoader,
        )

        val nsfwContainer = zhc.h<View>(R.id.nsfwContainer, resultsView) ?: run {
            p7b.r("Missing required view with ID: " + resultsView.resources.getResourceName(R.id.nsfwContainer))
            return null
        }
        if (zhc.h<MaterialTextView>(R.id.nsfwIv, nsfwContainer) == null) {
            p7b.r("Missing required view with ID: " + nsfwContainer.resources.getResourceName(R.id.nsfwIv))
            return null
        }
        val nsfwContainerBinding = NsfwContainerBinding(nsfwContainer as ConstraintLayout)

        val resultsRv = zhc.h<RecyclerView>(R.id.resultsRv, resultsView) ?: run {
            p7b.r("Missing required view with ID: " + resultsView.resources.getResourceName(R.id.resultsRv))
            return null
        }

        val resultsViewBinding = ResultsViewBinding(
            resultsView as ConstraintLayout,
            errorContainerBinding,
            imageGeneratedIv,
            imageMainLoadingShimmer,
            loadingContainerBinding,
            nsfwContainerBinding,
            resultsRv,
        )

        val resumeOptionsContainer = zhc.h<LinearLayout>(R.id.resumeOptionsContainer, rootView) ?: run {
            p7b.r(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.resumeOptionsContainer),
            )
            return null
        }
        val settingButton = zhc.h<ShapeableImageView>(R.id.settingButton, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.settingButton))
            return null
        }
        val toolbar = zhc.h<MaterialToolbar>(R.id.toolbar, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
            return null
        }
        val useImageBtn = zhc.h<MaterialButton>(R.id.useImageBtn, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.useImageBtn))
            return null
        }

        val userCredits = zhc.h<View>(R.id.userCredits, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.userCredits))
            return null
        }
        val userCreditsBinding = UserCreditsBinding.bind(userCredits)

        val voicePromptBar = zhc.h<VoicePromptBarView>(R.id.voicePromptBar, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.voicePromptBar))
            return null
        }
        val voicePromptBtn = zhc.h<ShapeableImageView>(R.id.voicePromptBtn, rootView) ?: run {
            p7b.r("Missing required view with ID: " + rootView.resources.getResourceName(R.id.voicePromptBtn))
            return null
        }

        // The layout root must be a ConstraintLayout, or this cast throws. The containers cast
        // above carry the same requirement.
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
     * The animator is released only if it was created. If onCreateView returned null,
     * onViewCreated never ran and the lateinit would throw. The global layout listener is removed
     * through binding, so binding must be cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::cardStateAnimator.isInitialized) {
            cardStateAnimator.release()
        }

        globalLayoutListener?.let { listener ->
            binding?.root?.rootView
                ?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(listener)
        }
        globalLayoutListener = null
        backPressedCallback?.remove()
        backPressedCallback = null
        popupWindowHolder?.dismiss()
        popupWindowHolder = null
        referenceController = null
        binding = null
    }

    /**
     * Voice recognition is stopped before the fragment pauses. The pending level updates are
     * removed and the level is reset to 0.0, so the bar does not keep showing a stale level after
     * returning.
     */
    override fun onPause() {
        binding?.run {
            val recognizer = voicePromptBar.recognizer
            if (recognizer.isListening()) {
                recognizer.stop()
                voicePromptBar.removeCallbacks(voicePromptBar.levelUpdater)
                voicePromptBar.updateLevel(0.0f)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        c91.c(a87.n(viewModel), null, null, rr6(viewModel, null), 3)
    }

    /**
     * Only isScreenVisible changes. Every other field comes from the value read in the same
     * attempt, so a failed compare-and-set retries with fresh data.
     */
    override fun onStop() {
        super.onStop()
        val uiState = viewModel.mutableUiState
        // Compare-and-set loop so a concurrent state update is not lost
        while (true) {
            val value = uiState.value
            if (uiState.f(value, value.copy(isScreenVisible = false))) {
                break
            }
        }
    }

    /**
     * Setup order matters. binding must already be set by onCreateView, and cardStateAnimator has
     * to exist before setCardState runs. Every observer and listener is tied to
     * viewLifecycleOwner, so it is dropped when the view is destroyed and registered again when
     * the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets(view)
        (binding!!.chatBox.getChildAt(0) as? ViewGroup)?.run {
            a1e.d.c(
                binding!!.chatBox, qq6(this, paddingBottom)
            )
        }

        // The menu provider is active only while the view lifecycle is RESUMED, and it is removed
        // automatically when the view is destroyed.
        requireActivity().addMenuProvider(
            menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED
        )

        // The back callback follows viewLifecycleOwner but is also removed explicitly in
        // onDestroyView, and the reference is cleared there.
        backPressedCallback = ImageGeneratorBackCallback(this)
        requireActivity().onBackPressedDispatcher.a(viewLifecycleOwner, backPressedCallback!!)

        referenceController = PromptCharCounter(
            binding!!.promptEt,
            binding!!.promptCharCounterTv,
        )

        binding!!.promptEt.setOnTextChangedCallback(lq6(this, 6))
        binding!!.promptEt.setOnImageReferenceMentioned(kq6(this, 7))

        binding!!.promptEt.setOnFilterReferences(mq6(this, 7))
        binding!!.promptEt.setOnDismissReferencePopup(sq6(this, 5))
        binding!!.promptEt.setOnTemplateOptionClicked(py2(this, 1))
        binding!!.promptEt.setOnLeadingChipClicked(rq6(this, 3))
        binding!!.promptEt.setOnLeadingChipRemoved(tq6(this, 4))
        binding!!.promptEt.setOnFocusChangeListener(wz1(this, 2))

        binding!!.expandButtonIv.setOnClickListener(nq6(this, 0))
        binding!!.resumeOptionsContainer.setOnClickListener(oq6(this, 0))

        binding!!.aiModelBtn.setOnClickListener(jq6(this, 1))
        binding!!.settingButton.setOnClickListener(a44(this, 12))
        binding!!.resultsView.loadingContainer.generationStatus.setOnNotificationClick(pq6(this, 0))
        binding!!.voicePromptBtn.setOnClickListener(jq6(this, 2))
        binding!!.voicePromptBar.setOnConfirm(kq6(this, 2))

        binding!!.clearButton.setOnClickListener(nq6(this, 1))

        // The returned listener is kept so onDestroyView can detach it from the view tree.
        globalLayoutListener =
            binding!!.root.observeKeyboardVisibility(kq6(this, 1))

        cardStateAnimator = CardStateAnimator(
            binding!!.promptEt,
            binding!!.chatBox,
            resources,
            lq6(this, 24),
            binding!!.root,
        )
        // cardStateHolder lives on the fragment, not the view, so it survives view recreation. On
        // a first creation it is already NORMAL and this call does nothing. If the old view was
        // left in another state, the new view is animated back to NORMAL.
        setCardState(CardStateAnimator.CardState.NORMAL)

        binding!!.btnGenerate.setOnClickListener(jq6(this, 0))

        binding!!.resultsView.resultsRv.run {
            layoutManager = layoutManagerLazy.value as LinearLayoutManager
            adapter = referencesAdapter
        }

        binding!!.inspirationView.inspirationRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = inspirationAdapter
        }

        binding!!.referencesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = resultsAdapter
        }

        val uiState = viewModel.uiState
        uiState.observe(viewLifecycleOwner, je5(23), uq6(this, 5))

        // These collectors run only while the view is at least STARTED. The observer registered
        // just above is set up without a state argument.
        val started = Lifecycle.State.STARTED
        uiState.observeState(viewLifecycleOwner, ed5(22), started, mq6(this, 12))
        uiState.observeState(viewLifecycleOwner, ed5(23), started, mq6(this, 16))
        uiState.observeState(viewLifecycleOwner, ed5(25), started, lq6(this, 0))
        uiState.observeState(viewLifecycleOwner, je5(22), started, mq6(this, 0))
        uiState.observeState(viewLifecycleOwner, ed5(21), started, lq6(this, 9))
        uiState.observeState(viewLifecycleOwner, je5(24), started, mq6(this, 5))
        uiState.observeState(viewLifecycleOwner, jw5(17), started, lq6(this, 10))
        uiState.observeState(viewLifecycleOwner, je5(25), started, mq6(this, 6))
        uiState.observeState(viewLifecycleOwner, jw5(18), started, lq6(this, 11))
        uiState.observeState(viewLifecycleOwner, jw5(19), started, lq6(this, 12))
        uiState.observeState(viewLifecycleOwner, je5(26), started, mq6(this, 8))
        uiState.observeState(viewLifecycleOwner, jw5(20), started, lq6(this, 13))
        uiState.observeState(viewLifecycleOwner, je5(27), started, mq6(this, 9))
        uiState.observeState(viewLifecycleOwner, jw5(21), started, lq6(this, 14))
        uiState.observeState(viewLifecycleOwner, jw5(22), started, lq6(this, 15))
        uiState.observeState(viewLifecycleOwner, je5(28), started, mq6(this, 10))
        uiState.observeState(viewLifecycleOwner, jw5(23), started, lq6(this, 16))
        uiState.observeState(viewLifecycleOwner, je5(29), started, mq6(this, 11))
        uiState.observeState(viewLifecycleOwner, jw5(24), started, uq6(this, 6))
        uiState.observeState(viewLifecycleOwner, jw5(25), started, lq6(this, 17))
        uiState.observeState(viewLifecycleOwner, br6(0), started, mq6(this, 13))
        uiState.observeState(viewLifecycleOwner, jw5(26), started, lq6(this, 18))
        uiState.observeState(viewLifecycleOwner, br6(1), started, mq6(this, 14))
        uiState.observeState(viewLifecycleOwner, uj6(3), started, uq6(this, 7))
        uiState.observeState(viewLifecycleOwner, jw5(27), started, lq6(this, 19))
        uiState.observeState(viewLifecycleOwner, br6(2), started, mq6(this, 15))
        uiState.observeState(viewLifecycleOwner, jw5(28), started, lq6(this, 20))
        uiState.observeState(viewLifecycleOwner, br6(3), started, kq6(this, 8))
        uiState.observeState(viewLifecycleOwner, uj6(4), started, uq6(this, 8))
        uiState.observeState(viewLifecycleOwner, jw5(29), started, lq6(this, 21))

        viewModel.effects.observe(
            viewLifecycleOwner,
            br6(4),
            mq6(
                this,
                17,
            ),
        )

        viewModel.effects.observe(
            viewLifecycleOwner,
            cr6(0),
            lq6(
                this,
                22,
            ),
        )

        viewModel.effects.observe(
            viewLifecycleOwner,
            ed5(24),
            kq6(
                this,
                9,
            ),
        )

        uiState.observeState(viewLifecycleOwner, uj6(5), started, uq6(this, 9))
        uiState.observeState(viewLifecycleOwner, cr6(1), started, lq6(this, 23))
        uiState.observeState(viewLifecycleOwner, br6(5), started, mq6(this, 18))
        uiState.observeState(viewLifecycleOwner, cr6(2), started, kq6(this, 0))

        binding!!.chatBoxGlow.startGlow(300L)
        viewModel.onEvent(ImageGeneratorViewModel.Event.ArgumentsReceived(arguments))

        // In embedded mode the toolbar is hidden, no action bar is installed and useImageBtn gets
        // no click listener here. Otherwise the host activity must be an a40, or the cast throws.
        if (!viewModel.isEmbedded) {
            val sv = binding!!.toolbar

            (requireActivity() as a40).setSupportActionBar(sv)

            val ab = (requireActivity() as a40).supportActionBar
            if (ab != null) {
                ab.m(true)
                ab.n(true)
                sv.setNavigationIcon(R.drawable.ic_back)
                ab.s("")
            }
            sv.setNavigationOnClickListener(oq6(this, 1))
            binding!!.useImageBtn.setOnClickListener(nq6(this, 2))
        } else {
            binding!!.toolbar.visibility = View.GONE
        }
    }

    companion object Factory {
        /**
         * GONE removes the shimmer from layout instead of just making it invisible.
         */
        fun hideMainLoadingShimmer(binding: ImageGeneratorFragmentBinding) {
            binding.resultsView.imageMainLoadingShimmer.c()
            binding.resultsView.imageMainLoadingShimmer.visibility = View.GONE
        }

        /**
         * Every argument is written even when null or false. The whole bundle is handed to the
         * view model unchanged in onViewCreated.
         */
        fun newInstance(
            useCaseParams: UseCaseParams? = null,
            parentForResult: Boolean = false,
            generatorConfig: GeneratorOptions? = null,
            templateLangKey: String? = null,
            isPremiumLocked: Boolean = false,
            template: Template? = null,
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
