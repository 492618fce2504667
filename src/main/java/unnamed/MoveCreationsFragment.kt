package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

/**
 * Sheet that moves one creation to another folder. Arguments: "freepik:creationId" and
 * "freepik:currentFolderReference". The chosen folder is handed back as a FolderView under
 * "freepik:movedToFolder", on the request key "freepik:creationMoved:<creationId>".
 */
class MoveCreationsFragment : BaseBottomSheetDialogFragment() {

    /** Valid between onCreateView and onDestroyView. */
    var binding: FragmentMoveCreationsBinding? = null

    internal val viewModel: FolderMoveViewModel by viewModels()

    private val adapter = CompositeAdapter(
        SparseArray<Any>().apply {
            put(
                0,
                FolderTreeAdapter(
                    { item -> viewModel.onEvent(FolderMoveViewModel.Event.FolderClicked(item.folder)) },
                    { item -> viewModel.onEvent(FolderMoveViewModel.Event.ExpandToggled(item.folder.reference)) },
                    { item -> viewModel.onEvent(FolderMoveViewModel.Event.CreateFolderClicked(item.folder)) },
                ),
            )
        },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMoveCreationsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.foldersRv.layoutManager = LinearLayoutManager(requireContext())
        binding.foldersRv.adapter = adapter
        binding.moveButton.setOnClickListener { viewModel.onEvent(FolderMoveViewModel.Event.MoveClicked) }

        val state = viewModel.uiState
        val owner = viewLifecycleOwner
        val started = Lifecycle.State.STARTED
        FlowObserver.observeAtLeast(state, owner, { it.isLoading }, started) { loading ->
            this.binding?.loadingView?.isVisible = loading
        }
        FlowObserver.observeAtLeast(state, owner, { it.items }, started) { items -> adapter.addDataToList(items) }
        FlowObserver.observeAtLeast(state, owner, { it.showEmpty }, started) { empty ->
            this.binding?.emptyView?.isVisible = empty
        }
        FlowObserver.observeAtLeast(state, owner, { it.canMove }, started) { canMove ->
            this.binding?.moveButton?.isEnabled = canMove
        }
        // While moving, the button shows a progress bar instead of its label.
        FlowObserver.observeAtLeast(state, owner, { it.isMoving }, started) { moving ->
            this.binding?.let {
                it.progressBar.isVisible = moving
                it.moveButton.text = if (moving) "" else getString(R.string.move_action)
            }
        }
        FlowObserver.observeAtLeast(state, owner, { it.infoRes }, started) { res ->
            if (res != null) {
                this.binding?.rootLayout?.showSnackbar(getString(res))
                viewModel.onEvent(FolderMoveViewModel.Event.OnInfoShown)
            }
        }
        FlowObserver.observeAtLeast(state, owner, { it.errorRes }, started) { res ->
            if (res != null) {
                this.binding?.rootLayout?.showSnackbar(getString(res))
                viewModel.onEvent(FolderMoveViewModel.Event.OnErrorShown)
            }
        }
        FlowObserver.observeAtLeast(state, owner, { it.movedToFolder }, started) { folder ->
            if (folder != null) onMoved(folder)
        }
        // A locked move or a locked folder creation opens the paywall.
        FlowObserver.observeAtLeast(state, owner, { it.showPremiumPaywall }, started) { show ->
            if (show) {
                openPaywall("creations_move_locked")
                viewModel.onEvent(FolderMoveViewModel.Event.OnPremiumPaywallShown)
                dismiss()
            }
        }
        FlowObserver.observeAtLeast(state, owner, { it.showCreateFolderPaywall }, started) { show ->
            if (show) {
                openPaywall("projects_create_folder_locked")
                viewModel.onEvent(FolderMoveViewModel.Event.OnCreateFolderPaywallShown)
            }
        }

        val args = arguments
        viewModel.onEvent(
            FolderMoveViewModel.Event.UiReady(
                args?.getLong("freepik:creationId") ?: 0L,
                args?.getString("freepik:currentFolderReference"),
            ),
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Hands the target folder to the page that opened the sheet, then closes. */
    private fun onMoved(folder: CreationItem) {
        val creationId = arguments?.getLong("freepik:creationId") ?: 0L
        val moved = FolderView(
            folder.id, folder.name, folder.reference, folder.userId, folder.parentId, folder.parentReference,
            folder.createdAt, folder.updatedAt, folder.deletedAt, folder.isPublic, folder.totalFiles,
            folder.totalFolders, folder.type, folder.sharedWithMe || folder.shared, false, true,
        )
        parentFragmentManager.setFragmentResult("freepik:creationMoved:$creationId", bundleOf("freepik:movedToFolder" to moved))
        viewModel.onEvent(FolderMoveViewModel.Event.OnCreationMovedHandled)
        dismiss()
    }

    private fun openPaywall(screen: String) {
        val paywall = GoPremiumFragment()
        paywall.arguments = bundleOf("freepik:type" to 3, "freepik:screen" to screen)
        paywall.show(parentFragmentManager, "GoPremiumFragment")
    }
}
