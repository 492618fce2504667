/*
 * Shows the detail screen for one creation and mirrors ImageDetailViewModel state into views, the
 * coordinator, the state object and a RecyclerView of parameter rows. onViewCreated first
 * subscribes to each slice of uiState. It then resolves the creation from the activity-scoped view
 * model by its argument id and sends UiReady. Only after that does it read viewModel.creation to
 * build the community header. Menu keys and dialog callbacks become view model actions, and
 * onDestroyView clears Glide requests before dropping the binding.
 */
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
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivityViewModel
import com.daltarel.freepik.features.tti.presentation.ui.CreationTtiHost

class CreationDetailFragment2 : BaseFragment(), CreationTtiHost.Listener,
    TooltipStateListener {

    /**
     * These lateinit fields are assigned from outside and must all be set before onViewCreated or
     * any callback runs, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var resourcesManager: ResourceProvider
    lateinit var state: ScreenState3
    lateinit var eventsController: EventsController
    lateinit var coordinator: MultiActionHandler
    /**
     * Scoped to this fragment, while creationDetailViewModel below is scoped to the host activity
     * and is shared by every fragment of that activity.
     */
    private val viewModel by viewModels<ImageDetailViewModel>()

    private val creationDetailViewModel by activityViewModels<CommunityCreationDetailActivityViewModel>()

    // Single view type (0): creation parameter rows
    private val adapter = CompositeAdapter(
        SparseArray().apply {
            // The delegate gets showMessage for messages raised by a row, and a lambda that maps a
            // parameter to its value.
            put(
                0,
                CreationParameterDelegate(
                    { message: String -> showMessage(message) },
                    { parameter: CreationParameter -> parameter.value }
                )
            )
        }
    )

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: CommunityCreationImageDetailBinding? = null

    override fun onTooltipShown() {}

    override fun onTooltipHidden() {}

    /**
     * Maps two known keys to localized strings and shows any other text as-is, so
     * "action_not_available" becomes R.string.action_not_available, anchored above titleTv.
     */
    private fun showMessage(msg: String) {
        showSnackbar(
            binding.root, when (msg) {
                "action_not_available_nsfw" -> getString(R.string.action_not_available_nsfw)
                "action_not_available" -> getString(R.string.action_not_available)
                else -> msg
            },
            anchorView = binding.titleTv
        )
    }

    /**
     * The snackbar shows the report-sent text only for the report action.
     */
    override fun onActionResult(action: PendingAction) {
        // Every action first posts its own message, resolved through resourcesManager from
        // action.messageRes(), before the REPORT check.
        eventsController.postMessage(
            resourcesManager.getString(action.messageRes())
        )
        if (action == PendingAction.REPORT) {
            showSnackbar(binding.root, getString(R.string.report_sent))
        }
    }

    /**
     * Sends the same RecreateCreation action as the recreate menu item.
     */
    override fun dismiss() {
        viewModel.onAction(ImageDetailViewModel.Action.RecreateCreation)
    }

    /**
     * Returns true only for the four handled ids, so any other id falls through to the caller with
     * false.
     */
    override fun handleKey(itemId: Int): Boolean {
        when (itemId) {
            R.id.recreate_item -> {
                viewModel.onAction(ImageDetailViewModel.Action.RecreateCreation)
                return true
            }

            R.id.report_item -> {
                state.showReportDialog(this)
                return true
            }

            R.id.action_share_social -> {
                viewModel.onAction(ImageDetailViewModel.Action.ShareEventRequested)
                return true
            }

            R.id.delete_item -> {
                viewModel.onAction(ImageDetailViewModel.Action.TryDeleteCreation)
                return true
            }
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = CommunityCreationImageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Each apply returns the same binding, so all three clears run when a binding exists and
        // none run after it is null; clearing first stops pending loads from targeting views of a
        // destroyed layout.
        _binding?.apply {
            imageResourceIv.let { Glide.with(this@CreationDetailFragment2).clear(it) }
        }?.apply {
            blurredImageResourceIv.let { Glide.with(this@CreationDetailFragment2).clear(it) }
        }?.apply {
            communityHeaderImage.let { Glide.with(this@CreationDetailFragment2).clear(it) }
        }
        _binding = null
        super.onDestroyView()
    }

    /**
     * Only INVISIBLE is turned back to VISIBLE, so a header container hidden with isVisible =
     * false (GONE) stays hidden.
     */
    override fun onResume() {
        super.onResume()
        _binding?.blurredImageResourceIv?.let {
            if (it.visibility == View.INVISIBLE) {
                it.visibility = View.VISIBLE
            }
        }
        _binding?.communityHeaderContainer?.let {
            if (it.visibility == View.INVISIBLE) {
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the collectors below, so the first command already has a
        // target.
        binding.metadataRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.metadataRecyclerView.adapter = adapter

        val uiState = viewModel.uiState

        // The identity selector hands over the whole state, so buttons and screen are updated
        // together on each change.
        uiState.observeSelected(viewLifecycleOwner, { it }) {
            coordinator.updateButtons(it.buttonState, it.pendingAction)
            coordinator.updateScreen(it.screenState, it.zoomEnabled)
        }
        uiState.collectSelected(viewLifecycleOwner, { it.viewState }, Lifecycle.State.STARTED) {
            state.showInitialCreationInfo(it)
        }
        uiState.collectSelected(viewLifecycleOwner, { it.loadingFlow }, Lifecycle.State.STARTED) {
            coordinator.updateLoading(it)
        }
        uiState.collectSelected(viewLifecycleOwner, { it.snackbarTrigger }, Lifecycle.State.STARTED) {
            showMessage(it)
        }
        uiState.collectSelected(viewLifecycleOwner, { it.showRecreateDialog }, Lifecycle.State.STARTED) {
            coordinator.setRecreateDialogVisible(it)
        }
        // Unlike the STARTED collectors, this one runs from CREATED, so adapter commands are still
        // applied while the view is stopped.
        uiState.collectSelected(viewLifecycleOwner, { it.command }, Lifecycle.State.CREATED) {
            adapter.execute(it)
        }
        uiState.collectSelected(viewLifecycleOwner, { it.additionalImageInfo }, Lifecycle.State.STARTED) {
            // The single info item replaces the list and is followed by a full refresh.
            adapter.execute(Command.UpdateItems(listOf(it)))
            adapter.execute(Command.NotifyDataSetChanged)
        }
        uiState.collectSelected(viewLifecycleOwner, { it.mediaSaveEvent }, Lifecycle.State.STARTED) {
            coordinator.onMediaSaved(it)
        }
        // The emitted value is ignored; each emission posts the REPORT message and shows the
        // report snackbar.
        uiState.collectSelected(viewLifecycleOwner, { it.requestReportSentMessage }, Lifecycle.State.STARTED) {
            onActionResult(PendingAction.REPORT)
        }
        uiState.collectSelected(viewLifecycleOwner, { it.imageLoadSuccess }, Lifecycle.State.STARTED) {
            // A failed image load hides the speed dial.
            coordinator.updateSpeedDialVisibility(it)
        }
        // These collectors map boolean slices straight onto visibility, and false gives GONE
        // through isVisible.
        uiState.collectSelected(viewLifecycleOwner, { it.isNsfw }, Lifecycle.State.STARTED) {
            binding.nsfwContainer.isVisible = it
        }
        uiState.collectSelected(viewLifecycleOwner, { it.showError }, Lifecycle.State.STARTED) {
            binding.creationErrorView.isVisible = it
        }
        uiState.collectSelected(viewLifecycleOwner, { it.showEmpty }, Lifecycle.State.STARTED) {
            binding.emptyView.isVisible = it
        }
        uiState.collectSelected(viewLifecycleOwner, { it.prompt }, Lifecycle.State.STARTED) {
            binding.titleTv.text = it
        }
        uiState.collectSelected(viewLifecycleOwner, { it.showPrompt }, Lifecycle.State.STARTED) {
            binding.promptBox.isVisible = it
        }
        uiState.collectSelected(viewLifecycleOwner, { it.isCopyEnabled }, Lifecycle.State.STARTED) {
            binding.copyIv.isVisible = it
        }

        // Look up the creation shared by the host activity
        val creationId = arguments?.getLong("freepik:creation_id", -1L) ?: -1L
        // A missing argument gives -1, which is passed to findCreation unchanged.
        val creation = creationDetailViewModel.findCreation(creationId)
        // UiReady is sent only after every collector is registered.
        viewModel.onAction(ImageDetailViewModel.Action.UiReady(creation))

        // Community header image and username
        val savedCreation = viewModel.creation
        val communityUsername = savedCreation?.creatorUsername
        val communityAvatar = savedCreation?.creatorAvatar
        // A non-empty username with an empty avatar shows the container and title but hides the
        // image, while an empty or null username hides the whole container.
        if (!communityUsername.isNullOrEmpty()) {
            binding.communityHeaderContainer.isVisible = true
            if (!communityAvatar.isNullOrEmpty()) {
                binding.communityHeaderImage.isVisible = true
                GlideImageLoader(binding.communityHeaderImage)
                    .load(normalizeImageUrl(communityAvatar))
            } else {
                binding.communityHeaderImage.isVisible = false
            }

            binding.communityHeaderTitle.isVisible = true
            binding.communityHeaderTitle.text = communityUsername
            // One listener is shared by image and title and captures the username as it was at
            // setup.
            val goToGeneratorProfile = View.OnClickListener {
                viewModel.onAction(ImageDetailViewModel.Action.OpenCreatorProfile(communityUsername))
            }
            binding.communityHeaderImage.setOnClickListener(goToGeneratorProfile)
            binding.communityHeaderTitle.setOnClickListener(goToGeneratorProfile)
        } else {
            binding.communityHeaderContainer.isVisible = false
        }
    }
}
