/*
 * Shows the discover feed in a RecyclerView whose CompositeAdapter is built from eight delegates:
 * shimmer placeholders and loaded views for headers, keywords, sections and authors. Once the view
 * exists, the fragment collects single fields of the view model's UiState. Section updates
 * resubmit the list from getResults, failures and errors show a snackbar only while nothing has
 * loaded, and showEmptyView toggles the empty view. binding is set in onCreateView and cleared in
 * onDestroyView, so each binding!! holds only in between.
 */
package com.daltarel.freepik.features.discover.presentation.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.daltarel.freepik.R
import com.daltarel.freepik.features.discover.presentation.ui.DiscoverViewModel.UiState

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import unnamed.ApiError as Failure
import unnamed.AppNavigator as DiscoverState
import unnamed.BaseFragment as BaseDiscoverFragment
import unnamed.FragmentDiscoverBinding
import unnamed.collectMapped
import unnamed.showSnackbar

class DiscoverFragment : BaseDiscoverFragment() {

    private val viewModel by viewModels<DiscoverViewModel>()

    lateinit var discoverState: DiscoverState
    lateinit var discoverEventsHandler: DiscoverEventsHandler
    private lateinit var recycleViewAdapter: CompositeAdapter


    private var binding: FragmentDiscoverBinding? = null


    companion object {

        const val DEFAULT_FLAG = 0
        private const val SCREEN_NAME = "discover"

    }


    /**
     * Does nothing once either section has loaded. Network-type failures map to the connection
     * message, server-type failures to the server message, and anything else to the unknown
     * message; the chosen message is also reported to discoverEventsHandler.
     */
    fun handleFailure(failure: Failure) {
        if (viewModel.isEmptyState()) {
            // The listener is reassigned on each failure, replacing the previous one; a tap reruns
            // both loads.
            binding!!.emptyView.retryTv.setOnClickListener { viewModel.fetchInitialData() }
            val message = when (failure) {
                Failure.NetworkError, Failure.NoConnection, Failure.Connection -> R.string.failure_network_connection
                Failure.ServerError, Failure.Server, is Failure.ServerFailure -> R.string.failure_server_error
                else -> R.string.failure_unknown_error
            }
            val view = binding!!.rootLayout
            view.showSnackbar(
                text = getString(message),
                anchorView = binding!!.snackbarAnchor
            )

            discoverEventsHandler.onErrorShown(getString(message))
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports it again.
        discoverEventsHandler.onScreenShown()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be an AppCompatActivity, or this cast throws.
        val toolbar = binding!!.toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        binding!!.searchBoxTb.searchIconIv.setOnClickListener { findNavController().navigateUp() }

        binding!!.searchBoxTb.root.setOnClickListener { viewModel.fetchInitialData() }

        val binding = binding!!
        val dataListRv = binding.dataListRv
        dataListRv.layoutManager = LinearLayoutManager(requireContext())

        // Keys run from DEFAULT_FLAG to DEFAULT_FLAG + 7, with each shimmer delegate followed by
        // its loaded counterpart.
        val types = SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
            put(DEFAULT_FLAG, HeaderShimmerDelegate())
            put(DEFAULT_FLAG + 1, HeaderDelegate())
            put(DEFAULT_FLAG + 2, KeywordsShimmerDelegate())
            put(DEFAULT_FLAG + 3, KeywordsDelegate(KeywordClickListener(this@DiscoverFragment), KeywordsMoreClickListener(this@DiscoverFragment)))
            put(DEFAULT_FLAG + 4, SectionShimmerDelegate())
            put(DEFAULT_FLAG + 5, SectionDelegate(ItemClickListener(this@DiscoverFragment)))
            put(DEFAULT_FLAG + 6, AuthorShimmerDelegate())
            put(DEFAULT_FLAG + 7, AuthorDelegate(AuthorClickListener(this@DiscoverFragment), ItemClickListener(this@DiscoverFragment)))
        }
        // require throws IllegalArgumentException on an empty map; with eight entries registered,
        // it passes.
        require(types.size() != 0) { "Register at least one adapter" }
        recycleViewAdapter = CompositeAdapter(types)

        // A null item animator turns off RecyclerView change animations, so placeholders are
        // swapped for loaded items without animating.
        dataListRv.itemAnimator = null
        dataListRv.adapter = recycleViewAdapter

        // Both section collectors ignore the emitted value and submit the whole list, so a section
        // that is still missing keeps its placeholders beside the one that arrived.
        viewModel.uiState
            .collectMapped(viewLifecycleOwner, UiState::keywords) { keywords ->
                recycleViewAdapter.submitList(viewModel.getResults())
            }
        viewModel.uiState
            .collectMapped(viewLifecycleOwner, UiState::authors) { authors ->
                recycleViewAdapter.submitList(viewModel.getResults())
            }
        // failure is null at start and after each retry, so only a real failure reaches
        // handleFailure.
        viewModel.uiState
            .collectMapped(viewLifecycleOwner, UiState::failure) { failure ->
                if (failure != null) {
                    handleFailure(failure)
                }
            }
        // Any UiError shows the generic unknown-error message, under the same empty-state
        // condition as handleFailure.
        viewModel.uiState
            .collectMapped(viewLifecycleOwner, UiState::error) { error ->
                if (error != null) {
                    if (viewModel.isEmptyState()) {
                        this.binding!!.emptyView.retryTv.setOnClickListener { viewModel.fetchInitialData() }
                        val message = getString(R.string.failure_unknown_error)
                        val rootLayout = this.binding!!.rootLayout
                        rootLayout.showSnackbar(
                            text = message,
                            anchorView = this.binding!!.snackbarAnchor
                        )

                        discoverEventsHandler.onErrorShown(message)
                    }
                }
            }
        viewModel.uiState
            .collectMapped(viewLifecycleOwner, UiState::showEmptyView) { showEmptyView ->
                this.binding!!.emptyView.root.visibility = if (showEmptyView) View.VISIBLE else View.GONE
            }
    }

    fun onKeywordClick(keyword: String) = discoverState.openSearch(context, prompt = keyword, orderBy = null)

    fun onMoreKeywordsClick() = discoverState.openSearch(context, orderBy = null)

    /**
     * Unlike the other handlers, this one uses requireContext, which throws if the fragment is
     * detached.
     */
    fun onResourceClick(resource: DiscoverResource) = discoverState.openResourceDetails(
        requireContext(), resource.id, resource.width, resource.height, null, SCREEN_NAME, SCREEN_NAME, resource.imageUrl,
    )

    fun onAuthorClick(author: AuthorItem) = discoverState.openAuthorProfile(context, author.id, author.name, author.avatar, null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        val bindingInflated = FragmentDiscoverBinding.inflate(inflater, container, false)
        binding = bindingInflated

        return bindingInflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Any binding!! after this throws until the next onCreateView.
        binding = null
    }
}
