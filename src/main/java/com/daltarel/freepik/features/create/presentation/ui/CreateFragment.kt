/*
 * Builds the create tab: a collapsing app bar holding a hero ViewPager2 that advances by itself,
 * over a RecyclerView whose CompositeAdapter shows up to three sections. onCreateView looks up
 * every required view by ID and throws naming the first one missing. onViewCreated sets up insets
 * and the list, then subscribes to slices of the view model's uiState; each slice feeds an update
 * method that rebuilds one section or the hero pager. The lifecycle callbacks share isResumed,
 * heroPlayer, heroActive and autoScrollJob to start, pause and release video playback and the
 * auto-scroll timer. Clicks go to the injected navigators or become view-model actions.
 */
package com.daltarel.freepik.features.create.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView
import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CreateNavigator
import unnamed.CreatePageChangeListener
import unnamed.CreateFragmentOffsetListener
import unnamed.CreationStatus
import unnamed.CreationView
import unnamed.CreationsContainerAdapter
import unnamed.GalleryType
import unnamed.HighlightedUseCasesAdapter
import unnamed.HeroPagerAdapter
import unnamed.InjectedFragment
import unnamed.Labeled
import unnamed.NetworkConnectivityChecker
import unnamed.FragmentCreateBinding
import unnamed.ShimmerCreateBinding
import unnamed.ToolLaunchRequest
import unnamed.ToolNavigator
import unnamed.UseCaseCategorySection
import unnamed.HighlightedVideoAdapter
import unnamed.UseCaseView
import unnamed.UseCasesContainerAdapter
import unnamed.ViewLookup
import unnamed.UseCaseNavigator
import kotlinx.coroutines.flow.update
import unnamed.collectState
import unnamed.ActivityTransitions

class CreateFragment : InjectedFragment(), Labeled {

    /**
     * Supplies the activity and context used to start detail and section activities, and opens the
     * highlighted category page.
     */
    @Inject
    lateinit var createNavigator: CreateNavigator

    // The graph's AiToolNavigator: the navigator the tools tab opens tools with.
    @Inject
    lateinit var aiToolNavigator: ToolNavigator

    /**
     * Handed to the hero pager adapter, and checked when choosing how long a video slide stays
     * before auto-scroll.
     */
    @Inject
    lateinit var networkHandler: NetworkConnectivityChecker

    /** The use-case router (CreatePresenterState.openUseCase), as the category page's. */
    var useCaseNavigator: UseCaseNavigator? = null

    /**
     * Non-null only from a successful onCreateView until the end of onDestroyView; canUpdateUi
     * checks it so late state emissions do nothing.
     */
    private var binding: FragmentCreateBinding? = null
    /**
     * True only between onResume and the next onPause or onDestroyView; it gates auto-scroll
     * scheduling and resuming the hero when new slides arrive.
     */
    private var isResumed = false

    /** Read by the app bar offset listener and the hero page callback. */
    @JvmField
    var heroPlayer: HeroPagerAdapter? = null
    /**
     * Kept so onDestroyView can unregister the same callback instance that updateHeroContent
     * registered.
     */
    private var pageChangeCallback: CreatePageChangeListener? = null
    /**
     * The single pending delayed page advance; scheduleHeroAutoScroll cancels any earlier job
     * before storing a new one.
     */
    @JvmField
    var autoScrollJob: Job? = null

    /**
     * True while the hero pager shows slides; app bar offsets pause or resume the hero only then.
     */
    @JvmField
    var heroActive = false

    /**
     * Fixed label for this tab, returned for the Labeled interface.
     */
    override fun getLabel(): String = "create"

    /**
     * Scoped to this fragment, so it survives view re-creation while the fragment lives;
     * hostViewModel below is scoped to the host activity instead.
     */
    private val viewModel: CreateFragmentViewModel by viewModels()

    // The rows last received from the view model; a row is listed once its content has arrived.
    private var creationsSection: CreationsContainerAdapter.Section? = null
    private var toolsSection: UseCasesContainerAdapter.Section? = null
    private var highlightedSection: HighlightedUseCasesAdapter.Section? = null
    @JvmField
    val hostViewModel: Lazy<MainActivityViewModel> = activityViewModels()
    /**
     * Created on first access and kept for the fragment's whole life, across views;
     * getVideoPlayers reads its delegates, so a lifecycle call can create it too.
     */
    private val adapter: CompositeAdapter by lazy {
        CompositeAdapter(
            listOf(
                CreationsContainerAdapter(::onCreationClick, ::onGoToCreationsClick),
                UseCasesContainerAdapter(::onAiToolClick),
                HighlightedUseCasesAdapter(::onHighlightedUseCaseClick, ::onSeeMoreHighlightedClick)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        val view = inflater.inflate(R.layout.fragment_create, container, false)
        // Holds the ID being looked up and moves forward after each hit, so a throw names the
        // first missing view; if the app bar and collapsing toolbar exist but data_list_rv does
        // not, the final throw reports data_list_rv.
        var missingId = R.id.app_bar_layout
        val appBarLayout = ViewLookup.findChildViewById<View>(R.id.app_bar_layout, view) as AppBarLayout?
        if (appBarLayout != null) {
            missingId = R.id.collapsing_toolbar
            val collapsingToolbar =
                ViewLookup.findChildViewById<View>(R.id.collapsing_toolbar, view) as CollapsingToolbarLayout?
            if (collapsingToolbar != null) {
                missingId = R.id.data_list_rv
                val dataListRv = ViewLookup.findChildViewById<View>(R.id.data_list_rv, view) as RecyclerView?
                if (dataListRv != null) {
                    missingId = R.id.page_indicator_view
                    val indicatorContainer =
                        ViewLookup.findChildViewById<View>(R.id.page_indicator_view, view) as PageIndicatorView?
                    if (indicatorContainer != null) {
                        missingId = R.id.shimmer_layout_container
                        // Kept as a plain View because the placeholder's children are searched
                        // inside it; it is cast to ShimmerFrameLayout only once searchBoxView has
                        // been found.
                        val shimmerContainer = ViewLookup.findChildViewById<View>(R.id.shimmer_layout_container, view)
                        if (shimmerContainer != null) {
                            // IDs inside the shimmer placeholder are reported against the placeholder itself
                            var missingShimmerId = R.id.creationsTitleView
                            val creationsTitle =
                                ViewLookup.findChildViewById<View>(R.id.creationsTitleView, shimmerContainer)
                            if (creationsTitle != null) {
                                missingShimmerId = R.id.lastCreationsView
                                // Only checked for presence; this LinearLayout is not stored in
                                // the shimmer binding, and the same holds for useCaseCategoryView
                                // below.
                                if ((ViewLookup.findChildViewById<View>(
                                        R.id.lastCreationsView,
                                        shimmerContainer
                                    ) as LinearLayout?) != null
                                ) {
                                    missingShimmerId = R.id.searchBoxView
                                    val searchBoxView =
                                        ViewLookup.findChildViewById<View>(R.id.searchBoxView, shimmerContainer)
                                    if (searchBoxView != null) {
                                        val shimmerLayout = shimmerContainer as ShimmerFrameLayout
                                        missingShimmerId = R.id.useCaseCategoryTitleView
                                        val categoriesTitle = ViewLookup.findChildViewById<View>(
                                            R.id.useCaseCategoryTitleView,
                                            shimmerContainer
                                        )
                                        if (categoriesTitle != null) {
                                            missingShimmerId = R.id.useCaseCategoryView
                                            if ((ViewLookup.findChildViewById<View>(
                                                    R.id.useCaseCategoryView,
                                                    shimmerContainer
                                                ) as LinearLayout?) != null
                                            ) {
                                                missingShimmerId = R.id.useCaseHighlightedTitleView
                                                val highlightedTitleView = ViewLookup.findChildViewById<View>(
                                                    R.id.useCaseHighlightedTitleView,
                                                    shimmerContainer
                                                )
                                                if (highlightedTitleView != null) {
                                                    missingShimmerId = R.id.useCaseHighlightedView
                                                    val highlightedView = ViewLookup.findChildViewById<View>(
                                                        R.id.useCaseHighlightedView,
                                                        shimmerContainer
                                                    )
                                                    if (highlightedView != null) {
                                                        val shimmerBinding = ShimmerCreateBinding(
                                                            shimmerLayout,
                                                            creationsTitle,
                                                            searchBoxView,
                                                            categoriesTitle,
                                                            highlightedTitleView,
                                                            highlightedView
                                                        )
                                                        // Looked up last, against the root view, so a
                                                        // missing pager is reported by the throw just below
                                                        // rather than by the shimmer throw.
                                                        missingId = R.id.view_pager
                                                        val viewPager = ViewLookup.findChildViewById<View>(
                                                            R.id.view_pager,
                                                            view
                                                        ) as ViewPager2?
                                                        if (viewPager != null) {
                                                            // The layout root must be a CoordinatorLayout or
                                                            // this cast throws ClassCastException.
                                                            val root = view as CoordinatorLayout
                                                            binding = FragmentCreateBinding(
                                                                root,
                                                                appBarLayout,
                                                                collapsingToolbar,
                                                                dataListRv,
                                                                indicatorContainer,
                                                                shimmerBinding,
                                                                viewPager
                                                            )
                                                            return root
                                                        }
                                                        throw NullPointerException(
                                                            "Missing required view with ID: " +
                                                                view.resources.getResourceName(missingId)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when any child of the shimmer placeholder is missing; the
                            // name is resolved from the placeholder's resources.
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                    shimmerContainer.resources.getResourceName(missingShimmerId)
                            )
                        }
                    }
                }
            }
        }
        // Reached when any of the five top-level lookups, app bar through shimmer container,
        // returns null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        // Cleared first so that any auto-scroll scheduling during teardown returns at once.
        isResumed = false
        for (videoPlayer in getVideoPlayers()) {
            videoPlayer.release()
        }

        // Cancelled here as well because the job would otherwise call scrollToNextPage against a
        // destroyed view.
        autoScrollJob?.cancel()
        autoScrollJob = null

        // Unregistered while binding is still set; once binding is null the pager can no longer be
        // reached.
        pageChangeCallback?.let { callback ->
            binding?.let { (it.viewPager as ViewPager2).unregisterOnPageChangeCallback(callback) }
        }
        pageChangeCallback = null

        binding?.let { (it.pageIndicatorView as PageIndicatorView).unbindViewPager() }
        // The adapter outlives the view, so detaching it drops the link to the old RecyclerView;
        // onViewCreated attaches it to the next one.
        binding?.let { (it.dataListRv as RecyclerView).adapter = null }

        // Releases the hero's player and clears its view, then drops the adapter so the next
        // view's updateHeroContent creates a new one and registers a fresh page callback.
        heroPlayer?.let {
            it.player?.release()
            it.player = null
            it.activeView = null
        }
        heroPlayer = null
        heroActive = false

        super.onDestroyView()
        // Cleared after super so the release steps above can still read the views.
        binding = null
    }

    override fun onPause() {
        // Set before stopping playback so a scheduling call made in between finds the fragment not
        // resumed.
        isResumed = false
        for (videoPlayer in getVideoPlayers()) {
            videoPlayer.stopPlayback()
        }
        heroPlayer?.pause()
        // Only cancelled, not nulled; scheduleHeroAutoScroll nulls it on the next call.
        autoScrollJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        // isResumed is set after super so the checks below and in scheduleHeroAutoScroll see the
        // resumed state.
        super.onResume()
        isResumed = true
        if (canUpdateUi()) {
            for (videoPlayer in getVideoPlayers()) {
                // Each highlighted carousel restarts only its most visible video, and only while a
                // view is bound.
                videoPlayer.playMostVisible()
            }
        }
        heroPlayer?.resume()
        scheduleHeroAutoScroll()
        // Creations are refreshed on every resume, so items finished while away show when the tab
        // returns.
        viewModel.onAction(CreateFragmentViewModel.CreateAction.RefreshCreations)
    }

    override fun onStop() {
        // Repeats the onPause stops without changing isResumed.
        super.onStop()
        for (videoPlayer in getVideoPlayers()) {
            videoPlayer.stopPlayback()
        }
        heroPlayer?.pause()
        autoScrollJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Side edges only: the collapsing toolbar takes the top inset itself (below).
        ActivityTransitions.setupRootView(5, view)

        binding?.let { b ->
            val collapsingToolbar = b.collapsingToolbar as CollapsingToolbarLayout
            // Read once, before the listener, so each inset pass adds to the original height
            // instead of stacking; a 168 px minimum with a 72 px status bar gives 240, and a
            // second pass still gives 240.
            val minimumHeight = collapsingToolbar.minimumHeight
            ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar) { _, insets ->
                val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                (b.collapsingToolbar as CollapsingToolbarLayout).minimumHeight = minimumHeight + topInset
                insets
            }
            // Asks for insets to be dispatched now, so the listener runs for the current window.
            collapsingToolbar.requestApplyInsets()
        }

        binding?.let { b ->
            val dataListRv = b.dataListRv as RecyclerView
            // A vertical list; the composite adapter chooses a delegate per section row.
            dataListRv.layoutManager = LinearLayoutManager(dataListRv.context)
            dataListRv.adapter = adapter
        }

        // The loading flag uses collectState's default lifecycle state; the other slices below are
        // collected only while STARTED.
        viewModel.uiState.collectState(
            owner = viewLifecycleOwner,
            mapper = { it.loading }
        ) { isLoading ->
            updateLoadingState(isLoading)
        }

        viewModel.uiState.collectState(
            owner = viewLifecycleOwner,
            mapper = { it.lastCreations },
            state = Lifecycle.State.STARTED
        ) {
            updateLastCreationsContent(it)
        }

        viewModel.uiState.collectState(
            owner = viewLifecycleOwner,
            mapper = { it.categories },
            state = Lifecycle.State.STARTED
        ) {
            updateUseCasesCategoriesContent(it)
        }

        viewModel.uiState.collectState(
            owner = viewLifecycleOwner,
            mapper = { it.highlightedUseCases },
            state = Lifecycle.State.STARTED
        ) {
            updateHighlightedUseCasesContent(it)
        }

        viewModel.uiState.collectState(
            owner = viewLifecycleOwner,
            mapper = { it.showCreationFailedMessage },
            state = Lifecycle.State.STARTED
        ) { show ->
            if (show) {
                // The flag is not reset here, so a later emission with true shows the toast again.
                Toast.makeText(requireContext(), "Creation failed", Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.uiState.collectState(
            owner = viewLifecycleOwner,
            mapper = { it.heroUseCases },
            state = Lifecycle.State.STARTED
        ) { heroItems ->
            updateHeroContent(heroItems)
        }

        // A tapped use case (hero or highlighted row) opens through the use-case router.
        viewModel.uiState.collectState(
            owner = viewLifecycleOwner,
            mapper = { it.pendingUseCase },
            state = Lifecycle.State.STARTED
        ) { useCase ->
            useCase?.let {
                // When no router is set the use case opens nowhere, but the update below still
                // clears it.
                useCaseNavigator?.openUseCase(it)
                // Opened once: the tab's view made again later does not open it again.
                viewModel._uiState.update { state -> state.copy(pendingUseCase = null) }
            }
        }

        // The listener receives the fragment itself to reach heroPlayer and heroActive as the app
        // bar collapses.
        binding?.let {
            (it.appBarLayout as AppBarLayout).addOnOffsetChangedListener(CreateFragmentOffsetListener(this))
        }

        // Sent after every collector is registered, so the state it produces reaches them.
        viewModel.onAction(CreateFragmentViewModel.CreateAction.UiReady)
    }

    fun canUpdateUi(): Boolean {
        // All four must hold; the update methods below return early otherwise, which makes
        // emissions after the view is gone harmless.
        return view != null && activity != null && !isDetached && binding != null
    }

    /**
     * Returns a new list with the shared video delegate of every HighlightedUseCasesAdapter.
     */
    private fun getVideoPlayers(): ArrayList<HighlightedVideoAdapter> {
        val players = ArrayList<HighlightedVideoAdapter>()
        // The composite adapter is built with one HighlightedUseCasesAdapter, so this list holds
        // one delegate.
        val highlightedAdapters = adapter.delegateAdapters.filterIsInstance<HighlightedUseCasesAdapter>()
        for (highlightedAdapter in highlightedAdapters) {
            players.add(highlightedAdapter.carouselItem)
        }
        return players
    }

    private fun updateLoadingState(isLoading: Boolean) {
        if (!canUpdateUi()) return

        // Shown and animated while loading; otherwise the shimmer is stopped before it is hidden.
        val shimmerLayout = binding?.shimmerLayoutContainer?.root ?: return
        if (isLoading) {
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }

    private fun updateLastCreationsContent(lastCreations: List<CreationView>) {
        if (!canUpdateUi()) return

        // Even an empty list makes a non-null section, so the row appears as soon as any value
        // arrives; the other two sections are resubmitted unchanged.
        creationsSection = CreationsContainerAdapter.Section(lastCreations)
        submitSections()
    }

    private fun updateUseCasesCategoriesContent(categories: List<ToolLaunchRequest>) {
        if (!canUpdateUi()) return

        toolsSection = UseCasesContainerAdapter.Section(categories)
        submitSections()
    }

    private fun updateHighlightedUseCasesContent(items: List<UseCaseView>) {
        if (!canUpdateUi()) return

        // The row title comes from the same string resource used for the see-more category.
        highlightedSection =
            HighlightedUseCasesAdapter.Section(getString(R.string.use_cases_highlighted_title), items)
        submitSections()
    }

    /** The list's rows in order: last creations, tools, highlighted use cases. */
    private fun submitSections() {
        // Sections that have not arrived yet are null and skipped; if only the tools list has come
        // in, the adapter gets one row.
        adapter.submitList(listOfNotNull(creationsSection, toolsSection, highlightedSection))
    }

    private fun updateHeroContent(heroUseCases: List<UseCaseView>) {
        if (!canUpdateUi()) return
        val currentBinding = binding ?: return
        val viewPager = currentBinding.viewPager as ViewPager2
        val indicatorContainer = currentBinding.pageIndicatorView as PageIndicatorView

        // The first non-empty list creates the pager adapter, registers the page callback and
        // binds the indicator; later lists only replace the slides.
        if (heroUseCases.isNotEmpty()) {
            if (heroPlayer == null) {
                // scrollToNextPage is passed as a callback so the adapter can advance the pager
                // itself.
                heroPlayer = HeroPagerAdapter(::onHighlightedUseCaseClick, networkHandler, ::scrollToNextPage)
                viewPager.adapter = heroPlayer
                val callback = CreatePageChangeListener(this)
                viewPager.registerOnPageChangeCallback(callback)
                pageChangeCallback = callback

                indicatorContainer.setViewPager(viewPager)
                indicatorContainer.visibility = View.VISIBLE
            }
            heroPlayer?.submitList(heroUseCases)
            // When not resumed, onResume will resume the hero instead.
            if (isResumed) {
                heroPlayer?.resume()
            }
            heroActive = true
        } else {
            // An empty list hides the indicator but leaves the pager adapter and its earlier
            // slides in place.
            heroActive = false
            indicatorContainer.visibility = View.GONE
        }

        // Rescheduled so the wait matches the slide now showing.
        scheduleHeroAutoScroll()
    }

    fun scheduleHeroAutoScroll() {
        // Cancelling before launching keeps at most one pending advance.
        autoScrollJob?.cancel()
        autoScrollJob = null

        if (!isResumed || !canUpdateUi()) return

        val currentBinding = binding ?: return
        val adapterRef = heroPlayer ?: return
        val itemCount = adapterRef.itemCount
        // With zero or one slide there is nothing to advance to.
        if (itemCount <= 1) return

        val currentPosition = (currentBinding.viewPager as ViewPager2).currentItem
        // getOrNull returns null when the current item is beyond the list, and then nothing is
        // scheduled.
        val useCase = adapterRef.currentList.getOrNull(currentPosition) ?: return

        // Video slides get more time when the network can load them
        val delayMs = if (useCase.background?.type == "video") {
            // A video slide waits 15000 ms when the network is available and 3000 ms otherwise;
            // any other slide waits 3000 ms.
            if (networkHandler.isNetworkAvailable()) 15000L else 3000L
        } else {
            3000L
        }

        // Launched in the view's lifecycle scope, so destroying the view cancels it; the job
        // advances once and does not reschedule itself.
        autoScrollJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(delayMs)
            scrollToNextPage()
        }
    }

    fun scrollToNextPage() {
        if (canUpdateUi()) {
            val currentBinding = binding ?: return
            val viewPager = currentBinding.viewPager as ViewPager2
            val adapterRef = heroPlayer
            if (adapterRef != null) {
                val itemCount = adapterRef.itemCount
                if (itemCount > 1) {
                    // Wraps around: with 4 slides and item 3 showing, (3 + 1) % 4 = 0, so the
                    // pager animates back to the first slide.
                    viewPager.setCurrentItem((viewPager.currentItem + 1) % itemCount, true)
                }
            }
        }
    }

    private fun onCreationClick(view: View, creation: CreationView) {
        val status = creation.status
        // Only completed, finished or failed creations open the detail screen; taps on any other
        // status are ignored.
        if (status == CreationStatus.COMPLETED || status == CreationStatus.FINISHED || status == CreationStatus.FAILED) {
            val navState = createNavigator
            // Scene transitions pair views by name, so the detail screen must use the same
            // transition name for the animation to run.
            val sharedElements = listOf(Pair<View, String>(view, "freepik:sharedImage")).toTypedArray()
            // Only photo galleries get a shared-element animation; other types start with no
            // options bundle.
            val options = if (creation.galleryType == GalleryType.Photo) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(navState.activity, *sharedElements)
            } else {
                null
            }
            // The !! throws NullPointerException when the navigator has no context, whereas
            // onGoToCreationsClick simply does nothing.
            val context = navState.context!!
            context.startActivity(
                CreationDetailActivity.createIntent(context, creation.toDomainModel()),
                options?.toBundle()
            )
        }
    }

    private fun onGoToCreationsClick() {
        val navState = createNavigator
        val context = navState.context
        if (context != null) {
            context.startActivity(Intent(context, CreationsSectionActivity::class.java))
        }
    }

    /**
     * Tool rows skip the view model and open straight through the tools navigator.
     */
    private fun onAiToolClick(tool: ToolLaunchRequest) {
        aiToolNavigator.navigate(tool)
    }

    private fun onHighlightedUseCaseClick(useCase: UseCaseView) {
        // Hero and highlighted taps become a view-model action instead of navigating here.
        viewModel.onAction(CreateFragmentViewModel.CreateAction.HandleUseCase(useCase))
    }

    private fun onSeeMoreHighlightedClick() {
        // Builds a category with the fixed id highlighted and the localized title, then opens it
        // with the categories held by the view model.
        val highlightedUseCasesCategory = UseCaseCategorySection(
            "highlighted",
            getString(R.string.use_cases_highlighted_title)
        )
        val categories = viewModel.categories
        createNavigator.openCategory(highlightedUseCasesCategory, categories)
    }
}
