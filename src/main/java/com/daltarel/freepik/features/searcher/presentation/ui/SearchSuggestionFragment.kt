/*
 * Shows the search-suggestion list: a composite RecyclerView adapter renders rows from
 * SearchSuggestionViewModel, whose state is collected while the view is at least started. Row
 * clicks go either to the shared activity view model (suggestion rows) or to the injected
 * navigator (back, failure), and version and empty rows reload history. Each emission of the
 * activity's live state copies its query into the fragment's view model and reloads, so the list
 * follows the search bar text. The binding exists only between onCreateView and onDestroyView.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import unnamed.BackDelegateAdapter
import unnamed.EmptyDelegateAdapter
import unnamed.FailureDelegateAdapter
import unnamed.HeaderAdapter
import unnamed.Hilt_SearchSuggestionFragment
import unnamed.SearchNavigator
import unnamed.SearchSuggestionFragmentBinding
import unnamed.HistorySuggestionItem
import unnamed.SuggestionsDelegateAdapter
import unnamed.VersionDelegateAdapter
import unnamed.collectMapped
import unnamed.collectWhenStarted
import unnamed.launchAndCollect

internal class SearchSuggestionFragment : Hilt_SearchSuggestionFragment() {

    var injectedDependency: SearchNavigator? = null

    private var _binding: SearchSuggestionFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    val searchViewModel: SearchSuggestionViewModel by viewModels()
    private val activityViewModel by activityViewModels<SearchActivityViewModel>()

    /**
     * Built once per fragment, so it outlives each view and is attached again in onViewCreated.
     */
    private val adapter = CompositeAdapter.Builder().apply {
        add(HeaderAdapter())
        add(BackDelegateAdapter { injectedDependency?.onBackPress() })
        add(
            SuggestionsDelegateAdapter({ result ->
                if (result is HistorySuggestionItem) {
                    // Only suggestion rows start a search; a null title is passed on as
                    // null.
                    activityViewModel.onSuggestionClick(result.title?.lowercase())
                }
            },
                {
                    // Fires for any row type, unlike the click handler above; a missing item or
                    // title is passed on as null.
                    activityViewModel.onAddTextToSearchBar(it?.title?.lowercase())
                })
        )
        add(VersionDelegateAdapter { searchViewModel.loadHistorySearch() })
        add(FailureDelegateAdapter { injectedDependency?.onErrorSearchClick() })
        add(EmptyDelegateAdapter { searchViewModel.loadHistorySearch() })
    }.build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchSuggestionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-owned adapter before the view goes, so the old RecyclerView stops
        // referencing it.
        binding.dataListRv.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchViewModel.uiStateFlow.collectWhenStarted(
            viewLifecycleOwner,
            transform = { it.error },
            onEach = { error -> injectedDependency?.onError(searchViewModel, error) }
        )
        searchViewModel.uiStateFlow.collectMapped(
            viewLifecycleOwner,
            transform = { it.data },
            state = Lifecycle.State.STARTED,
            onEach = { list -> adapter.submitList(list) }
        )
        with(binding) {
            dataListRv.layoutManager = LinearLayoutManager(dataListRv.context)
            dataListRv.adapter = adapter
        }
        // The query must be copied before the reload, since loadHistorySearch filters by
        // searchViewModel.query.
        viewLifecycleOwner.launchAndCollect(
            activityViewModel.liveState.asFlow(),
            action = {
                searchViewModel.query = activityViewModel.query
                searchViewModel.loadHistorySearch()
            },
            state = Lifecycle.State.CREATED
        )
        // First load on view creation; on a fresh view model the query is empty, so every history
        // entry matches.
        searchViewModel.loadHistorySearch()
    }
}
