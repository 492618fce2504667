/*
 * Builds the explore screen from a search bar and two lists: a fixed horizontal row of community
 * verticals and a vertical list of sections that follows the view model's uiState. Each tap only
 * sends an ExploreEvent to the view model. The view model answers with ExploreEffects, which are
 * collected for the view's lifetime and turned into navigation: activities, a bottom sheet or a
 * search. The collectors are set up first, and UiReady is sent last. The binding exists only from
 * onCreateView to onDestroyView.
 */
package com.daltarel.freepik.features.explore.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel.ExploreEffect
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel.ExploreEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.daltarel.freepik.features.apps.presentation.ui.FlowsActivity
import com.daltarel.freepik.features.collections.presentation.ui.PopularsCollectionsActivity
import com.daltarel.freepik.features.community.presentation.ui.CommunityActivity
import unnamed.AppDetailBottomSheet
import unnamed.AppNavigator
import unnamed.BaseFragment
import unnamed.CommunityCreationsPresenter
import unnamed.CommunityVertical
import unnamed.CommunityVerticalDelegate
import unnamed.CommunityVerticalView
import unnamed.ContextSourceHolder
import unnamed.CreationSource
import unnamed.ExploreErrorDelegate
import unnamed.ExploreItemType
import unnamed.ExploreSectionDelegate
import unnamed.ExploreSectionSkeletonAdapter
import unnamed.ExploreSectionType
import unnamed.FragmentExploreBinding
import unnamed.ScreenNameProvider
import unnamed.SearchFilters
import unnamed.SortOrder
import unnamed.collectMapped

@AndroidEntryPoint
internal class ExploreFragment : BaseFragment(), ScreenNameProvider {

    override val screenName = "explore"
    val viewModel: ExploreFragmentViewModel by viewModels()

    /** The activity's context and navigator (the fragment component sets it). */
    @Inject
    lateinit var state: ContextSourceHolder

    /**
     * Used only to build the community creation detail intent.
     */
    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Converts an effect's creation into the finished item that the detail intent takes.
     */
    @Inject
    lateinit var communityCreationsPresenter: CommunityCreationsPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentExploreBinding? = null
    /**
     * Lazy and held by the fragment rather than the view, so the same adapter and its list outlive
     * onDestroyView and are attached again to the next view's sectionsRv.
     */
    private val sectionsAdapter by lazy {
        // Loaded sections (see all, and a tap on a flow, a collection or a creation), their
        // loading placeholders and the error row, keyed by view type.
        CompositeAdapter(
            SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
                // None of these callbacks navigate by themselves; each one becomes an event, and
                // any navigation comes back as an effect.
                put(0, ExploreSectionDelegate(
                    onSeeAll = { section -> viewModel.handleEvent(ExploreEvent.OnSeeAllClick(section = section.type)) },
                    // The band and the preview image both open the same flow.
                    onFlowClick = { flow -> viewModel.handleEvent(ExploreEvent.OnFlowClick(flow = flow)) },
                    onCollectionClick = { collection -> viewModel.handleEvent(ExploreEvent.OnStockCollectionClick(collection = collection)) },
                    onCreationClick = { creation -> viewModel.handleEvent(ExploreEvent.OnCreationClick(creation = creation)) },
                ))
                // Registered for ExploreItemType.Skeleton items, the rows shown before sections
                // load.
                put(1, ExploreSectionSkeletonAdapter(ExploreItemType.Skeleton::class.java))
                // The error row's retry action sends ExploreEvent.Retry, so the view model can
                // load again.
                put(2, ExploreErrorDelegate { viewModel.handleEvent(ExploreEvent.Retry) })
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentExploreBinding.inflate(inflater, container, false).apply {
        // Stored so that onViewCreated and onDestroyView can reach the views.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            searchInputTv.run {
                contentDescription = "explore_main_search_bar"
                // The tap does not open search here; the view model replies with the OpenSearch
                // effect.
                setOnClickListener { viewModel.handleEvent(ExploreEvent.SearchClicked) }
            }

            // This adapter is local to each view. On a tap, the vertical's title is resolved with
            // getString at that moment and sent together with its searchQuery.
            val configs = SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>()
            configs.put(
                0,
                CommunityVerticalDelegate { item ->
                    viewModel.handleEvent(
                        ExploreEvent.CreationsTagClicked(
                            title = getString(item.vertical.titleRes),
                            params = item.vertical.searchQuery
                        )
                    )
                }
            )
            val cvAdapter = CompositeAdapter(configs)
            verticalsRv.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The RecyclerView's size does not depend on the adapter's contents, so list
                // changes do not trigger a new layout of the list itself.
                setHasFixedSize(true)
                adapter = cvAdapter
            }
            // The row never changes: one item per CommunityVertical entry, in declaration order,
            // submitted once for each created view.
            cvAdapter.submitList(CommunityVertical.entries.map { CommunityVerticalView(vertical = it) })
            sectionsRv.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = sectionsAdapter
                contentDescription = "explore_main_sections"
            }
            // Collected with the view lifecycle owner; each emission's sections list replaces the
            // adapter's list.
            viewModel.uiState.collectMapped(viewLifecycleOwner, { it.sections }) { sectionsAdapter.submitList(it) }
        }

        // Collection runs in the view lifecycle scope, so it ends with the view and starts again
        // in the next onViewCreated. It begins before UiReady is sent below.
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is ExploreEffect.OpenCreationDetail -> {
                        // The fourth argument is passed as null by position, between the named
                        // ones.
                        startActivity(
                            navigator.buildCommunityCreationDetailIntent(
                                context = requireContext(),
                                source = CreationSource.COMMUNITY_IMAGES,
                                creation = communityCreationsPresenter.toFinishedItem(effect.creation),
                                null,
                                seed = effect.seed,
                            )
                        )
                    }

                    is ExploreEffect.OpenFlow -> {
                        val tag = "explore_app_detail"
                        // An existing sheet under this tag, whether restored after recreation or
                        // from an earlier tap, stops a second one being shown.
                        if (childFragmentManager.findFragmentByTag(tag) == null) {
                            AppDetailBottomSheet().apply {
                                arguments = bundleOf("arg_sqid" to effect.sqid)
                            }.show(childFragmentManager, tag)
                        }
                    }

                    // The last argument is the screen the search was opened from.
                    is ExploreEffect.SearchStockCollection ->
                        state.source.openSearch(
                            context = state.context,
                            prompt = effect.collection.title,
                            filtersState = SearchFilters(SortOrder.Relevant),
                            orderBy = "/explore"
                        )

                    is ExploreEffect.SeeAll -> openExploreScreen(effect.section)

                    // OpenSearch is matched by equality rather than with is, so it is a single
                    // object with no data.
                    ExploreEffect.OpenSearch -> state.source.openSearch(context = state.context, orderBy = "/explore")

                    // The community screen, for the vertical's title and tool filter.
                    is ExploreEffect.OpenCommunityCreations -> startActivity(
                        Intent(requireContext(), CommunityActivity::class.java)
                            .putExtra("freepik:title", effect.title)
                            .putExtra("freepik:tool", effect.tool)
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sent at the end of every onViewCreated, including when the fragment's view is created
        // again, once the adapters and effect collection are in place.
        viewModel.handleEvent(ExploreEvent.UiReady)
    }

    /** The whole list behind a section's "see all": the apps, the stock collections or the community. */
    private fun openExploreScreen(section: ExploreSectionType) {
        // Because this when produces a value, it must cover every ExploreSectionType; each type
        // maps to the activity that lists all of its items.
        val screen = when (section) {
            ExploreSectionType.FLOWS -> FlowsActivity::class.java
            ExploreSectionType.STOCK_COLLECTIONS -> PopularsCollectionsActivity::class.java
            ExploreSectionType.COMMUNITY -> CommunityActivity::class.java
        }
        startActivity(Intent(requireContext(), screen))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches both adapters from their RecyclerViews; sectionsAdapter itself stays with the
        // fragment for the next view.
        binding!!.run {
            verticalsRv.adapter = null
            sectionsRv.adapter = null
        }
        binding = null
    }

}
