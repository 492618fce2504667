/*
 * Shows the user's uploads in a three-column grid inside a frame picker and hands a tapped,
 * pickable upload to onImageSelected. In onViewCreated the grid is wired to the composite adapter,
 * collectors on the view model's uiState are started, and then UiReady is sent with the image
 * references and gallery type taken from the arguments. The view model owns paging, selection and
 * the loading, empty and error flags. The fragment renders slices of that state and turns user
 * input into Actions. The binding exists only between onCreateView and onDestroyView, so every
 * binding!! read must fall inside that span.
 */
package com.daltarel.freepik.features.videoGenerator.presentation.ui

import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BaseFragment
import unnamed.CreationResourceAdapter
import unnamed.CreationType
import unnamed.CreationView
import unnamed.FragmentFramePickerUploadsBinding
import unnamed.LoadingItemDelegateAdapter
import unnamed.Refreshable
import unnamed.collectMapped
import unnamed.collectWhenStarted

@AndroidEntryPoint
class FramePickerUploadsFragment : BaseFragment(), Refreshable {
    /**
     * Scoped to this fragment through viewModels(), so the list and page counter survive
     * configuration changes that recreate the view.
     */
    val viewModel by viewModels<FramePickerUploadsViewModel>()
    /**
     * Nullable so the view hierarchy can be released while the fragment lives on; every binding!!
     * read is valid only while the view exists.
     */
    private var binding: FragmentFramePickerUploadsBinding? = null

    /** Set by FramePickerModal: receives each picked upload as a frame. */
    var onImageSelected: ((ImageMetadata) -> Unit)? = null

    /**
     * LoadMorePageRequest makes the view model increment its page and load again. The adapter's
     * listener stays null until observeUiState submits the next list and sets it back to this
     * fragment.
     */
    override fun refresh() {
        viewModel.handleAction(FramePickerUploadsViewModel.Action.LoadMorePageRequest)
        adapter.listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFramePickerUploadsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment, which can outlive its view, holds no reference to
        // the destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three columns per row. Shimmer and empty views are separate layouts in the binding.
        binding!!.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        binding!!.recyclerView.adapter = adapter

        observeUiState()

        // Either argument may be absent; nulls are passed on unchanged, and the view model keeps
        // both values as filters for every later page load.
        val imageReferences = arguments?.getStringArrayList("freepik:image_references")
        val type = arguments?.let {
            // The typed getter only exists from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("freepik:gallery_type", CreationType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("freepik:gallery_type") as? CreationType
            }
        }
        // Sent after the collectors are registered. UiReady turns on the skeleton and reloads from
        // page 1, so a recreated view starts again from the first page.
        viewModel.handleAction(
            FramePickerUploadsViewModel.Action.UiReady(imageReferences, type)
        )
    }

    // View type 0 shows the uploads, view type 1 the loading item
    private val adapter = CompositeAdapter(
        SparseArray<Any>().apply {
            // A short tap goes through pickFrame. Retry forwards the whole CreationView, but the
            // view model passes only its id to the repository.
            put(
                0,
                CreationResourceAdapter(
                    // A long press opens the upload full screen; an empty url opens nothing.
                    clickListener = { _, it ->
                        if (it.url.isNotEmpty()) {
                            startActivity(FullScreenImageActivity.createIntent(requireContext(), it.url, null, false, null))
                        }
                    },
                    onItemClick = { pickFrame(it) },
                    onRetryClick = {
                        viewModel.handleAction(
                            FramePickerUploadsViewModel.Action.OnRetryCreation(it)
                        )
                    },
                )
            )
            // Registered under view type 1 next to the uploads delegate.
            put(1, LoadingItemDelegateAdapter())
        }
    )

    private fun observeUiState() {
        // Each new listAdapter list replaces the adapter's content through submitList, including
        // lists that differ only in an item's isSelected flag.
        viewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.listAdapter }) {
            adapter.submitList(it)
            // refresh() drops the listener until the next page arrives.
            adapter.listener = this
        }

        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { it.skeleton },
            Lifecycle.State.STARTED
        ) {
            // While the skeleton is on, the grid is made INVISIBLE rather than GONE, so it keeps
            // its layout space under the shimmer.
            binding!!.shimmerLayoutContainer.root.isVisible = it
            binding!!.recyclerView.isInvisible = it
        }

        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { it.emptyView },
            Lifecycle.State.STARTED
        ) {
            // The view model sets this flag: true after a failure with no items shown, or after an
            // empty first page.
            binding!!.emptyView.root.isVisible = it
        }

        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { it.error },
            Lifecycle.State.STARTED
        ) {
            // The error is cleared in the state right after the Snackbar is shown, so a collector
            // restarting from the StateFlow's current value sees null and does not show the same
            // error again.
            if (it != null) {
                Snackbar.make(binding!!.root, getString(R.string.generic_error_message), Snackbar.LENGTH_SHORT).show()
                viewModel.handleAction(FramePickerUploadsViewModel.Action.SnackBarClosed)
            }
        }

        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { it.navigateToImageGenerator },
            Lifecycle.State.STARTED
        ) {
            if (it != null) {
                // Navigation fields are cleared before starting the activity; otherwise the
                // StateFlow would replay the target when the view returns to STARTED and open the
                // screen again.
                viewModel.resetState()
                startActivity(TextToImageActivity.IntentBuilder.createGeneratorIntent(requireContext(), it))
            }
        }

        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { it.navigateToVideoGenerator },
            Lifecycle.State.STARTED
        ) {
            if (it != null) {
                viewModel.resetState()
                // Same clear-then-navigate order as the image generator branch, for the video
                // generator's config screen.
                startActivity(VideoGeneratorActivity.IntentFactory.createConfigIntent(requireContext(), it))
            }
        }
    }

    /**
     * Processing and failed uploads cannot be picked. A picked upload goes to the modal and is
     * marked selected in the grid.
     */
    private fun pickFrame(creation: CreationView) {
        if (!creation.isPickableFrame()) return
        // If no modal has set onImageSelected, the item is still marked selected.
        onImageSelected?.invoke(creation.toFrameMetadata())
        // Selection flips, so picking the same upload twice unmarks it in the grid even though
        // onImageSelected fires both times.
        viewModel.handleAction(FramePickerUploadsViewModel.Action.ToggleItemSelection(creation.id))
    }
}
