package com.daltarel.freepik.features.explore.presentation.ui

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
import unnamed.AppDetailBottomSheet
import unnamed.AppNavigator
import unnamed.CommunityCreationsPresenter
import unnamed.CommunityVertical
import unnamed.CommunityVerticalDelegate
import unnamed.CommunityVerticalView
import unnamed.CreationDetailSource
import unnamed.FragmentExploreBinding
import unnamed.NavigationState
import unnamed.ScreenFragment
import unnamed.SearchFilters
import unnamed.SearchOrder
import unnamed.combine
import unnamed.setupMemo

/**
 * Explore screen: a horizontal row of community verticals above a vertical list of sections.
 * Clicks become ExploreEvents, and the ExploreEffects that come back are handled in onViewCreated.
 */
@AndroidEntryPoint
internal class ExploreFragment : ScreenFragment() {

    override val screenName = "explore"
    val viewModel: ExploreFragmentViewModel by viewModels()

    @Inject
    lateinit var state: NavigationState

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var communityCreationsPresenter: CommunityCreationsPresenter

    private var binding: FragmentExploreBinding? = null
    /**
     * Belongs to the fragment, not the view, so it outlives onDestroyView and is reattached when
     * the view is recreated.
     */
    private val sectionsAdapter by lazy {
        CompositeAdapter2.create(
            adapter3(
                itemViewType = R.layout.item_explore_section,
                itemViewBinder = {
                    RecyclerItemViewBinderSpec(
                        onBind = { wrapper2 ->
                            wrapper2.itemView.setOnClickListener {
                                viewModel.handleEvent(ExploreEvent.SeeAllClicked(section = wrapper2.item))
                            }
                        },
                        onUnbind = { holder, _ -> holder.itemView.setOnClickListener(null) }
                    )
                }
            ),
            adapter3(
                itemViewType = R.layout.item_explore_flow,
                itemViewBinder = {
                    RecyclerItemViewBinderSpec(
                        onBind = { wrapper2 ->
                            wrapper2.binding.flowPreviewBandIv.setOnClickListener {
                                // The band and the preview image both open the same flow by sqid.
                                viewModel.handleEvent(ExploreEvent.FlowClicked(sqid = wrapper2.item.sqid))
                            }
                            wrapper2.binding.flowPreviewIv.setOnClickListener {
                                viewModel.handleEvent(ExploreEvent.FlowClicked(sqid = wrapper2.item.sqid))
                            }
                        }
                    )
                }
            ),
            adapter3(
                itemViewType = R.layout.item_explore_creator,
                itemViewBinder = { AdapterItemCreatorBinderSpec!! }
            ),
            adapter3(
                itemViewType = 0,
                itemViewBinder = { AdapterItemCollectionBinder!! },
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentExploreBinding.inflate(inflater, container, false).apply {
        // The binding stays set until onDestroyView, which relies on it being non-null between
        // these two calls.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            setupMemo(root)
            searchInputTv.run {
                // A fixed literal, not localized text.
                contentDescription = "explore_main_search_bar"
                setOnClickListener { viewModel.handleEvent(ExploreEvent.SearchClicked) }
            }

            // The only delegate is registered under key 0, and it handles every vertical item.
            val configs = SparseArray<AdapterItemBinderSpec<*>>()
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
                // The row's size does not depend on its items, which are set only once below.
                setHasFixedSize(true)
                adapter = cvAdapter
            }
            // Submitted once, with every CommunityVertical entry in declaration order. This list
            // never changes afterwards.
            cvAdapter.submitList(CommunityVertical.entries.map { CommunityVerticalView(vertical = it) })
            sectionsRv.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = sectionsAdapter
                contentDescription = "explore_main_sections"
            }
            // Sections follow uiState while the view lifecycle is active. Each emission replaces
            // the whole section list.
            combine(
                viewModel.uiState,
                viewLifecycleOwner,
                { it.sections },
                { sectionsAdapter.submitList(it) }
            )
        }

        // Collected in the view's lifecycle scope, so effects stop being handled once the view is
        // destroyed.
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is ExploreEffect.OpenCreationDetail -> {
                        startActivity(
                            navigator.buildCommunityCreationDetailIntent(
                                context = requireContext(),
                                source = CreationDetailSource.COMMUNITY_IMAGES,
                                creation = communityCreationsPresenter.toFinishedItem(effect.creation),
                                null,
                                seedId = effect.seed,
                            )
                        )
                    }

                    is ExploreEffect.OpenFlow -> {
                        val tag = "explore_app_detail"
                        // Skips showing the sheet when one with this tag already exists, so a
                        // repeated OpenFlow cannot stack two sheets.
                        if (childFragmentManager.findFragmentByTag(tag) == null) {
                            AppDetailBottomSheet().apply {
                                arguments = bundleOf("arg_sqid" to effect.sqid)
                            }.show(childFragmentManager, tag)
                        }
                    }

                    is ExploreEffect.SearchStockCollection ->
                        state.navigator.openSearch(
                            context = state.context,
                            query = effect.collection.title,
                            filters = SearchFilters(SearchOrder.Relevant),
                            searchScreenOrigin = "/community"
                        )

                    is ExploreEffect.SeeAll -> state.navigator.openExploreScreen(
                        context = state.context,
                        section = effect.section,
                        searchScreenOrigin = "/community"
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sent last, after the effect collector above has started.
        viewModel.handleEvent(ExploreEvent.UiReady)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are detached before the binding is dropped. sectionsAdapter outlives the
        // view, so detaching it lets the old RecyclerViews be released.
        binding!!.run {
            verticalsRv.adapter = null
            sectionsRv.adapter = null
        }
        binding = null
    }

}
