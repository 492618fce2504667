package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CreationDetailViewModel
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject

/**
 * Detail screen for one community creation. It also serves as the report dialog's listener and as
 * the handler for menu item selections.
 */
class CreationDetailFragment : BaseFragment(), ReportDialog.DetailActionListener, SelectionHandler {

    @Inject lateinit var state: DetailState
    @Inject lateinit var eventsController: ApiSession
    @Inject lateinit var resourcesManager: AndroidResources

    private var dialogHandler: Function2<*, *, *>? = null
    // Set by CreationDetailPagerAdapter: closing the page finishes the host activity.
    var onClose: (() -> Unit)? = null
    private var binding: ItemBinding? = null
    private val detailViewModel: CreationImageDetailViewModel by viewModels()
    private val communityViewModel: CreationDetailViewModel by activityViewModels()
    private val adapter =
        CompositeAdapter(
            SparseArray<MetadataDelegateAdapter>().apply {
                // Single delegate under view type 0. Items that are not DetailContainer cast to
                // null rather than throwing.
                put(0, MetadataDelegateAdapter(CreationInfoScreen(this@CreationDetailFragment)) { it as? DetailContainer })
            },
        )

    override fun onEnterDetails() {
    }

    override fun onExitDetails() {
    }

    private fun showMessage(text: String) {
        // The two known keys map to localized strings. Any other text is shown as it is.
        val message = when (text) {
            "action_not_available_nsfw" ->
                getString(R.string.action_not_available_nsfw)
            "action_not_available" ->
                getString(R.string.action_not_available)
            else -> text
        }
        // Must run only while the view exists: binding is null before onCreateView succeeds and
        // after onDestroyView, and !! throws then.
        val itemView = binding!!
        val rootLayout = itemView.rootLayout
        ViewUtils2.showSnackbar(rootLayout, message, itemView.subtitleText)
    }

    /**
     * Posts the chosen report reason's text through eventsController, then confirms to the user
     * with a snackbar.
     */
    override fun onReportResult(choice: ChoiceItem) {
        eventsController.postMessage(resourcesManager.getString(choice.textResId))
        val itemView = binding!!
        ViewUtils2.showSnackbar(
            itemView.rootLayout,
            getString(R.string.report_sent),
        )
    }

    override fun clearSelection() {
        // Dispatches the same Recreate action as the recreate menu item.
        detailViewModel.dispatch(CreationImageDetailViewModel.Action.Recreate)
    }

    override
    /**
     * Returns true only for the four handled ids. False leaves the selection for other handlers.
     */
    fun isSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.recreate_item -> detailViewModel.dispatch(CreationImageDetailViewModel.Action.Recreate)
            // Passes this fragment, which implements ReportDialog.DetailActionListener.
            R.id.report_item -> state.report(this)
            R.id.action_share_social -> detailViewModel.dispatch(CreationImageDetailViewModel.Action.Share)
            R.id.delete_item -> detailViewModel.dispatch(CreationImageDetailViewModel.Action.Delete)
            else -> return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_community_creation_image_detail, container, false)
        // Each lookup returns early with the null from missingView. Then binding is never assigned
        // and the fragment has no view.
        val blurredImageResourceIv = ViewBindingUtils.findChildViewById<ShapeableImageView>(R.id.blurredImageResourceIv, rootView) ?: return rootView.missingView(R.id.blurredImageResourceIv)
        val communityHeaderContainer = ViewBindingUtils.findChildViewById<ConstraintLayout>(R.id.communityHeaderContainer, rootView) ?: return rootView.missingView(R.id.communityHeaderContainer)
        val communityHeaderImage = ViewBindingUtils.findChildViewById<ShapeableImageView>(R.id.communityHeaderImage, rootView) ?: return rootView.missingView(R.id.communityHeaderImage)
        val communityHeaderTitle = ViewBindingUtils.findChildViewById<MaterialTextView>(R.id.communityHeaderTitle, rootView) ?: return rootView.missingView(R.id.communityHeaderTitle)
        val copyIv = ViewBindingUtils.findChildViewById<ImageView>(R.id.copyIv, rootView) ?: return rootView.missingView(R.id.copyIv)
        val errorView = ViewBindingUtils.findChildViewById<ConstraintLayout>(R.id.creationErrorView, rootView) ?: return rootView.missingView(R.id.creationErrorView)
        val detailsScroll = ViewBindingUtils.findChildViewById<NestedScrollView>(R.id.detailsScroll, rootView) ?: return rootView.missingView(R.id.detailsScroll)
        val emptyView = ViewBindingUtils.findChildViewById<TextView>(R.id.emptyView, rootView) ?: return rootView.missingView(R.id.emptyView)
        val errorIv = ViewBindingUtils.findChildViewById<ImageView>(R.id.errorIv, rootView) ?: return rootView.missingView(R.id.errorIv)
        val errorSubTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.errorSubTitle, rootView) ?: return rootView.missingView(R.id.errorSubTitle)
        val errorTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.errorTitle, rootView) ?: return rootView.missingView(R.id.errorTitle)
        val imageResourceIv = ViewBindingUtils.findChildViewById<ShapeableImageView>(R.id.imageResourceIv, rootView) ?: return rootView.missingView(R.id.imageResourceIv)
        val loadingView = ViewBindingUtils.findChildViewById<CircularProgressIndicator>(R.id.loadingView, rootView) ?: return rootView.missingView(R.id.loadingView)
        val metadataRecyclerView = ViewBindingUtils.findChildViewById<RecyclerView>(R.id.metadataRecyclerView, rootView) ?: return rootView.missingView(R.id.metadataRecyclerView)
        val nsfwContainer = ViewBindingUtils.findChildViewById<ConstraintLayout>(R.id.nsfwContainer, rootView) ?: return rootView.missingView(R.id.nsfwContainer)
        val nsfwIv = ViewBindingUtils.findChildViewById<ImageView>(R.id.nsfwIv, rootView) ?: return rootView.missingView(R.id.nsfwIv)
        val nsfwSubTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.nsfwSubTitle, rootView) ?: return rootView.missingView(R.id.nsfwSubTitle)
        val nsfwTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.nsfwTitle, rootView) ?: return rootView.missingView(R.id.nsfwTitle)
        val promptBox = ViewBindingUtils.findChildViewById<ConstraintLayout>(R.id.promptBox, rootView) ?: return rootView.missingView(R.id.promptBox)
        val retryBtn = ViewBindingUtils.findChildViewById<MaterialButton>(R.id.retryBtn, rootView) ?: return rootView.missingView(R.id.retryBtn)
        val titleTv = ViewBindingUtils.findChildViewById<TextView>(R.id.titleTv, rootView) ?: return rootView.missingView(R.id.titleTv)
        // The layout root must be a ConstraintLayout, or this cast throws. Binding is set only
        // after every lookup has succeeded.
        return rootView.also { binding = ItemBinding(it as ConstraintLayout, blurredImageResourceIv, communityHeaderContainer, communityHeaderImage, communityHeaderTitle, copyIv, errorView, emptyView, imageResourceIv, loadingView, metadataRecyclerView, nsfwContainer, promptBox, retryBtn, titleTv) }
    }

    // Reports a view missing from the inflated layout
    private fun View.missingView(id: Int): View? {
        // The returned null becomes onCreateView's result, so no view is created for this
        // fragment.
        BindingFailures.report("Missing required view with ID: ${resources.getResourceName(id)}")
        return null
    }

    override fun onDestroyView() {
        // Pending Glide loads on the three image views are cleared while the views are still
        // reachable, before binding is dropped.
        binding?.let { Glide.with(this).clear(it.imageThird) }
        binding?.let { Glide.with(this).clear(it.imageFirst) }
        binding?.let { Glide.with(this).clear(it.imageSecond) }
        // Cleared before super so nothing reaches the old views through binding after this point.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only INVISIBLE is reset. A contentContainer set to GONE in onViewCreated stays hidden.
        binding?.let {
            if (it.imageFirst.visibility == View.INVISIBLE) {
                it.imageFirst.visibility = View.VISIBLE
            }
        }
        binding?.let {
            if (it.contentContainer.visibility == View.INVISIBLE) {
                it.contentContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.separatorView as RecyclerView).apply {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            adapter = this@CreationDetailFragment.adapter
        }

        // Loading uses observe with no target state. Every other field below is gated on a
        // lifecycle state.
        FlowObserver.observe(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isLoading },
            action = {
                binding?.let { itemView ->
                    itemView.loadingView.isVisible = it
                }
            },
        )

        // Metadata ids feed the adapter whose delegate expects DetailContainer items.
        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.metadataIds },
            targetState = Lifecycle.State.STARTED,
            action = { adapter.submitList(it) },
        )

        // The retry button's visibility and enabled state come from two separate fields; see
        // isRetryEnabled below.
        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isRegenerateVisible },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    itemView.retryBtn.isVisible = it
                }
            },
        )

        // A null message shows nothing.
        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.message },
            targetState = Lifecycle.State.STARTED,
            action = {
                it?.let { showMessage(it) }
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.errorMessage },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    ViewUtils2.showSnackbar(itemView.errorView, it)
                }
            },
        )

        // Gated on CREATED rather than STARTED, so the error view also updates while the fragment
        // is only created.
        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isError },
            targetState = Lifecycle.State.CREATED,
            action = {
                binding?.let { itemView ->
                    itemView.errorView.isVisible = it
                }
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isEmpty },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    itemView.emptyView.isVisible = it
                }
            },
        )

        // The thumbnail goes into imageFirst and the full image into imageThird. Both views are
        // cleared in onDestroyView.
        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.imageFromThumbnail },
            targetState = Lifecycle.State.STARTED,
            action = {
                Glide.with(this)
                    .load(it)
                    .transition(withCrossFade())
                    .into(binding!!.imageFirst)
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.imageFull },
            targetState = Lifecycle.State.STARTED,
            action = {
                Glide.with(this)
                    .load(it)
                    .transition(withCrossFade())
                    .into(binding!!.imageThird)
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isNsfw },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    itemView.nsfwContainer.isVisible = it
                }
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.title },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    itemView.titleTv.text = it
                }
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isPromptVisible },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    itemView.promptBox.isVisible = it
                }
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isCopyVisible },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    itemView.copyIv.isVisible = it
                }
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isDetailsVisible },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    itemView.separatorView.isVisible = it
                }
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isRetryEnabled },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    itemView.retryBtn.isEnabled = it
                }
            },
        )

        FlowObserver.observeWhen(
            flow = detailViewModel.uiState,
            lifecycleOwner = viewLifecycleOwner,
            mapper = { it.isImageVisible },
            targetState = Lifecycle.State.STARTED,
            action = {
                binding?.let { itemView ->
                    itemView.imageThird.isVisible = it
                }
            },
        )

        // A missing argument and null arguments both fall back to -1.
        val extra = arguments?.getLong("freepik:creation_id", -1L) ?: -1L
        // The creation comes from the activity-scoped view model and is then handed to this
        // screen's view model.
        val creation = communityViewModel.loadDetail(extra)
        detailViewModel.dispatch(CreationImageDetailViewModel.Action.Load(creation))
        val detail = detailViewModel.detail
        val title = detail?.title
        val imageUrl = detail?.imageUrl
        // A null or empty title hides the whole content container. imageSecond is shown only when
        // imageUrl is non-empty.
        if (title.isNullOrEmpty()) {
            binding!!.contentContainer.visibility = View.GONE
        } else {
            binding!!.contentContainer.visibility = View.VISIBLE
            if (!imageUrl.isNullOrEmpty()) {
                binding!!.imageSecond.visibility = View.VISIBLE
                ImageViewTarget(binding!!.imageSecond).load(imageUrl.takeIf { it.isNotEmpty() }?.completeUrl)
            } else {
                binding!!.imageSecond.visibility = View.GONE
            }
            (binding!!.imageOverlay as MaterialTextView).visibility = View.VISIBLE
            (binding!!.imageOverlay as MaterialTextView).text = title
            // One handler serves both the image and the title overlay, so tapping either does the
            // same thing.
            val linkClickHandler = LinkClickHandler(this, title)
            binding!!.imageSecond.setOnClickListener(linkClickHandler)
            (binding!!.imageOverlay as MaterialTextView).setOnClickListener(linkClickHandler)
        }
    }

}
