package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivityViewModel
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment
import javax.inject.Inject

/**
 * Detail screen for one community image creation (the video sibling is CreationDetailVideoFragment;
 * both run on CreationDetailViewModel). It also serves as the report dialog's listener and as the
 * handler for menu item selections.
 */
class CreationDetailFragment : BaseFragment(), ReportDialogFragment.OnReportOptionSelectedListener, SelectionHandler {

    @Inject lateinit var state: AppNavigator
    @Inject lateinit var eventsController: AnalyticsTracker
    @Inject lateinit var resourcesManager: AndroidResources

    private var dialogHandler: Function2<*, *, *>? = null
    // Set by CreationDetailPagerAdapter: closing the page finishes the host activity.
    var onClose: (() -> Unit)? = null
    private var binding: FragmentCommunityCreationImageDetailBinding? = null
    private val detailViewModel: CreationDetailViewModel by viewModels()
    private val communityViewModel: CommunityCreationDetailActivityViewModel by activityViewModels()
    private val adapter =
        CompositeAdapter(
            SparseArray<MetadataDelegateAdapter>().apply {
                // Single delegate under view type 0: the metadata badges. Tapping the references
                // badge lists the creation's image references.
                put(0, MetadataDelegateAdapter { badge ->
                    if (!badge.references.isNullOrEmpty()) {
                        detailViewModel.onAction(CreationDetailViewModel.Action.OnImageReferencesClicked)
                    }
                })
            },
        )

    private fun showMessage(text: String) {
        // The two known keys map to localized strings. Any other text is shown as it is.
        val message = when (text) {
            "action_not_available_nsfw" ->
                getString(R.string.action_not_available_nsfw)
            "action_not_available" ->
                getString(R.string.action_not_available)
            else -> text
        }
        // Must run only while the view exists: binding is null before onCreateView and after
        // onDestroyView, and !! throws then.
        val itemView = binding!!
        itemView.root.showSnackbar(message, anchorView = itemView.titleTv)
    }

    /**
     * Records the chosen report reason's text, then confirms to the user with a snackbar.
     */
    override fun onReportSent(option: ReportOption) {
        eventsController.trackEvent(
            Bundle().apply { putString("message", resourcesManager.resources.getString(option.titleRes())) },
            "report_sent"
        )
        val itemView = binding ?: return
        itemView.root.showSnackbar(getString(R.string.report_sent))
    }

    override fun clearSelection() {
        // Dispatches the same Recreate action as the recreate menu item.
        detailViewModel.onAction(CreationDetailViewModel.Action.RecreateCreation)
    }

    override
    /**
     * Returns true only for the four handled ids. False leaves the selection for other handlers.
     */
    fun isSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.recreate_item -> detailViewModel.onAction(CreationDetailViewModel.Action.RecreateCreation)
            // This fragment receives the chosen reason.
            R.id.report_item -> ReportDialogFragment(this).show(parentFragmentManager, "ReportDialog")
            R.id.action_share_social -> detailViewModel.onAction(CreationDetailViewModel.Action.ShareEventRequested)
            R.id.delete_item -> detailViewModel.onAction(CreationDetailViewModel.Action.TryDeleteCreation)
            else -> return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val binding = FragmentCommunityCreationImageDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Pending Glide loads on the image views are cleared while the views are still
        // reachable, before binding is dropped.
        binding?.let { Glide.with(this).clear(it.imageResourceIv) }
        binding?.let { Glide.with(this).clear(it.blurredImageResourceIv) }
        binding?.let { Glide.with(this).clear(it.communityHeaderImage) }
        // Cleared before super so nothing reaches the old views through binding after this point.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only INVISIBLE is reset. A header set to GONE in onViewCreated stays hidden.
        binding?.let {
            if (it.blurredImageResourceIv.visibility == View.INVISIBLE) {
                it.blurredImageResourceIv.visibility = View.VISIBLE
            }
        }
        binding?.let {
            if (it.communityHeaderContainer.visibility == View.INVISIBLE) {
                it.communityHeaderContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.metadataRecyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            adapter = this@CreationDetailFragment.adapter
        }

        val uiState = detailViewModel.state
        // Loading uses observe with no target state. Every other field below is gated on a
        // lifecycle state.
        FlowObserver.collect(uiState, viewLifecycleOwner, { it.isLoading }) {
            binding?.let { itemView ->
                itemView.loadingView.isVisible = it
            }
        }

        // The metadata rows feed the adapter, whose delegate shows TagsGroupView items.
        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { it.metadata }, Lifecycle.State.STARTED) {
            adapter.submitList(it.orEmpty())
        }

        // The retry button shows, and is enabled, for a failed creation.
        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { it.hasError }, Lifecycle.State.STARTED) {
            binding?.let { itemView ->
                itemView.retryBtn.isVisible = it
                itemView.retryBtn.isEnabled = it
            }
        }

        // A null message shows nothing.
        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) {
            it?.let { showMessage(it) }
        }

        // Gated on CREATED rather than STARTED, so the error view also updates while the fragment
        // is only created.
        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { it.hasError && !it.isNsfw }, Lifecycle.State.CREATED) {
            binding?.let { itemView ->
                itemView.creationErrorView.isVisible = it
            }
        }

        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { it.emptyView }, Lifecycle.State.STARTED) {
            binding?.let { itemView ->
                itemView.emptyView.isVisible = it
            }
        }

        // The preview goes into the blurred background and the full image into imageResourceIv.
        // Both views are cleared in onDestroyView.
        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { it.preview }, Lifecycle.State.STARTED) {
            Glide.with(this)
                .load(it)
                .transition(withCrossFade())
                .into(binding!!.blurredImageResourceIv)
        }

        // The creation's file url (null while unavailable); the full image is hidden without one.
        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { it.videoUrl }, Lifecycle.State.STARTED) {
            binding!!.imageResourceIv.isVisible = it != null
            Glide.with(this)
                .load(it)
                .transition(withCrossFade())
                .into(binding!!.imageResourceIv)
        }

        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { it.isNsfw }, Lifecycle.State.STARTED) {
            binding?.let { itemView ->
                itemView.nsfwContainer.isVisible = it
            }
        }

        // The prompt is the page's title; the prompt box and its copy button show only with one.
        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { it.prompt }, Lifecycle.State.STARTED) {
            binding?.let { itemView ->
                itemView.titleTv.text = it
                itemView.promptBox.isVisible = !it.isNullOrEmpty()
                itemView.copyIv.isVisible = !it.isNullOrEmpty()
            }
        }

        FlowObserver.observeWhen(uiState, viewLifecycleOwner, { !it.metadata.isNullOrEmpty() }, Lifecycle.State.STARTED) {
            binding?.let { itemView ->
                itemView.metadataRecyclerView.isVisible = it
            }
        }

        binding!!.retryBtn.setOnClickListener {
            detailViewModel.onAction(CreationDetailViewModel.Action.RecreateCreation)
        }

        // A missing argument and null arguments both fall back to -1.
        val extra = arguments?.getLong("freepik:creation_id", -1L) ?: -1L
        // The creation comes from the activity-scoped view model and is then handed to this
        // screen's view model.
        val creation = communityViewModel.findCreation(extra)
        detailViewModel.onAction(CreationDetailViewModel.Action.OnUiReady(creation))
        val title = creation?.ownerName
        val imageUrl = creation?.ownerAvatar
        // A null or empty author name hides the whole header. The avatar is shown only when its
        // url is non-empty.
        if (title.isNullOrEmpty()) {
            binding!!.communityHeaderContainer.visibility = View.GONE
        } else {
            binding!!.communityHeaderContainer.visibility = View.VISIBLE
            if (!imageUrl.isNullOrEmpty()) {
                binding!!.communityHeaderImage.visibility = View.VISIBLE
                ImageRequestBuilder(binding!!.communityHeaderImage).loadImage(normalizeImageUrl(imageUrl))
            } else {
                binding!!.communityHeaderImage.visibility = View.GONE
            }
            binding!!.communityHeaderTitle.visibility = View.VISIBLE
            binding!!.communityHeaderTitle.text = title
            // One handler serves both the avatar and the name, so tapping either opens the
            // author's profile.
            val linkClickHandler = View.OnClickListener {
                state.openPhotoAuthorProfile(context, creation.ownerId ?: 0, title, imageUrl.orEmpty())
            }
            binding!!.communityHeaderImage.setOnClickListener(linkClickHandler)
            binding!!.communityHeaderTitle.setOnClickListener(linkClickHandler)
        }
    }

}
