package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity
import kotlinx.coroutines.launch

/**
 * Shows a horizontal row of folders above a two-column grid of creations, driven by
 * FolderViewModel state (the folder comes in the "arg_folder" argument).
 */
class FolderContentFragment : Hilt_FolderContentFragment() {

	@get:JvmName("viewModelProperty")
	val viewModel: FolderViewModel by viewModels()

	/**
	 * Set in onCreateView and cleared in onDestroyView; onViewCreated relies on it being non-null
	 * in between.
	 */
	var binding2: FragmentFolderContentBinding? = null

	/**
	 * Registered as property initializers because AndroidX requires result launchers to be
	 * registered before the fragment is created. A result with freepik:needs_update reloads the
	 * folder.
	 */
	val folderActionLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onScreenResult(it.resultCode, it.data) }

	val secondActionLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onScreenResult(it.resultCode, it.data) }

	/**
	 * Adapters belong to the fragment instance and outlive each view; key 0 is the only folder
	 * view type.
	 */
	val folderAdapter: CompositeAdapter = CompositeAdapter(SparseArray<DelegateAdapter<*, *>>().apply {
		put(0, FolderDelegate { folder -> openFolder(folder) })
	})

	/**
	 * View type keys: 0 creation, 1 loading row.
	 */
	val contentAdapter: CompositeAdapter = CompositeAdapter(SparseArray<DelegateAdapter<*, *>>().apply {
		put(0, CreationResourceAdapter(
			clickListener = { _, item -> viewModel.handleEvent(FolderViewModel.FolderEvent.CreationLongClick(item)) },
			onItemClick = { item -> onCreationClicked(item) },
			// A failed tile's delete button (FolderContentStateConsumer's default case) sends it to the trash.
			onErrorClick = { item -> viewModel.handleEvent(FolderViewModel.FolderEvent.DeleteCreation(item)) },
			onRetryClick = { item -> viewModel.handleEvent(FolderViewModel.FolderEvent.OnRetryCreation(item)) },
		))
		put(1, LoadingItemDelegateAdapter())
	})

	/** The pending search, run 500 ms after the last keystroke. */
	var clearSearchRunnable: Runnable? = null

	/** While several creations are selected, back leaves the selection instead of the screen. */
	val backPressedCallback = object : OnBackPressedCallback(false) {
		override fun handleOnBackPressed() {
			viewModel.handleEvent(FolderViewModel.FolderEvent.CancelMultiSelection)
		}
	}

	/**
	 * Runnables posted here are removed in onDestroyView so none outlives the view.
	 */
	val mainHandler = Handler(Looper.getMainLooper())

	fun getViewModel(): FolderViewModel = viewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = FragmentFolderContentBinding.inflate(inflater, container, false)
		binding2 = binding
		return binding.root
	}

	fun clearSearchFocus() {
		// Does nothing when the fragment is no longer attached.
		if (!isAdded) return
		binding2?.searchEditText?.clearFocus()
	}

	override fun onDestroyView() {
		val runnable = clearSearchRunnable
		if (runnable != null) {
			// Pending search runnables must not run against a destroyed view.
			mainHandler.removeCallbacks(runnable)
		}
		clearSearchRunnable = null
		this.binding2 = null
		super.onDestroyView()
	}

	/** A finished folder or creation screen that changed something asks for a reload. */
	private fun onScreenResult(resultCode: Int, data: Intent?) {
		if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("freepik:needs_update", false) == true) {
			viewModel.handleEvent(FolderViewModel.FolderEvent.RestartData)
		}
	}

	/** Opens a sub-folder in its own folder screen. */
	private fun openFolder(folder: FolderView) {
		val intent = Intent(requireContext(), FolderContentActivity::class.java).putExtra("freepik:folder", folder)
		folderActionLauncher.launch(intent)
	}

	/** In multi-selection a tap toggles the creation; otherwise it opens the creation's detail. */
	private fun onCreationClicked(item: CreationView) {
		if (viewModel.stateHolder.value.isMultiSelectionMode) {
			viewModel.handleEvent(FolderViewModel.FolderEvent.CreationClickInMultiSelection(item))
		} else {
			secondActionLauncher.launch(
				CreationDetailActivity.createIntent(requireContext(), item.toDomainModel(), isSubFolder = true)
			)
		}
	}

	/** Asks for the new folder's name and creates it inside the current folder. */
	private fun showCreateFolderSheet() {
		val parent = viewModel.selectedFolder ?: return
		CreateProjectBottomSheet().apply {
			arguments = bundleOf(
				"freepik:isEditMode" to false,
				"freepik:parentReference" to parent.reference,
				"freepik:isFolder" to true,
			)
			onCreate = { name ->
				this@FolderContentFragment.lifecycleScope.launch {
					val created = viewModel.creationsRepository.createFolder(
						CreateFolderRequestScheme(name = name, parent_reference = parent.reference)
					)
					if (created != null) viewModel.handleEvent(FolderViewModel.FolderEvent.OnFolderCreated)
				}
			}
		}.show(parentFragmentManager, "CreateProjectBottomSheetFragment")
	}

	/** Asks for a new name for the current folder and renames it. */
	private fun showRenameFolderSheet() {
		val folder = viewModel.selectedFolder ?: return
		CreateProjectBottomSheet().apply {
			arguments = bundleOf(
				"freepik:isEditMode" to true,
				"freepik:projectReference" to folder.reference,
				"freepik:projectName" to folder.name,
				"freepik:isFolder" to true,
			)
			onCreate = { name ->
				this@FolderContentFragment.lifecycleScope.launch {
					val updated = viewModel.creationsRepository.updateFolder(folder.reference, UpdateFolderRequestScheme(name))
					if (updated != null) viewModel.handleEvent(FolderViewModel.FolderEvent.FolderRenamed(folder.copy(name = name)))
				}
			}
		}.show(parentFragmentManager, "CreateProjectBottomSheetFragment")
	}

	/** The folder's options: rename, share with people, delete (then this screen closes and asks for a reload). */
	private fun showOptionsSheet() {
		val folder = viewModel.selectedFolder ?: return
		ProjectOptionsBottomSheetFragment().apply {
			arguments = bundleOf("freepik:folder" to folder, "freepik:isSharedWithMe" to false)
			onRenameClick = { showRenameFolderSheet() }
			onShareClick = {
				ShareProjectBottomSheet().apply { arguments = bundleOf("freepik:folder" to folder) }
					.show(this@FolderContentFragment.parentFragmentManager, "ShareProjectBottomSheet")
			}
			onDeleteClick = {
				DeleteConfirmationDialogFragment().apply {
					arguments = bundleOf(
						"freepik:folder" to folder,
						"freepik:isFolder" to true,
						"freepik:hasContent" to (folder.totalFiles > 0 || folder.totalFolders > 0),
					)
					onDeleteConfirmed = { onFolderDeleted() }
				}.show(this@FolderContentFragment.parentFragmentManager, "DeleteProjectDialogFragment")
			}
		}.show(parentFragmentManager, "ProjectOptionsBottomSheetFragment")
	}

	/** Tells the screen that opened this folder to reload, and closes. */
	private fun onFolderDeleted() {
		binding2?.root?.showSnackbar(getString(com.daltarel.freepik.R.string.folder_deleted_success))
		val activity = activity ?: return
		activity.setResult(Activity.RESULT_OK, Intent().putExtra("freepik:needs_update", true))
		activity.finish()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val folderBinding = binding2!!
		val recyclerView: RecyclerView = folderBinding.foldersRecyclerView
		// Folders scroll horizontally, not reversed.
		recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
		recyclerView.setAdapter(folderAdapter)
		recyclerView.setAnimation(null)
		val layoutManager = GridLayoutManager(requireContext(), 2)
		// Two columns; the loading row spans both.
		layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int =
				if (contentAdapter.currentList.getOrNull(position) is EmptyDelegateItem) 2 else 1
		}

		val recyclerViewView: RecyclerView = folderBinding.creationsRecyclerView
		recyclerViewView.setLayoutManager(layoutManager)
		recyclerViewView.setAdapter(contentAdapter)
		recyclerViewView.setAnimation(null)
		// Reaching the end of the grid asks for the next page.
		recyclerViewView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
				if (dy > 0 && !rv.canScrollVertically(1) && !viewModel.stateHolder.value.skeleton) {
					viewModel.handleEvent(FolderViewModel.FolderEvent.LoadMorePageRequest)
				}
			}
		})

		// The search runs 500 ms after the last change; the clear button shows while there is text.
		val editText = folderBinding.searchEditText
		editText.doAfterTextChanged { text ->
			folderBinding.clearButton.isVisible = !text.isNullOrEmpty()
			clearSearchRunnable?.let { mainHandler.removeCallbacks(it) }
			clearSearchRunnable = EventDispatchRunnable(this, text?.toString().orEmpty())
				.also { mainHandler.postDelayed(it, 500) }
		}
		folderBinding.clearButton.setOnClickListener { editText.setText("") }
		editText.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				clearSearchFocus()
				true
			} else false
		}

		// Selection buttons start transparent and INVISIBLE, so they keep their layout space
		// while hidden.
		val selectionButtons: View = folderBinding.multipleSelectionButtonsContainer
		selectionButtons.alpha = 0.0f
		selectionButtons.visibility = View.INVISIBLE
		folderBinding.deleteBtn.setOnClickListener {
			viewModel.handleEvent(FolderViewModel.FolderEvent.DeleteSelectedCreations)
		}
		folderBinding.cancelBtn.setOnClickListener {
			viewModel.handleEvent(FolderViewModel.FolderEvent.CancelMultiSelection)
		}
		folderBinding.addFolderBtn.setOnClickListener { showCreateFolderSheet() }
		folderBinding.folderOptionsBtn.setOnClickListener { showOptionsSheet() }
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

		val uiState = viewModel.stateHolder
		// This observer takes no lifecycle state; the ones below collect only while at least
		// STARTED.
		FlowObserver.collect(uiState, viewLifecycleOwner, { it.skeleton }) { skeleton ->
			binding2?.let {
				it.shimmerLayoutContainer.shimmerView.isVisible = skeleton
				it.creationsRecyclerView.isVisible = !skeleton
			}
		}
		FlowObserver.observeInState(uiState, viewLifecycleOwner, { it.folderName }, Lifecycle.State.STARTED) { name ->
			binding2?.titleTv?.text = name
		}
		FlowObserver.observeInState(uiState, viewLifecycleOwner, { it.foldersList }, Lifecycle.State.STARTED) { folders ->
			folderAdapter.submitList(folders)
			binding2?.foldersRecyclerView?.isVisible = folders.isNotEmpty()
		}
		FlowObserver.observeInState(uiState, viewLifecycleOwner, { it.creationsList }, Lifecycle.State.STARTED) { creations ->
			contentAdapter.submitList(creations)
		}
		FlowObserver.observeInState(uiState, viewLifecycleOwner, { it.scrollFoldersToTop }, Lifecycle.State.STARTED) { scroll ->
			if (scroll) binding2?.foldersRecyclerView?.scrollToPosition(0)
		}
		// The selection buttons fade in with multi-selection and back then cancels it.
		FlowObserver.observeInState(uiState, viewLifecycleOwner, { it.isMultiSelectionMode }, Lifecycle.State.STARTED) { selecting ->
			backPressedCallback.isEnabled = selecting
			val buttons = binding2?.multipleSelectionButtonsContainer ?: return@observeInState
			if (selecting) {
				buttons.visibility = View.VISIBLE
				buttons.animate().alpha(1.0f).setDuration(300L).start()
			} else {
				buttons.animate().alpha(0.0f).setDuration(300L)
					.withEndAction { binding2?.multipleSelectionButtonsContainer?.visibility = View.INVISIBLE }.start()
			}
		}
		FlowObserver.observeInState(uiState, viewLifecycleOwner, { it.selectedCreationsCount }, Lifecycle.State.STARTED) { count ->
			binding2?.deleteBtn?.isEnabled = count > 0
		}
		// An error is shown once; closing the snackbar clears it.
		FlowObserver.observeInState(uiState, viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
			val root = binding2?.root ?: return@observeInState
			if (error != null) {
				root.showSnackbar(getString(com.daltarel.freepik.R.string.error_generic_message))
				viewModel.handleEvent(FolderViewModel.FolderEvent.SnackBarClosed)
			}
		}
		// Arguments, possibly null, are passed to the view model only after every observer is
		// attached.
		viewModel.handleEvent(FolderViewModel.FolderEvent.UiReady(arguments))
	}
}
