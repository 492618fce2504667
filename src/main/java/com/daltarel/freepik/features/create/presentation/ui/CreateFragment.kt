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
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationsDetailActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AiToolNavigator
import unnamed.CreatePageChangeListener
import unnamed.CreateFragmentOffsetListener
import unnamed.CreationStatus
import unnamed.CreationView
import unnamed.CreationsContainerAdapter
import unnamed.GalleryType
import unnamed.HighlightedUseCasesAdapter
import unnamed.HighlightedVideoAdapter
import unnamed.InjectedFragment
import unnamed.Label
import unnamed.NetworkHandler
import unnamed.SessionBinding
import unnamed.ShimmerBinding
import unnamed.ToolModel
import unnamed.ToolNavigator
import unnamed.UseCaseCategorySection
import unnamed.UseCaseVideoPlayer
import unnamed.UseCaseView
import unnamed.UseCasesContainerAdapter
import unnamed.ViewLookup
import unnamed.collectMapped
import unnamed.collectWhenStarted
import unnamed.setupRootView

class CreateFragment : InjectedFragment(), Label {

    @Inject
    lateinit var createState: ToolNavigator

    @Inject
    lateinit var aiToolsState: AiToolNavigator

    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: SessionBinding? = null
    /**
     * Set only in onResume and cleared in onPause and onDestroyView; hero resume and auto-scroll
     * run only while it is true.
     */
    private var isResumed = false

    private var heroPlayer: HighlightedVideoAdapter? = null
    private var pageChangeCallback: CreatePageChangeListener? = null
    private var autoScrollJob: Job? = null

    override fun getLabel(): String = "create"

    private val viewModel: CreateFragmentViewModel by viewModels()
    private val hostViewModel: MainActivityViewModel by activityViewModels()
    /**
     * The adapter is created once per fragment and outlives the view, so it is reattached to each
     * new RecyclerView and its video players must be released in onDestroyView.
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
        val view = inflater.inflate(R.layout.fragment_create, container, false)
        // Each lookup that succeeds moves missingId on to the next required ID, so the exception
        // below names the first view the layout lacks.
        var missingId = R.id.app_bar_layout
        val appBarLayout = ViewLookup.findChildViewById(R.id.app_bar_layout, view) as AppBarLayout?
        if (appBarLayout != null) {
            missingId = R.id.collapsing_toolbar
            val collapsingToolbar =
                ViewLookup.findChildViewById(R.id.collapsing_toolbar, view) as CollapsingToolbarLayout?
            if (collapsingToolbar != null) {
                missingId = R.id.data_list_rv
                val dataListRv = ViewLookup.findChildViewById(R.id.data_list_rv, view) as RecyclerView?
                if (dataListRv != null) {
                    missingId = R.id.page_indicator_view
                    val indicatorContainer =
                        ViewLookup.findChildViewById(R.id.page_indicator_view, view) as PageIndicatorView?
                    if (indicatorContainer != null) {
                        missingId = R.id.shimmer_layout_container
                        val shimmerContainer = ViewLookup.findChildViewById(R.id.shimmer_layout_container, view)
                        if (shimmerContainer != null) {
                            // IDs inside the shimmer placeholder are reported against the placeholder itself
                            var missingShimmerId = R.id.creationsTitleView
                            val creationsTitle =
                                ViewLookup.findChildViewById(R.id.creationsTitleView, shimmerContainer)
                            if (creationsTitle != null) {
                                missingShimmerId = R.id.lastCreationsView
                                // lastCreationsView is only checked for presence and is not kept
                                // in the binding; the same holds for useCaseCategoryView below.
                                if ((ViewLookup.findChildViewById(
                                        R.id.lastCreationsView,
                                        shimmerContainer
                                    ) as LinearLayout?) != null
                                ) {
                                    missingShimmerId = R.id.searchBoxView
                                    val searchBoxView =
                                        ViewLookup.findChildViewById(R.id.searchBoxView, shimmerContainer)
                                    if (searchBoxView != null) {
                                        // The cast comes only after three children are found, so a
                                        // container of another type fails with a
                                        // ClassCastException, not the missing-view message.
                                        val shimmerLayout = shimmerContainer as ShimmerFrameLayout
                                        missingShimmerId = R.id.useCaseCategoryTitleView
                                        val categoriesTitle = ViewLookup.findChildViewById(
                                            R.id.useCaseCategoryTitleView,
                                            shimmerContainer
                                        )
                                        if (categoriesTitle != null) {
                                            missingShimmerId = R.id.useCaseCategoryView
                                            if ((ViewLookup.findChildViewById(
                                                    R.id.useCaseCategoryView,
                                                    shimmerContainer
                                                ) as LinearLayout?) != null
                                            ) {
                                                missingShimmerId = R.id.useCaseHighlightedTitleView
                                                val highlightedTitleView = ViewLookup.findChildViewById(
                                                    R.id.useCaseHighlightedTitleView,
                                                    shimmerContainer
                                                )
                                                if (highlightedTitleView != null) {
                                                    missingShimmerId = R.id.useCaseHighlightedView
                                                    val highlightedView = ViewLookup.findChildViewById(
                                                        R.id.useCaseHighlightedView,
                                                        shimmerContainer
                                                    )
                                                    if (highlightedView != null) {
                                                        val shimmerBinding = ShimmerBinding(
                                                            shimmerLayout,
                                                            creationsTitle,
                                                            searchBoxView,
                                                            categoriesTitle,
                                                            highlightedTitleView,
                                                            highlightedView
                                                        )
                                                        missingId = R.id.view_pager
                                                        val viewPager = ViewLookup.findChildViewById(
                                                            R.id.view_pager,
                                                            view
                                                        ) as ViewPager2?
                                                        if (viewPager != null) {
                                                            val root = view as CoordinatorLayout
                                                            binding = SessionBinding(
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
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                    shimmerContainer.resources.getResourceName(missingShimmerId)
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Teardown order matters: players are stopped and released before being dropped, and the page
     * callback and indicator are detached while binding is still non-null.
     */
    override fun onDestroyView() {
        isResumed = false
        for (videoPlayer in getVideoPlayers()) {
            videoPlayer.attachedView = null
            val player = videoPlayer.player
            if (player != null) {
                player.stop()
                player.clearMediaItems()
                player.release()
            }
            videoPlayer.player = null
            videoPlayer.preparedItems.clear()
        }

        autoScrollJob?.cancel()
        autoScrollJob = null

        pageChangeCallback?.let { callback ->
            binding?.let { (it.viewPager as ViewPager2).unregisterOnPageChangeCallback(callback) }
        }
        pageChangeCallback = null

        binding?.let { (it.indicatorContainer as PageIndicatorView).unbindViewPager() }

        heroPlayer?.let {
            it.player?.release()
            it.player = null
            it.activeView = null
        }
        heroPlayer = null

        super.onDestroyView()
        // Cleared only after super.onDestroyView(), so teardown above still sees the views; from
        // here canUpdateUi() returns false until the next onCreateView.
        binding = null
    }

    override fun onPause() {
        // Cleared before the job is cancelled so a schedule attempt from here on returns early.
        isResumed = false
        for (videoPlayer in getVideoPlayers()) {
            videoPlayer.pause()
        }
        heroPlayer?.pause()
        autoScrollJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Feed videos resume only with a live view; the hero player is resumed without that check.
        if (canUpdateUi()) {
            for (videoPlayer in getVideoPlayers()) {
                videoPlayer.resume()
            }
        }
        heroPlayer?.resume()
        // Must follow isResumed = true, because scheduleHeroAutoScroll returns early while it is
        // false.
        scheduleHeroAutoScroll()
        // Creations are refreshed on every resume, not only on first display.
        viewModel.onAction(CreateFragmentViewModel.Action.RefreshCreations)
    }

    override fun onStop() {
        // Repeats the pause work so players and auto-scroll are stopped whichever of onPause and
        // onStop is reached.
        super.onStop()
        for (videoPlayer in getVideoPlayers()) {
            videoPlayer.pause()
        }
        heroPlayer?.pause()
        autoScrollJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRootView(view)

        binding?.let { b ->
            val collapsingToolbar = b.collapsingToolbar as CollapsingToolbarLayout
            // Read once, before the listener, so repeated inset passes don't stack: base 168 px
            // plus a 63 px top inset gives 231 px on every pass, not 294 px on the second.
            val minimumHeight = collapsingToolbar.minimumHeight
            ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar) { _, insets ->
                val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                (b.collapsingToolbar as CollapsingToolbarLayout).minimumHeight = minimumHeight + topInset
                insets
            }
            // Asks for a fresh inset pass so the listener runs even if insets were already
            // dispatched to this view.
            collapsingToolbar.requestApplyInsets()
        }

        binding?.let { b ->
            val dataListRv = b.dataListRv as RecyclerView
            dataListRv.layoutManager = LinearLayoutManager(dataListRv.context)
            dataListRv.adapter = adapter
        }

        viewModel.uiState.collectMapped(
            owner = viewLifecycleOwner,
            selector = { it.loading }
        ) { isLoading ->
            updateLoadingState(isLoading)
        }

        viewModel.uiState.collectWhenStarted(
            owner = viewLifecycleOwner,
            selector = { it.lastCreations },
            state = Lifecycle.State.STARTED
        ) {
            updateLastCreationsContent(it)
        }

        viewModel.uiState.collectWhenStarted(
            owner = viewLifecycleOwner,
            selector = { it.categories },
            state = Lifecycle.State.STARTED
        ) {
            updateUseCasesCategoriesContent(it)
        }

        viewModel.uiState.collectWhenStarted(
            owner = viewLifecycleOwner,
            selector = { it.highlightedUseCases },
            state = Lifecycle.State.STARTED
        ) {
            updateHighlightedUseCasesContent(it)
        }

        viewModel.uiState.collectWhenStarted(
            owner = viewLifecycleOwner,
            selector = { it.showCreationFailedMessage },
            state = Lifecycle.State.STARTED
        ) { show ->
            if (show) {
                // The toast is shown each time the selected flag is emitted as true.
                Toast.makeText(requireContext(), "Creation failed", Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.uiState.collectWhenStarted(
            owner = viewLifecycleOwner,
            selector = { it.heroUseCases },
            state = Lifecycle.State.STARTED
        ) { heroItems ->
            updateHeroContent(heroItems)
        }

        // The listener receives this fragment; a new one is added for each created view.
        binding?.let {
            (it.appBarLayout as AppBarLayout).addOnOffsetChangedListener(CreateFragmentOffsetListener(this))
        }

        // Sent after every collector is registered so the first state the view model emits is
        // observed.
        viewModel.onAction(CreateFragmentViewModel.Action.UiReady)
    }

    /**
     * Guard for every UI update: a collector or timer can fire while the view or activity is gone.
     */
    private fun canUpdateUi(): Boolean {
        return view != null && activity != null && !isDetached && binding != null
    }

    /**
     * Returns a new list built from every HighlightedUseCasesAdapter; empty when none hold
     * players.
     */
    private fun getVideoPlayers(): ArrayList<UseCaseVideoPlayer> {
        val players = ArrayList<UseCaseVideoPlayer>()
        val highlightedAdapters = adapter.delegateAdapters.filterIsInstance<HighlightedUseCasesAdapter>()
        for (highlightedAdapter in highlightedAdapters) {
            players.addAll(highlightedAdapter.videoPlayers)
        }
        return players
    }

    private fun updateLoadingState(isLoading: Boolean) {
        if (!canUpdateUi()) return

        val shimmerLayout = (binding?.shimmerContainer as ShimmerBinding?)?.root ?: return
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

        adapter.delegateAdapters.filterIsInstance<CreationsContainerAdapter>()
            .forEach { it.submitList(lastCreations) }
    }

    private fun updateUseCasesCategoriesContent(categories: List<ToolModel>) {
        if (!canUpdateUi()) return

        adapter.delegateAdapters.filterIsInstance<UseCasesContainerAdapter>()
            .forEach { it.submitList(categories) }
    }

    private fun updateHighlightedUseCasesContent(items: List<UseCaseView>) {
        if (!canUpdateUi()) return

        adapter.delegateAdapters.filterIsInstance<HighlightedUseCasesAdapter>()
            .forEach { it.submitList(items) }
    }

    private fun updateHeroContent(heroUseCases: List<UseCaseView>) {
        if (!canUpdateUi()) return
        val currentBinding = binding ?: return
        val viewPager = currentBinding.viewPager as ViewPager2
        val indicatorContainer = currentBinding.indicatorContainer as PageIndicatorView

        // The hero adapter, page callback and indicator are set up only on the first non-empty
        // list; later lists only resubmit data.
        if (heroUseCases.isNotEmpty()) {
            if (heroPlayer == null) {
                heroPlayer = HighlightedVideoAdapter()
                viewPager.adapter = heroPlayer
                val callback = CreatePageChangeListener(this)
                viewPager.registerOnPageChangeCallback(callback)
                pageChangeCallback = callback

                indicatorContainer.setupWithViewPager(viewPager)
                indicatorContainer.visibility = View.VISIBLE
            }
            heroPlayer?.submitList(heroUseCases)
            if (isResumed) {
                heroPlayer?.resume()
            }
        } else {
            // An empty list hides the indicator but keeps the existing adapter and its callback.
            indicatorContainer.visibility = View.GONE
        }

        // Each content update restarts the timer from the current page.
        scheduleHeroAutoScroll()
    }

    /**
     * Any earlier job is cancelled first, so at most one auto-scroll timer is pending.
     */
    private fun scheduleHeroAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null

        if (!isResumed || !canUpdateUi()) return

        val currentBinding = binding ?: return
        val adapterRef = heroPlayer ?: return
        val itemCount = adapterRef.itemCount
        // With zero or one page there is nothing to scroll to.
        if (itemCount <= 1) return

        val currentPosition = (currentBinding.viewPager as ViewPager2).currentItem
        // No timer is started when the current position has no item in the list.
        val useCase = adapterRef.currentList.getOrNull(currentPosition) as UseCaseView? ?: return

        // Video slides get more time when the network can load them
        val delayMs = if (useCase.resourceContentAccess?.content?.type == "video") {
            // Delay is 15 s for a video slide with network, 3 s for a video slide offline and for
            // any other slide.
            if (networkHandler.isNetworkAvailable()) 15000L else 3000L
        } else {
            3000L
        }

        // Launched in the view lifecycle scope, so a pending scroll is cancelled when the view is
        // destroyed.
        autoScrollJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(delayMs)
            scrollToNextPage()
        }
    }

    /**
     * Not private, unlike the other helpers here.
     */
    fun scrollToNextPage() {
        if (canUpdateUi()) {
            val currentBinding = binding ?: return
            val viewPager = currentBinding.viewPager as ViewPager2
            val adapterRef = heroPlayer
            if (adapterRef != null) {
                val itemCount = adapterRef.itemCount
                if (itemCount > 1) {
                    // Wraps past the last page: with 4 pages, position 3 moves to (3 + 1) % 4 = 0,
                    // with a smooth scroll.
                    viewPager.setCurrentItem((viewPager.currentItem + 1) % itemCount, true)
                }
            }
        }
    }

    private fun onCreationClick(view: View, creation: CreationView) {
        val status = creation.status
        // Clicks on creations in any other status are ignored.
        if (status == CreationStatus.COMPLETED || status == CreationStatus.FINISHED || status == CreationStatus.FAILED) {
            val navState = createState
            val sharedElements = listOf(Pair<View, String>(view, "freepik:sharedImage")).toTypedArray()
            // The shared-element transition is used only for photos; other gallery types start the
            // detail screen without options.
            val options = if (creation.galleryType == GalleryType.Photo) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(navState.activity, *sharedElements)
            } else {
                null
            }
            val context = navState.context!!
            context.startActivity(
                CreationDetailActivity.createIntent(context, creation),
                options?.toBundle()
            )
        }
    }

    private fun onGoToCreationsClick() {
        val navState = createState
        val context = navState.context
        // With no context the click does nothing.
        if (context != null) {
            context.startActivity(Intent(context, MyCreationsDetailActivity::class.java))
        }
    }

    private fun onAiToolClick(tool: ToolModel) {
        aiToolsState.open(tool.type)
    }

    private fun onHighlightedUseCaseClick(useCase: UseCaseView) {
        viewModel.onAction(CreateFragmentViewModel.Action.HandleHighlightedUseCase(useCase))
    }

    private fun onSeeMoreHighlightedClick() {
        // Builds a section with the fixed ID "highlighted" and the localized title, then opens it
        // with the view model's categories.
        val highlightedUseCasesCategory = UseCaseCategorySection(
            "highlighted",
            getString(R.string.use_cases_highlighted_title)
        )
        val categories = viewModel.categories
        createState.openCategory(highlightedUseCasesCategory, categories)
    }
}
