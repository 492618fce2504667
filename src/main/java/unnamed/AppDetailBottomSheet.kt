/*
 * Renders a full-screen app detail sheet from the view model's uiState and cost flows, turning
 * each mapped field into a view change and sending button taps back as view model events.
 * onViewCreated wires the carousel, buttons and collectors, then sends Init with the sqid
 * argument. From then on, the state drives the pages, the credit text, the cover video and the
 * switch between the intro views and the run overlay. Mutable view state lives in fields that
 * onDestroyView cancels and clears: the binding, the player, the animators, the menu and the
 * visible flag.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Bottom sheet showing an app's details, its run status and its credit cost.
 */
class AppDetailBottomSheet : BaseBottomSheetFragment() {

    override var screenMode: ScreenMode = ScreenMode.FULL_SCREEN

    // ── Cache & UI ─────────────────────────────────────────────────────────

    @Inject
    lateinit var cacheFactory: CacheDataSource.Factory

    /**
     * Non-null only between onCreateView and onDestroyView. The `binding!!` reads in the
     * collectors rely on those collectors being tied to viewLifecycleOwner, so they stop before
     * this is cleared.
     */
    private var binding: AppDetailBottomSheetBinding? = null
    /**
     * Rebuilt for each new coverVideoUrl and released through releasePlayer, which also detaches
     * it from the view.
     */
    private var player: ExoPlayer? = null
    /**
     * Built on the first tap of the more button and reused afterwards, so showMoreMenu refreshes
     * its save state on every show.
     */
    private var dialog: AppDetailMoreMenu? = null

    /**
     * Each of these drives one effect: the back button width, the next button colour progress, and
     * the crossfade between intro and overlay views. Starting a new animation of a kind cancels
     * the running one first.
     */
    private var slideAnimator: ValueAnimator? = null
    private var overlayAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null

    /** Null until the panel visibility is set for the first time. */
    private var visible: Boolean? = null

    internal val viewModel: AppDetailViewModel by viewModels()

    // ── Lifecycle ──────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AppDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Animators are cancelled before the binding is cleared, so no update listener runs against a
     * destroyed view. The player is released while the binding still exists, so it can be detached
     * from coverPlayer.
     */
    override fun onDestroyView() {
        slideAnimator?.cancel(); slideAnimator = null
        pulseAnimator?.cancel(); pulseAnimator = null
        overlayAnimator?.cancel(); overlayAnimator = null
        fadeAnimator?.cancel(); fadeAnimator = null
        // Clearing the flag makes the first setPanelVisible call on a recreated view take the
        // unanimated path.
        visible = null
        dialog?.popupWindow?.dismiss()
        dialog = null
        binding?.coverPlayer?.animate()?.cancel()
        binding?.introContainer?.animate()?.cancel()
        releasePlayer()
        binding?.backButton?.animate()?.cancel()
        binding?.pageIndicator?.unbindViewPager()
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        viewModel.reset()
        super.onDismiss(di)
    }

    /**
     * The player is paused rather than released, so the prepared video is still there when the
     * sheet starts again. It is released only on a URL change or when the view is destroyed.
     */
    override fun onStop() {
        player?.pause()
        super.onStop()
    }

    // ── View setup ─────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = binding!!

        // ── Carousel ────────────────────────────────────────────────────
        b.viewPager.adapter               = pagerAdapter
        // Swiping is disabled, so the page changes only through currentPage, which is driven by
        // the back and next events.
        b.viewPager.isUserInputEnabled    = false
        b.viewPager.setPageTransformer(FadePageTransformer)
        b.pageIndicator.setViewPager(b.viewPager)

        // ── Navigation buttons ──────────────────────────────────────────
        b.backButton.setOnClickListener { viewModel.onEvent(AppDetailViewModel.Event.PreviousPageClicked) }
        // uiState.value is read at tap time, so the event sent matches the page that is on screen
        // when the button is pressed.
        b.nextButton.setOnClickListener { viewModel.onEvent(
                // On the last page the next button runs the app.
                if (viewModel.uiState.value.isLastPage) AppDetailViewModel.Event.GenerateClicked
                else AppDetailViewModel.Event.NextPageClicked
            ) }
        b.runRetryButton.setOnClickListener { viewModel.onEvent(AppDetailViewModel.Event.GenerateClicked) }

        // ── Button icons + initial visual state ─────────────────────────
        b.nextButton.icon = requireContext().getDrawable(R.drawable.ic_ai_stars)
        // Paints the next button in its start colours before any state arrives. It also sets
        // progress to 0, which is where the first isLastPage animation starts.
        applyProgress(0f)

        b.closeBtn.setOnClickListener { dismiss() }
        b.unsupportedCloseBtn.setOnClickListener { dismiss() }
        b.moreBtn.setOnClickListener { anchor -> showMoreMenu(anchor) }
        b.startButton.setOnClickListener { viewModel.onEvent(AppDetailViewModel.Event.StartClicked) }

        // Round glass borders once their width is known
        b.closeBtnGlass.run {
            // A radius of half the width makes the glass round. Before layout the width can still
            // be 0, so the listener waits for the first layout and then removes itself, running
            // only once.
            if (isLaidOut && !isLayoutRequested) {
                setCornerRadiusPx(width / 2f)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, bot: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                        removeOnLayoutChangeListener(this)
                        binding!!.closeBtnGlass.setCornerRadiusPx(v.width / 2f)
                    }
                })
            }
        }
        b.moreBtnGlass.run {
            if (isLaidOut && !isLayoutRequested) {
                setCornerRadiusPx(width / 2f)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, bot: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                        removeOnLayoutChangeListener(this)
                        binding!!.moreBtnGlass.setCornerRadiusPx(v.width / 2f)
                    }
                })
            }
        }

        // ── Observers ──────────────────────────────────────────────────
        val uiState = viewModel.uiState
        // Only the isRunning flag chooses between the intro views and the run overlay.
        uiState.collectWhenStarted(viewLifecycleOwner, { it.isRunning }) { running ->
            setPanelVisible(running)
        }

        // Unsupported app
        uiState.collectMapped(viewLifecycleOwner, { it.isSupported }, Lifecycle.State.STARTED) { supported ->
            binding!!.unsupportedContainer.isVisible = !supported
        }

        // Disclaimer
        uiState.collectMapped(viewLifecycleOwner, { it.disclaimer }, Lifecycle.State.STARTED) { d ->
            val description = binding!!.introDescriptionTv
            // A null and an empty disclaimer both hide the text view; a null disclaimer is also
            // written as empty text.
            description.isGone = d.isNullOrEmpty()
            description.text = d ?: ""
        }

        // Title
        uiState.collectMapped(viewLifecycleOwner, { it.title }, Lifecycle.State.STARTED) { title ->
            binding!!.introTitleTv.text = title
        }

        // Back button collapses on the first page
        uiState.collectMapped(viewLifecycleOwner, { it.canGoBack }, Lifecycle.State.STARTED) { canGoBack ->
            if (canGoBack) animateSizeScale(0f, 1f) else animateSizeScale(1f, 0f)
        }

        // Input pages → pager (PlayerStateHandler case 0): an equal list is not handed on again.
        uiState.collectMapped(viewLifecycleOwner, { it.pages }, Lifecycle.State.STARTED) { pages ->
            if (pages != pagerAdapter.items) {
                // The whole list is replaced, so the adapter is told that every item may have
                // changed.
                pagerAdapter.items = pages
                pagerAdapter.notifyDataSetChanged()
            }
        }

        // The pager follows the view model's current page.
        uiState.collectMapped(viewLifecycleOwner, { it.currentPage }, Lifecycle.State.STARTED) { page ->
            binding!!.viewPager.setCurrentItem(page, true)
        }

        // Page indicator visibility
        uiState.collectMapped(viewLifecycleOwner, { it.showPageIndicator }, Lifecycle.State.STARTED) { show ->
            binding!!.indicatorContainer.isInvisible = !show
        }

        // Next button highlight on the last page
        uiState.collectMapped(viewLifecycleOwner, { it.isLastPage }, Lifecycle.State.STARTED) { last ->
            overlayAnimator?.cancel()
            // The animation starts from the current progress rather than from 0 or 1, so a change
            // in the middle of an animation reverses smoothly. For example, at progress 0.4 a
            // change to not-last runs 0.4 → 0 over 300 ms.
            overlayAnimator = ValueAnimator.ofFloat(progress, if (last) 1f else 0f).apply {
                duration = 300L
                addUpdateListener { va -> applyProgress(va.animatedValue as Float) }
                start()
            }
        }

        // Enough credits → next button enabled
        uiState.collectMapped(viewLifecycleOwner, { it.hasEnoughCredits }, Lifecycle.State.STARTED) { hasEnough ->
            binding!!.nextButton.isEnabled = hasEnough
        }

        // Cover video
        uiState.collectMapped(viewLifecycleOwner, { it.coverVideoUrl }, Lifecycle.State.STARTED) { url ->
            releasePlayer()
            // The old player is released first, so a null URL leaves coverPlayer with no player at
            // all.
            if (url == null) return@collectMapped
            // Building the media source factory on cacheFactory makes the video load through the
            // injected cache data source.
            val exoPlayer = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory))
                .build()
            exoPlayer.setMediaItem(MediaItem.fromUri(url))
            exoPlayer.prepare()
            exoPlayer.play()
            player = exoPlayer
            binding!!.coverPlayer.player = exoPlayer
        }

        // Download in progress → progress overlay
        uiState.collectMapped(viewLifecycleOwner, { it.isDownloading }, Lifecycle.State.STARTED) { isDl ->
            binding!!.progressOverlay.isVisible = isDl
        }

        // Cost simulation in progress → button progress
        uiState.collectMapped(viewLifecycleOwner, { it.isSimulatingCost }, Lifecycle.State.STARTED) { simulating ->
            binding!!.nextButtonProgress.isVisible = simulating
        }

        // Run status message
        uiState.collectMapped(viewLifecycleOwner, { it.runStatusMessage }, Lifecycle.State.STARTED) { message ->
            if (message != null) showError(message)
        }

        uiState.collectMapped(viewLifecycleOwner, { it.isLoadingComplete }, Lifecycle.State.STARTED) { }

        // Cost → totalCostTv
        viewModel.cost.collectWhenStarted(viewLifecycleOwner, { it?.totalCredits }) { credits ->
            bindCredits(credits, viewModel.uiState.value.hasEnoughCredits)
        }

        // Navigation events: after a run starts, the latest creations modal shows its results.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveNavigationCoroutine(this@AppDetailBottomSheet).run()
        }

        // Bound to the view lifecycle: when a fragment in the parent manager sets this result key,
        // this sheet dismisses as well.
        parentFragmentManager.setFragmentResultListener(
            "LatestCreationsModalFragment:dismissed",
            viewLifecycleOwner,
        ) { _, _ ->
            dismiss()
        }

        // Bootstrap
        val sqid = requireArguments().getString("arg_sqid") ?: ""
        // A missing arg_sqid is sent as an empty string rather than failing. Init is sent last,
        // after every collector is attached.
        viewModel.onEvent(AppDetailViewModel.Event.Init(sqid))
    }

    // ── State rendering ─────────────────────────────────────────────────────

    private fun setPanelVisible(show: Boolean) {
        // A repeated value does nothing, so repeated isRunning emissions cause no extra fades.
        if (visible == show) return
        val first = visible == null
        visible = show

        // The colours below are resolved from the context, so the sheet must be attached.
        if (show) requireContext()

        // After the first call, changes crossfade. Showing fades the intro views out, hides them
        // while keeping their space, then shows the overlay at full alpha. Hiding fades the
        // overlay out, removes it from layout, then restores the intro views.
        if (!first) {
            if (show) {
                fadeViews(getIntroViews(), 1f, 0f) {
                    getIntroViews().forEach { view -> view.isInvisible = true }
                    getOverlayViews().forEach { view -> view.isVisible = true; view.alpha = 1f }
                }
            } else {
                fadeViews(getOverlayViews(), 1f, 0f) {
                    getOverlayViews().forEach { view -> view.isGone = true }
                    showIntro()
                    getIntroViews().forEach { view -> view.alpha = 1f }
                }
            }
            return
        }

        // The first call sets the views without animation. When hiding the overlay, the intro is
        // shown only if the app is supported and loading is complete; otherwise the intro views
        // keep their current visibility.
        val b = binding
        if (b != null) {
            if (show) {
                getOverlayViews().forEach { view -> view.isVisible = true; view.alpha = 1f }
                getIntroViews().forEach { view -> view.isInvisible = true }
            } else {
                getOverlayViews().forEach { view -> view.isGone = true }
                val state = viewModel.uiState.value
                if (state.isSupported && state.isLoadingComplete) {
                    showIntro()
                    getIntroViews().forEach { view -> view.alpha = 1f }
                }
            }
        }
    }

    /**
     * totalCostTv is faded and hidden with the other intro views, but showIntro leaves its
     * visibility to bindCredits.
     */
    private fun getIntroViews(): List<View> {
        val b = binding!!
        return listOf(b.viewPager, b.buttonsContainer, b.indicatorContainer, b.totalCostTv)
    }

    private fun getOverlayViews(): List<View> {
        val b = binding!!
        return listOf(b.runScrim, b.runStatusContainer)
    }

    private fun showIntro() {
        val b = binding!!
        b.viewPager.visibility = View.VISIBLE
        b.buttonsContainer.visibility = View.VISIBLE
        b.indicatorContainer.visibility = View.VISIBLE
        val state = viewModel.uiState.value
        // The credit line is bound again from simulatedCost, because it was hidden along with the
        // other intro views.
        bindCredits(state.simulatedCost?.totalCredits, state.hasEnoughCredits)
    }

    /**
     * Puts the run status panel into its error state: the retry button and icon are shown and the
     * loading spinner is hidden.
     */
    private fun showError(msg: String) {
        val b = binding!!
        b.runRetryButton.visibility = View.VISIBLE
        b.runLoadingProgress.visibility = View.GONE
        b.runStatusIconIv.visibility = View.VISIBLE
        b.runStatusTv.text = msg
    }

    /**
     * A null or non-positive token count hides the line with INVISIBLE, so its space stays
     * reserved. A positive count is formatted with the default locale's grouping and also selects
     * the plural form.
     */
    private fun bindCredits(tokens: Int?, hasEnough: Boolean) {
        if (tokens != null && tokens > 0) {
            val n = resources.getQuantityString(R.plurals.credits_count, tokens, NumberFormat.getInstance(Locale.getDefault()).format(tokens.toLong()))
            val prefix = n
            val suffix = getString(R.string.app_detail_not_enough_credits)
            // The base colour is set on every bind, so the error colour only ever appears through
            // the span on the suffix.
            binding!!.totalCostTv.setTextColor(requireContext().getColor(R.color.mc_text_foreground_3))
            if (hasEnough) {
                binding!!.totalCostTv.text = n
            } else {
                // The separator is two spaces, a middle dot and two spaces, which is 5 characters.
                // So prefix.length + 5 is the first character of the suffix. For example, a
                // 10-character prefix gives a span from 15 to the end, colouring only the
                // not-enough-credits text.
                val full = "$prefix  \u00b7  $suffix"
                binding!!.totalCostTv.text = SpannableString(full).apply {
                    setSpan(ForegroundColorSpan(ColorResolver.resolve(requireContext(), R.attr.colorError)), prefix.length + 5, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding!!.totalCostTv.visibility = View.VISIBLE
        } else {
            binding!!.totalCostTv.visibility = View.INVISIBLE
        }
    }

    // ── Animation infrastructure ─────────────────────────────────────────────

    private fun animateSizeScale(from: Float, to: Float) {
        slideAnimator?.cancel()
        // Runs for 300 ms and slows down toward the end. Calls pass 0 → 1 to expand the back
        // button and 1 → 0 to collapse it.
        slideAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration     = 300L
            interpolator = DecelerateInterpolator()
            addUpdateListener { va -> applySizeScale(va.animatedValue as Float) }
            start()
        }
    }

    /**
     * Every view's alpha jumps to `from` at once, so a fade that interrupts another restarts from
     * that value.
     */
    private fun fadeViews(views: List<View>, from: Float, to: Float, onEnd: (() -> Unit)?) {
        fadeAnimator?.cancel()
        views.forEach { it.alpha = from }
        // Android calls onAnimationEnd after onAnimationCancel as well. This flag, local to each
        // call, keeps a cancelled fade from running its onEnd once a newer fade has replaced it.
        var canceled = false
        fadeAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration     = 180L
            interpolator = DecelerateInterpolator()
            addUpdateListener { va -> views.forEach { it.alpha = va.animatedValue as Float } }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(a: Animator) { if (!canceled) onEnd?.invoke() }
                override fun onAnimationCancel(a: Animator) { canceled = true }
            })
            start()
        }
    }

    /**
     * Scales both the width and the end margin. For example, scale 0.5 gives half of widthPx and
     * half of marginEndPx, and 0 collapses the button entirely. The params are assigned back so
     * the layout is requested again.
     */
    private fun applySizeScale(scale: Float) {
        val b = binding ?: return
        b.backButton.layoutParams = (b.backButton.layoutParams as LinearLayout.LayoutParams).apply {
            width = (widthPx * scale).toInt()
            marginEnd = (marginEndPx * scale).toInt()
        }
    }

    /**
     * progress is stored before the binding check, so the next overlay animation starts from the
     * right value even while the view is gone.
     */
    private fun applyProgress(progress: Float) {
        this.progress = progress
        val b = binding ?: return
        val t = progress
        // ArgbEvaluator blends each channel linearly: t = 0 gives the start colours and t = 1 the
        // end colours.
        val bgColor     = colorEvaluator.evaluate(t, backgroundStart, backgroundEnd) as Int
        val txtColor    = colorEvaluator.evaluate(t, textStart, textEnd) as Int
        // For example, t = 0.5 gives alpha 127. The enabled icon is white at that alpha, and the
        // disabled icon uses textColorDefault's RGB at the same alpha, so the icon fades in as the
        // button reaches its last-page look.
        val iconAlpha   = (t * 255f).toInt().coerceIn(0, 255)
        val iconColor   = Color.argb(iconAlpha, 255, 255, 255)
        val iconBgColor = Color.argb(iconAlpha, Color.red(textColorDefault), Color.green(textColorDefault), Color.blue(textColorDefault))
        // The disabled state always uses colorBackgroundTint and textColorDefault, whatever the
        // progress.
        b.nextButton.backgroundTintList = createStateColorList(bgColor, colorBackgroundTint)
        b.nextButton.setTextColor(createStateColorList(txtColor, textColorDefault))
        b.nextButton.iconTint = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(iconBgColor, iconColor)
        )
    }

    /**
     * The view is detached before the player is released, so it never holds a released player.
     */
    private fun releasePlayer() {
        binding?.coverPlayer?.player = null
        player?.release()
        player = null
    }

    // ── Lazily resolved adapter, sizes and colors ──────────────────────────

    /** The input pages (ResourceLambda case 0): none until the app's pages are known. */
    private val pagerAdapter by lazy { ContentPagerAdapter(this).apply { items = emptyList() } }

    /** The more menu: the save toggle and the share of the app's link. */
    private fun showMoreMenu(anchor: View) {
        // An existing menu is reused; otherwise a new one is built and stored in dialog.
        val menu = dialog ?: AppDetailMoreMenu(
            requireContext(),
            { viewModel.onEvent(AppDetailViewModel.Event.SaveClicked) },
            ::shareApp,
        ).also { dialog = it }
        menu.updateSaveState(viewModel.uiState.value.isSaved)
        menu.popupWindow.showAsDropDown(anchor)
    }

    /** Shares a link to the app; nothing is shared before its detail is loaded. */
    private fun shareApp() {
        // Returns before building the intent when appDetail has not been loaded.
        val item = viewModel.uiState.value.appDetail ?: return
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_SUBJECT, item.name)
            .putExtra(android.content.Intent.EXTRA_TEXT, "exampleapp://app.example/flows/" + item.id)
        // A null chooser title leaves the system chooser with its default heading.
        startActivity(android.content.Intent.createChooser(intent, null))
    }

    /**
     * widthPx and marginEndPx are the back button's full width and end margin at scale 1.
     */
    private val widthPx by lazy { resources.getDimensionPixelSize(R.dimen.avatar_size_square_medium) }
    private val marginEndPx by lazy { resources.getDimensionPixelSize(R.dimen.spacing_large) }

    // Animation state
    private val colorEvaluator      = ArgbEvaluator()
    private var pulseAnimator: ValueAnimator? = null
    /**
     * Resolved on first use from the context, so applyProgress must not reach these before the
     * fragment is attached. requireContext throws in that case.
     */
    private val backgroundStart     by lazy { requireContext().getColor(R.color.primary_10) }
    private val backgroundEnd       by lazy { ColorResolver.resolve(requireContext(), R.attr.colorLoaderBackground) }
    private val textStart           by lazy { requireContext().getColor(R.color.primary_7) }
    /**
     * textEnd equals textColorDefault, so at t = 1 the enabled text colour matches the disabled
     * text colour.
     */
    private val textEnd             by lazy { textColorDefault }
    private val colorBackgroundTint by lazy {
        ColorResolver.resolve(requireContext(), R.attr.colorBackgroundFab) or 0x1F000000
    }
    private val textColorDefault    by lazy {
        requireContext().getColor(R.color.opaque_1)
    }

    /**
     * The last value passed to applyProgress; the isLastPage animation starts from it.
     */
    private var progress = 0f

    /** Color list with a separate color for the disabled state. */
    private fun createStateColorList(defaultColor: Int, disabledColor: Int): ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(disabledColor, defaultColor)
        )

    /**
     * A [ViewPager2.PageTransformer] that fades pages in and out as they scroll.
     */
    private object FadePageTransformer : ViewPager2.PageTransformer {
        // Position 0 is the centred page, giving alpha 1. At ±0.3 the alpha is 0.7, and beyond ±1
        // it clamps to 0.
        override fun transformPage(page: View, position: Float) {
            val alpha = 1f - abs(position)
            page.alpha = alpha.coerceIn(0f, 1f)
        }
    }
}
