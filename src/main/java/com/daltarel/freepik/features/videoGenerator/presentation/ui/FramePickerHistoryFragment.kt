package com.daltarel.freepik.features.videoGenerator.presentation.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import unnamed.AppService
import unnamed.CreationAdapterDelegate
import unnamed.EmptyAdapterDelegate
import unnamed.EmptyViewBinding
import unnamed.ErrorUtils
import unnamed.FlowObservers
import unnamed.FragmentCallback
import unnamed.FramePickerHistoryBinding
import unnamed.HiltFragment6
import unnamed.HistoryFragmentCallback
import unnamed.HistoryFragmentHandler
import unnamed.HistoryFragmentListener
import unnamed.HistoryStateMapper
import unnamed.HistoryStateSelector
import unnamed.Resettable
import unnamed.ShimmerLayoutBinding
import unnamed.StateSelector
import unnamed.ViewBindingUtils

/**
 * Lists history creations in a grid. Being Resettable lets its host clear both the view model
 * state and the shown items.
 */
class FramePickerHistoryFragment :
    HiltFragment6(),
    Resettable {
    private var _binding: FramePickerHistoryBinding? = null
    private val binding get() = _binding!!

    lateinit var appService: AppService

    val viewModel by viewModels<FramePickerHistoryFragmentViewModel>()

    val delegateAdapter = DelegateAdapter(
        SparseArray<Any>().apply {
            put(
                0,
                CreationAdapterDelegate(
                    FragmentCallback(this@FramePickerHistoryFragment, 16),
                    null,
                    null,
                    HistoryFragmentCallback(this@FramePickerHistoryFragment, 0),
                    HistoryFragmentHandler(this@FramePickerHistoryFragment, 1),
                    HistoryFragmentListener(this@FramePickerHistoryFragment, 0),
                    null,
                    966
                )
            )
            put(1, EmptyAdapterDelegate())
        }
    )

    /**
     * The adapter items are dropped right away, so old creations are not shown while the reset
     * state arrives.
     */
    override fun onReset() {
        viewModel.onAction(FramePickerHistoryFragmentViewModel.FramePickerHistoryAction.Reset)
        delegateAdapter.items = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_frame_picker_history, container, false)
        // Moves forward as each required view is found (emptyView, then recyclerView, then
        // shimmerLayoutContainer), so the error names the first one missing.
        var missingId = R.id.emptyView
        val emptyView = ViewBindingUtils.findChildViewById(R.id.emptyView, view)
        if (emptyView != null) {
            val emptyBinding = EmptyViewBinding.bind(emptyView)
            missingId = R.id.recyclerView
            val recyclerView = ViewBindingUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.shimmerLayoutContainer
                val shimmerContainer = ViewBindingUtils.findChildViewById(R.id.shimmerLayoutContainer, view)
                if (shimmerContainer != null) {
                    val shimmerBinding = ShimmerLayoutBinding.bind(shimmerContainer)
                    val layout = view as ConstraintLayout
                    _binding = FramePickerHistoryBinding(layout, emptyBinding, recyclerView, shimmerBinding)
                    return layout
                }
            }
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Cleared before super because the fragment outlives its view; holding the binding would
        // keep the destroyed views reachable.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The column count is fixed and does not depend on screen width.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3) // Fixed 3 columns
            recyclerView.adapter = delegateAdapter
        }

        val uiState = viewModel.uiState
        // This collector takes no explicit state. The five below run only while the view is at
        // least STARTED.
        FlowObservers.collectMapped(
            uiState,
            viewLifecycleOwner,
            StateSelector(28),
            HistoryFragmentCallback(this, 1)
        )
        FlowObservers.collectMappedInState(
            uiState,
            viewLifecycleOwner,
            HistoryStateMapper(1),
            Lifecycle.State.STARTED,
            HistoryFragmentListener(this, 2)
        )
        FlowObservers.collectMappedInState(
            uiState,
            viewLifecycleOwner,
            HistoryStateSelector(1),
            Lifecycle.State.STARTED,
            HistoryFragmentHandler(this, 2)
        )
        FlowObservers.collectMappedInState(
            uiState,
            viewLifecycleOwner,
            StateSelector(29),
            Lifecycle.State.STARTED,
            HistoryFragmentCallback(this, 2)
        )
        FlowObservers.collectMappedInState(
            uiState,
            viewLifecycleOwner,
            HistoryStateSelector(0),
            Lifecycle.State.STARTED,
            HistoryFragmentHandler(this, 0)
        )
        FlowObservers.collectMappedInState(
            uiState,
            viewLifecycleOwner,
            HistoryStateMapper(0),
            Lifecycle.State.STARTED,
            HistoryFragmentListener(this, 1)
        )

        // Sent after all collectors are registered, so no state from UiReady is missed. The
        // arguments passed may be null.
        viewModel.onAction(
            FramePickerHistoryFragmentViewModel.FramePickerHistoryAction.UiReady(arguments)
        )
    }
}
