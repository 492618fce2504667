/*
 * Shows the user's past creations in a three-column grid and lets one finished, error-free
 * creation be picked as a video frame. Items arrive from the view model's uiState as a ready list
 * and are pushed to a CompositeAdapter, while separate collectors switch the shimmer, empty view,
 * error snackbar and navigation to other generators. A tap runs pickFrame, which checks the
 * creation, converts it with toFrameMetadata, hands it to onImageSelected and asks the view model
 * to toggle its selection. The view model is told the UI is ready only after every collector is
 * registered in onViewCreated.
 */
package com.daltarel.freepik.features.videoGenerator.presentation.ui

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import unnamed.AppService
import unnamed.CreationResourceAdapter
import unnamed.CreationStatus
import unnamed.CreationView
import unnamed.EmptyViewBinding
import unnamed.ErrorUtils
import unnamed.FlowObservers
import unnamed.FramePickerHistoryBinding
import unnamed.GalleryType
import unnamed.Hilt_FramePickerHistoryFragment
import unnamed.LoadingItemDelegateAdapter
import unnamed.Resettable
import unnamed.ShimmerBinding
import unnamed.ViewBindingUtils

/** Only finished creations without an error can be picked as a frame. */
internal fun CreationView.isPickableFrame(): Boolean =
    (status == CreationStatus.FINISHED || status == CreationStatus.COMPLETED) && errorMessage.isNullOrBlank()

/** The picked creation as a frame reference; an empty url or original maps to no Uri. */
internal fun CreationView.toFrameMetadata(): ImageMetadata = ImageMetadata(
    preview = Uri.parse(preview),
    sourceUri = if (url.isNotEmpty()) Uri.parse(url) else Uri.EMPTY,
    largePreview = largePreview?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) },
    identifier = identifier,
    creationId = id,
    family = family,
    width = width,
    height = height,
    isVideo = galleryType == GalleryType.Video,
)

/**
 * Implements Resettable, so a host can clear the grid and reload it through onReset.
 */
class FramePickerHistoryFragment :
    Hilt_FramePickerHistoryFragment(),
    Resettable {
    private var _binding: FramePickerHistoryBinding? = null
    // Throws a NullPointerException if read before onCreateView sets _binding or after
    // onDestroyView clears it.
    val binding get() = _binding!!

    lateinit var appService: AppService

    // Scoped to this fragment, so it survives configuration changes but not removal of the
    // fragment.
    val viewModel by viewModels<FramePickerHistoryFragmentViewModel>()

    /** Set by FramePickerModal: receives each picked creation as a frame. */
    var onImageSelected: ((ImageMetadata) -> Unit)? = null

    // Two delegates are registered in the SparseArray under keys 0 and 1: the creation cell, whose
    // taps, long presses and retries are wired below, and a loading cell.
    val delegateAdapter = CompositeAdapter(
        SparseArray<Any>().apply {
            put(
                0,
                CreationResourceAdapter(
                    // A long press opens the creation full screen; an empty url opens nothing.
                    clickListener = { _, creation ->
                        if (creation.url.isNotEmpty()) {
                            startActivity(FullScreenImageActivity.createIntent(requireContext(), creation.url, null, false, null))
                        }
                    },
                    onItemClick = { creation -> pickFrame(creation) },
                    onRetryClick = { creation ->
                        viewModel.onAction(FramePickerHistoryFragmentViewModel.Action.OnRetryCreation(creation))
                    },
                )
            )
            put(1, LoadingItemDelegateAdapter())
        }
    )

    /**
     * Processing and failed creations cannot be picked. A picked creation goes to the modal and
     * is marked selected in the grid.
     */
    private fun pickFrame(creation: CreationView) {
        // The order matters: a creation whose status is FINISHED and whose errorMessage is blank
        // passes, and any other status, or any non-blank error, returns before the callback or the
        // selection toggle runs.
        if (!creation.isPickableFrame()) return
        // The modal gets the frame before the selection toggle; with no callback set, only the
        // toggle happens.
        onImageSelected?.invoke(creation.toFrameMetadata())
        viewModel.onAction(FramePickerHistoryFragmentViewModel.Action.ToggleItemSelection(creation.id))
    }

    override fun onReset() {
        viewModel.onAction(FramePickerHistoryFragmentViewModel.Action.Reload())
        // Clearing the list empties the grid at once, before the reload publishes a new
        // listAdapter.
        delegateAdapter.submitList(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_frame_picker_history, container, false)
        // Holds the ID of the next view to look up, so the failure message names the first one
        // missing; if emptyView is found but recyclerView is not, it names recyclerView.
        var missingId = R.id.emptyView
        val emptyView = ViewBindingUtils.findChildViewById<View>(R.id.emptyView, view)
        if (emptyView != null) {
            val emptyBinding = EmptyViewBinding.bind(emptyView)
            missingId = R.id.recyclerView
            val recyclerView = ViewBindingUtils.findChildViewById<RecyclerView>(R.id.recyclerView, view)
            if (recyclerView != null) {
                missingId = R.id.shimmerLayoutContainer
                val shimmerContainer = ViewBindingUtils.findChildViewById<View>(R.id.shimmerLayoutContainer, view)
                if (shimmerContainer != null) {
                    // The shimmer container must be a ShimmerFrameLayout, or the cast throws a
                    // ClassCastException.
                    val shimmerBinding = ShimmerBinding(shimmerContainer as ShimmerFrameLayout, shimmerContainer)
                    val layout = view as ConstraintLayout
                    _binding = FramePickerHistoryBinding(layout, emptyBinding, recyclerView, shimmerBinding)
                    return layout
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // it stays alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3) // Fixed 3 columns
            recyclerView.adapter = delegateAdapter
        }

        val uiState = viewModel.uiState
        // Unlike the collectors below, this one is given no lifecycle state.
        FlowObservers.collectMapped(uiState, viewLifecycleOwner, { it.listAdapter }) { items ->
            delegateAdapter.submitList(items)
        }
        FlowObservers.collectMappedInState(uiState, viewLifecycleOwner, { it.skeleton }, Lifecycle.State.STARTED) { loading ->
            // The grid is made invisible rather than gone, so it keeps its size under the shimmer.
            binding.shimmerLayoutContainer.root.isVisible = loading
            binding.recyclerView.isInvisible = loading
        }
        FlowObservers.collectMappedInState(uiState, viewLifecycleOwner, { it.emptyView }, Lifecycle.State.STARTED) { empty ->
            binding.emptyView.root.isVisible = empty
        }
        FlowObservers.collectMappedInState(uiState, viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            if (error != null) {
                Snackbar.make(binding.root, getString(R.string.error_not_found), Snackbar.LENGTH_SHORT).show()
                // The view model is told the snackbar closed right after it is shown.
                viewModel.onAction(FramePickerHistoryFragmentViewModel.Action.SnackBarClosed)
            }
        }
        FlowObservers.collectMappedInState(uiState, viewLifecycleOwner, { it.navigateToImageGenerator }, Lifecycle.State.STARTED) { generator ->
            if (generator != null) {
                // resetState runs before the launch, so the state is reset even if startActivity
                // throws.
                viewModel.resetState()
                startActivity(TextToImageActivity.IntentBuilder.createGeneratorIntent(requireContext(), generator))
            }
        }
        FlowObservers.collectMappedInState(uiState, viewLifecycleOwner, { it.navigateToVideoGenerator }, Lifecycle.State.STARTED) { config ->
            if (config != null) {
                viewModel.resetState()
                startActivity(VideoGeneratorActivity.IntentFactory.createConfigIntent(requireContext(), config))
            }
        }

        // Sent last, so every collector above is already listening; the fragment's arguments may
        // be null.
        viewModel.onAction(
            FramePickerHistoryFragmentViewModel.Action.UiReady(arguments)
        )
    }
}
