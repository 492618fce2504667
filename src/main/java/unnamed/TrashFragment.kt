/*
 * Shows trashed items in a two-column grid, forwards user actions to TrashFragmentViewModel as
 * UiEvents, and renders fields of its UiState. The adapter is built once with two delegates: view
 * type 0 for trash creations and view type 1 for a loading row. onViewCreated wires the grid and
 * buttons and starts one collector per UiState field, each running while the view lifecycle is at
 * least STARTED. It then sends UiReady. binding is only valid between onCreateView and
 * onDestroyView, and every !! access relies on that.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import unnamed.TrashFragmentViewModel.UiState

class TrashFragment : ComponentFragment2() {
    val viewModel: TrashFragmentViewModel by viewModels()
    /**
     * The delegates are keyed by view type: 0 for creations and 1 for the loading row. The
     * creation callbacks cover selection-mode changes, taps and long presses.
     */
    val adapter: DelegateAdapter2 = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(
                0,
                TrashCreationDelegate(
                    onSelectionChanged = { uiState ->
                        viewModel.handleEvent(
                            event = TrashFragmentViewModel.UiEvent.MultipleSelectionStateChanged(
                                isMultipleSelectionActive = uiState
                            )
                        )
                    },
                    onItemSelected = { item ->
                        viewModel.handleEvent(
                            event = TrashFragmentViewModel.UiEvent.OnItemSelected(selectedItem = item)
                        )
                    },
                    onLongItemSelected = { item ->
                        viewModel.handleEvent(
                            event = TrashFragmentViewModel.UiEvent.OnItemLongSelected(selectedItem = item)
                        )
                    }
                )
            )

            put(1, LoadingItemDelegateAdapter())
        }
    )

    /**
     * Set in onCreateView and cleared in onDestroyView, because the fragment can outlive its view.
     */
    var binding: FragmentTrashBinding? = null

    /**
     * Sends LoadMorePageRequest and then detaches the adapter's listener.
     */
    fun onBackPressed() {
        viewModel.handleEvent(event = TrashFragmentViewModel.UiEvent.LoadMorePageRequest)
        adapter.listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container.
        binding = FragmentTrashBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding no longer refers to the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@TrashFragment.adapter
        }

        binding!!.multipleSelectionButtonsContainer.apply {
            // Starts hidden and fully transparent, so the first fade-in runs from 0 alpha.
            alpha = 0f
            visibility = View.GONE
        }

        binding!!.restoreBtn.setOnClickListener {
            viewModel.handleEvent(event = TrashFragmentViewModel.UiEvent.RestoreFilesRequested)
        }

        binding!!.deleteBtn.setOnClickListener {
            viewModel.handleEvent(event = TrashFragmentViewModel.UiEvent.DeleteFilesRequested)
        }

        binding!!.cancelBtn.setOnClickListener {
            // Sends the event with its default argument.
            viewModel.handleEvent(event = TrashFragmentViewModel.UiEvent.MultipleSelectionStateChanged())
        }

        viewModel.uiStateFlow.apply {
            // Each new items list is handed to the adapter.
            collectWhenStarted(
                lifecycleOwner = viewLifecycleOwner,
                transform = UiState::items,
                onEach = { items -> adapter.submitList(items) }
            )

            collectMapped(
                lifecycleOwner = viewLifecycleOwner,
                transform = UiState::isMultipleSelectionActive,
                state = Lifecycle.State.STARTED
            ) { currentUiState ->
                binding!!.titleTv.text = if (currentUiState) {
                    getString(R.string.selected)
                } else {
                    getString(R.string.trash)
                }
                // Rebinds every item after the selection mode flips, so the delegates draw again
                // with the new state.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }

            collectMapped(
                lifecycleOwner = viewLifecycleOwner,
                transform = UiState::isEmptyValue,
                state = Lifecycle.State.STARTED
            ) { currentUiState ->
                binding!!.emptyView.root.isVisible = currentUiState
            }

            collectMapped(
                lifecycleOwner = viewLifecycleOwner,
                transform = UiState::areFilesFetching,
                state = Lifecycle.State.STARTED,
            ) { currentUiState ->
                binding!!.shimmerLayoutContainer.apply {
                    root.isVisible = currentUiState
                    // Shimmer runs only while the placeholder is visible and stops when it hides.
                    when (currentUiState) {
                        true -> root.startShimmer()
                        false -> root.stopShimmer()
                    }
                }
            }

            collectMapped(
                lifecycleOwner = viewLifecycleOwner,
                transform = UiState::isMultipleSelectionActive,
                state = Lifecycle.State.STARTED,
            ) { currentUiState ->
                binding!!.multipleSelectionButtonsContainer.apply {
                    when (currentUiState) {
                        // Fade-in over 200 ms; the container becomes visible at the start so the
                        // animation can be seen.
                        true -> animate().alpha(1f).setDuration(200L).withStartAction {
                            isVisible = true
                        }

                        // Fade-out over 200 ms; the container is hidden only after the fade ends.
                        false -> animate().alpha(0f).setDuration(200L)
                            .withEndAction { isVisible = false }
                    }
                }
            }

            collectMapped(
                lifecycleOwner = viewLifecycleOwner,
                transform = UiState::isPageRestartRequested,
                state = Lifecycle.State.STARTED
            ) { isRequested ->
                if (isRequested) {
                    // Restart opens TabsActivity and then finishes the hosting activity.
                    startActivity(TabsActivity.create(context = requireContext()))
                    activity?.finish()
                }
            }

            collectMapped(
                lifecycleOwner = viewLifecycleOwner,
                transform = UiState::message,
                state = Lifecycle.State.STARTED,
            ) { message ->
                message?.let { toast(message = it) }
            }

            collectMapped(
                lifecycleOwner = viewLifecycleOwner,
                transform = UiState::areFilesRestored,
                state = Lifecycle.State.STARTED
            ) { restored ->
                if (restored) {
                    // A toast appears only when the flag is true; false emissions are ignored.
                    toast(message = getString(R.string.restored))
                }
            }

            collectMapped(
                lifecycleOwner = viewLifecycleOwner,
                transform = UiState::areFilesDeleted,
                state = Lifecycle.State.STARTED
            ) { deleted ->
                if (deleted) {
                    toast(message = getString(R.string.deleted))
                }
            }
        }

        // Sent after all collectors are registered, so state emitted in response is observed.
        viewModel.handleEvent(event = TrashFragmentViewModel.UiEvent.UiReady)
    }
}
