/*
 * Shows one page of a plan comparison as a list. The fragment inflates its binding and attaches a
 * RecyclerView with a composite adapter. It then registers three collectors on the view model's
 * single state flow: one for skeleton visibility, one for the list items and one for the empty
 * view. Only after that does it send UiReady with the page number from its arguments. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeDelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.FragmentPlansComparatorBinding
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragmentViewModel.UiEvents
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragmentViewModel.UiState
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlansComparatorInfoViewAdapterDelegate
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlansComparatorSectionViewAdapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import unnamed.collectMapped
import unnamed.collectWhenStarted

@AndroidEntryPoint
class PlansComparatorFragment: Fragment() {
    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    private var _binding: FragmentPlansComparatorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every view helper below must
     * run only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, and built through the factory overridden above.
     */
    private val viewModel: PlansComparatorFragmentViewModel by viewModels()

    companion object {
        // Key for the page index that newInstance stores and onViewCreated reads back.
        const val PAG_ARG = "freepik:page"

        @JvmStatic
        fun newInstance(page: Int): PlansComparatorFragment {
            val args = Bundle().apply {
                putInt(PAG_ARG, page)
            }

            return PlansComparatorFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Keys 0 and 1 register the section and info delegates. The casts widen each delegate's
     * generic types so both fit one map, which is why the unchecked warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private val recycleViewAdapter: CompositeDelegateAdapter = CompositeDelegateAdapter(
        SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>().apply {
            put(0, PlansComparatorSectionViewAdapterDelegate() as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
            put(1, PlansComparatorInfoViewAdapterDelegate() as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
        }
    )

    /**
     * These three getters each pick one field of UiState, so each collector in updateUI reacts to
     * a single part of the state.
     */
    private fun getStateData(state: UiState): List<DelegateAdapterItem>? {
        return state.data
    }

    private fun getStateShowSkeleton(state: UiState): Boolean {
        return state.showSkeleton
    }

    private fun getStateShowEmptyView(state: UiState): Boolean {
        return state.showEmptyView
    }

    /**
     * Set items from state
     */
    private fun submitRecycleList(list: List<DelegateAdapterItem>?) {
        // A null list is skipped, so the adapter keeps its current items while the initial state,
        // whose data is null, is shown.
        list?.let { recycleViewAdapter.submitList(it) }
    }

    /**
     * Toggle skeleton layout depending of [show] param
     */
    private fun toggleSkeletonView(show: Boolean) {
        if (show) showSkeletonView() else hideSkeletonView()
    }

    /**
     * Toggle empty view depending [show] param
     */
    private fun toggleEmptyView(show: Boolean) {
        if (show) showEmptyView() else hideEmptyView()
    }

    /**
     * Hide empty view by update view visibility
     */
    private fun hideEmptyView() {
        binding.emptyView.root.visibility = View.GONE
    }

    /**
     * Hide skeleton view by update view visibility
     */
    private fun hideSkeletonView() {
        // The shimmer is stopped before hiding so the animation does not keep running on a gone
        // view.
        binding.shimmerLayoutContainer.root
            .apply {
                stopShimmer()
                visibility = View.GONE
            }
    }

    /**
     * Update empty view visibility
     */
    private fun showEmptyView() {
        binding.emptyView.root.visibility = View.VISIBLE
    }

    /**
     * Show skeleton view and update its visibility
     */
    private fun showSkeletonView() {
        binding.shimmerLayoutContainer.root
            .apply {
                // The animation starts as the placeholder is made visible; hideSkeletonView
                // reverses both steps.
                startShimmer()
                visibility = View.VISIBLE
            }
    }

    /**
     * Initialize the Recycleview component
     */
    private fun setRecyclerView() {
        binding.dataListRv.apply {
            // A vertical LinearLayoutManager is needed; without a layout manager the RecyclerView
            // shows no items.
            layoutManager = LinearLayoutManager(context)
            adapter = recycleViewAdapter
        }
    }

    /**
     * Collect All states from viewModel and react in the view
     */
    private fun updateUI() {
        // The same StateFlow feeds all three collectors, and each one maps out a single field.
        val state = viewModel.state

        // Bound to viewLifecycleOwner rather than the fragment, so collection follows the view,
        // whose binding is cleared in onDestroyView.
        collectWhenStarted(
            state,
            viewLifecycleOwner,
            { getStateShowSkeleton(it) },
            { toggleSkeletonView(it) }
        )

        // Uses Lifecycle.State.STARTED, so the items are handled only while the view is at least
        // started.
        collectMapped(
            state,
            viewLifecycleOwner,
            { getStateData(it) },
            Lifecycle.State.STARTED,
            { submitRecycleList(it) }
        )

        collectMapped(
            state,
            viewLifecycleOwner,
            { getStateShowEmptyView(it) },
            Lifecycle.State.STARTED,
            { toggleEmptyView(it) }
        )
    }

    /**
     * Initialize all others components like view, adapters
     */
    fun initializeView() {
        setRecyclerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPlansComparatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order is: attach the adapter, register the collectors, then ask the view model to
        // load. If arguments is null, the page is null; getInt returns 0 when the key is absent.
        initializeView()
        updateUI()
        viewModel.notifyUiEvents(UiEvents.UiReady(arguments?.getInt(PAG_ARG)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy when the view is destroyed while the
        // fragment instance lives on.
        _binding = null
    }
}
