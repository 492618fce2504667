/*
 * Shows the use cases available for a photo in a bottom sheet list and turns the user's choice
 * into navigation. onCreateView inflates the layout and keeps its views in a Binding.
 * onViewCreated attaches the CompositeAdapter to the RecyclerView, subscribes to
 * PhotoPreviewBottomSheetViewModel state field by field and then sends UiReady with the fragment
 * arguments so the model starts loading. Chip clicks and use case clicks both read the image
 * metadata from the activity-scoped PhotoPreviewActivityViewModel and send it with the chosen use
 * case as a HandleUseCase event.
 */
package com.daltarel.freepik.features.camera.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip
import unnamed.BaseBottomSheetFragment
import unnamed.LoadingItemDelegateAdapter
import unnamed.ToolItem
import unnamed.UseCaseView
import unnamed.UseCasesByCategoryDelegate
import unnamed.UseImageChipsView
import unnamed.ViewFinder
import unnamed.ViewModelFactory
import unnamed.collectMapped
import unnamed.collectWhenStarted

/**
 * The Binding exists only between onCreateView and onDestroyView, so view work has to stay inside
 * that window.
 */
class PhotoPreviewBottomSheet : BaseBottomSheetFragment() {

    lateinit var factory: ViewModelFactory
    /** The views of fragment_photo_preview_bottom_sheet that the sheet reads after binding. */
    internal class Binding(val root: LinearLayout, val recyclerView: RecyclerView)

    /**
     * Set in onCreateView only after both required views are found, and cleared in onDestroyView,
     * so isViewReady turns false once the view is gone.
     */
    private var binding: Binding? = null
    private val viewModel: PhotoPreviewBottomSheetViewModel by viewModels()
    /**
     * Shared with the host activity; it supplies the image metadata at click time.
     */
    private val activityViewModel: PhotoPreviewActivityViewModel by activityViewModels()
    /**
     * Built on first access in onViewCreated and kept for the fragment's lifetime, so the same
     * adapter is reattached if the view is recreated; each delegate renders one kind of list item.
     */
    private val adapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(ToolChipsDelegate(::onToolItemClick))
            .add(UseCasesByCategoryDelegate(::onUseCaseClick))
            .add(LoadingItemDelegateAdapter())
            .build()
    }
    val isViewReady: Boolean
        get() = view != null && activity != null && !isDetached && binding != null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_photo_preview_bottom_sheet, container, false
        )

        // missingId moves forward before each lookup, so the exception names the first absent
        // view: with no recyclerView it reports recyclerView, and with a recyclerView but no
        // titleTv it reports titleTv.
        var missingId = R.id.recyclerView
        val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, rootView) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.titleTv
            // titleTv is checked for presence only and is not kept in the Binding.
            if (ViewFinder.findChildViewById(R.id.titleTv, rootView) as TextView? != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                val linearLayout = rootView as LinearLayout
                binding = Binding(linearLayout, recyclerView)
                return linearLayout
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! holds because onCreateView either set binding or threw.
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        val stateFlow = viewModel.state
        stateFlow.collectWhenStarted(viewLifecycleOwner, { it.data }) { data ->
            adapter.submitList(data)
        }
        stateFlow.collectMapped(
            viewLifecycleOwner,
            { it.error },
            Lifecycle.State.STARTED
        ) { error ->
            if (error != null) {
                // A toast is shown only while error is non-null.
                Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
            }
        }
        stateFlow.collectMapped(
            viewLifecycleOwner,
            { it.pendingUseCase },
            Lifecycle.State.STARTED
        ) { pendingUseCase ->
            if (pendingUseCase != null) {
                // UseCaseView goes in as a Parcelable under this key so that photoChatFragment can
                // read the chosen use case.
                findNavController().navigate(R.id.photoChatFragment, Bundle().apply { putParcelable("freepik:use_case_params", pendingUseCase) })
            }
        }
        stateFlow.collectMapped(
            viewLifecycleOwner,
            { it.showGoPremium },
            Lifecycle.State.STARTED
        ) { showGoPremium ->
            if (showGoPremium) {
                // Opens the paywall only when the flag is true.
                findNavController().navigate(R.id.paywallPhotoUpsell)
            }
        }

        // This is sent once for each view creation, so a recreated view starts another load with
        // the same arguments.
        viewModel.handleAction(PhotoPreviewBottomSheetViewModel.Event.UiReady(arguments))
    }

    /**
     * Sends only the tool's useCaseView on, with the metadata as it is at click time, which may be
     * null.
     */
    private fun onToolItemClick(toolItem: ToolItem) {
        val imageMetadata = activityViewModel.state.value.imageMetadata
        viewModel.handleAction(
            PhotoPreviewBottomSheetViewModel.Event.HandleUseCase(
                toolItem.useCaseView,
                imageMetadata
            )
        )
    }

    /**
     * Follows the same path as a tool chip, so chips and list entries reach the view model as the
     * same event.
     */
    private fun onUseCaseClick(useCaseView: UseCaseView) {
        val imageMetadata = activityViewModel.state.value.imageMetadata
        viewModel.handleAction(
            PhotoPreviewBottomSheetViewModel.Event.HandleUseCase(
                useCaseView,
                imageMetadata
            )
        )
    }
}

/** The tool chips row (UseImageChipsView): one chip per tool, a click hands the tool over. */
private class ToolChipsDelegate(
    private val onClick: (ToolItem) -> Unit,
) : DelegateAdapter<UseImageChipsView, RecyclerView.ViewHolder>(UseImageChipsView::class.java) {
    /**
     * Full-width, wrap-height horizontal row that bindViewHolder fills with chips.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            },
        ) {}

    override fun bindViewHolder(model: UseImageChipsView, holder: RecyclerView.ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val row = holder.itemView as LinearLayout
        // Holders are reused, so without this clear a rebind would append new chips after the ones
        // from the previous model.
        row.removeAllViews()
        model.chips.forEach { tool ->
            row.addView(
                Chip(row.context).apply {
                    text = tool.title
                    setChipIconResource(tool.icon)
                    // Passes the whole ToolItem; onToolItemClick takes its useCaseView.
                    setOnClickListener { onClick(tool) }
                },
            )
        }
    }
}
