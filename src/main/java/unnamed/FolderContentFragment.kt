package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeDelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Shows a horizontal row of folders above a two-column grid of creations, driven by
 * FolderContentViewModel2 state.
 */
class FolderContentFragment : HiltFragment8() {

	// View model scoped to this fragment, falling back to the fragment's own factory and extras.
	val viewModelLazy: ViewModelLazy<FolderContentViewModel2> = run {
		val ownerProducer: () -> ViewModelStoreOwner = { this }
		// No synchronization; the owner is resolved once, on first access to the view model.
		val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
		ViewModelLazy(
			FolderContentViewModel2::class,
			{ owner.value.viewModelStore },
			{
				(owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
					?: defaultViewModelProviderFactory
			},
			{
				(owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
					?: CreationExtras.Empty
			}
		)
	}

	var binding: FolderViewBinding? = null
	/**
	 * Set in onCreateView and cleared in onDestroyView; onViewCreated relies on it being non-null
	 * in between.
	 */
	var binding2: FragmentFolderContentBinding? = null

	/**
	 * Registered as a property initializer because AndroidX requires result launchers to be
	 * registered before the fragment is created.
	 */
	val folderActionLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallbacks(this, 27.toByte()))

	val secondActionLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherCallbacks(this, 3.toByte()))

	/**
	 * Adapters belong to the fragment instance and outlive each view; key 0 is the only folder
	 * view type.
	 */
	val folderAdapter: CompositeDelegateAdapter = CompositeDelegateAdapter(SparseArray<DelegateAdapter<*, *>>().apply {
		put(0, FolderDelegate(FolderContentCallbacks(this@FolderContentFragment, 0.toByte())))
	})

	/**
	 * View type keys: 0 creation, 1 loading row, 2 empty row.
	 */
	val contentAdapter: CompositeDelegateAdapter = CompositeDelegateAdapter(SparseArray<DelegateAdapter<*, *>>().apply {
		put(0, CreationDelegate(
			onOpenCreation = CreationCallbacks(this@FolderContentFragment, 11.toByte()),
			onSelectionToggled = FolderContentCallbacks(this@FolderContentFragment, 2.toByte()),
			onEmptyStateChanged = FolderContentActions(this@FolderContentFragment, 4.toByte()),
			onVideoPlayPauseToggled = FolderContentHandlers(this@FolderContentFragment, 2.toByte())
		))
		put(1, LoadingItemDelegate())
		put(2, EmptyItemDelegate())
	})

	var textWatcher: RenameTextWatcher? = null
	var clearSearchRunnable: SearchRunnable? = null

	val backPressedCallback = object : BackNavigationCallback() {
		override fun handleBack() {
			// The player reference is dropped before the view model sees the back event.
			contentAdapter.mixedMediaPlayer = null
			getViewModel().onEvent(FolderContentViewModel2.Event.BackPressed)
		}
	}

	/**
	 * Runnables posted here are removed in onDestroyView so none outlives the view.
	 */
	val mainHandler = Handler(Looper.getMainLooper())

	fun getViewModel(): FolderContentViewModel2 {
		return viewModelLazy.value
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view: View = inflater.inflate(R.layout.fragment_folder_content, container, false)
		// Holds the id being looked up so that a missing view can be reported by name.
		var id = R.id.addFolderBtn
		// Each lookup leaves run on null, so id still names the missing view; only a complete set
		// returns the root.
		run {
			val imageView1 = ViewLookup.findChild(id, view) as ImageView? ?: return@run
			id = R.id.cancelBtn
			val materialButton1 = ViewLookup.findChild(id, view) as MaterialButton? ?: return@run
			id = R.id.clearButton
			val imageView2 = ViewLookup.findChild(id, view) as ImageView? ?: return@run
			id = R.id.creationsRecyclerView
			val recyclerView1 = ViewLookup.findChild(id, view) as RecyclerView? ?: return@run
			id = R.id.deleteBtn
			val materialButton2 = ViewLookup.findChild(id, view) as MaterialButton? ?: return@run
			id = R.id.folderActionsContainer
			val linearLayout1 = ViewLookup.findChild(id, view) as LinearLayout? ?: return@run
			id = R.id.folderOptionsBtn
			val imageView3 = ViewLookup.findChild(id, view) as ImageView? ?: return@run
			id = R.id.foldersRecyclerView
			val recyclerView2 = ViewLookup.findChild(id, view) as RecyclerView? ?: return@run
			id = R.id.multipleSelectionButtonsContainer
			val linearLayout2 = ViewLookup.findChild(id, view) as LinearLayout? ?: return@run
			id = R.id.rootLayout
			val constraintLayout = ViewLookup.findChild(id, view) as ConstraintLayout? ?: return@run
			id = R.id.searchContainer
			val materialCardView = ViewLookup.findChild(id, view) as MaterialCardView? ?: return@run
			id = R.id.searchEditText
			val editText = ViewLookup.findChild(id, view) as EditText? ?: return@run
			id = R.id.searchIcon
			val imageView4 = ViewLookup.findChild(id, view) as ImageView? ?: return@run
			id = R.id.shimmerLayoutContainer
			val shimmerView: View = ViewLookup.findChild(id, view) ?: return@run
			// Not a safe cast: a view with this id of another type throws ClassCastException
			// instead of reaching the message below.
			val shimmerFrameLayout = shimmerView as ShimmerFrameLayout
			val shimmerBinding = ShimmerBinding(shimmerFrameLayout, shimmerFrameLayout)
			id = R.id.titleTv
			val textView1 = ViewLookup.findChild(id, view) as TextView? ?: return@run
			// The layout root must be a CoordinatorLayout.
			val root = view as CoordinatorLayout
			this@FolderContentFragment.binding2 = FragmentFolderContentBinding(
				root, imageView1, materialButton1, imageView2, recyclerView1, materialButton2,
				linearLayout1, imageView3, recyclerView2, linearLayout2, editText, shimmerBinding, textView1
			)
			return root
		}
		// Reached only when one of the lookups above returned null.
		CommonHelpers.fail("Missing required view with ID: " + view.resources.getResourceName(id))
		return null
	}

	fun clearSearchFocus() {
		// Does nothing when the fragment is no longer attached.
		if (!isAdded) return
		binding2?.searchEditText?.clearFocus()
	}

	override fun onDestroyView() {
		val textWatcher: RenameTextWatcher? = textWatcher
		if (textWatcher != null) {
			// binding2 is still set here because it is cleared only below.
			this.binding2!!.searchEditText.removeTextChangedListener(textWatcher)
		}
		val runnable = clearSearchRunnable
		if (runnable != null) {
			// Pending search runnables must not run against a destroyed view.
			mainHandler.removeCallbacks(runnable)
		}
		this.textWatcher = null
		clearSearchRunnable = null
		this.binding2 = null
		super.onDestroyView()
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
		// Two columns; the width each item spans comes from CreationsSpanSizeLookup.
		layoutManager.setSpanSizeLookup(CreationsSpanSizeLookup(this@FolderContentFragment))

		val recyclerViewView: RecyclerView = binding2!!.creationsRecyclerView
		recyclerViewView.setLayoutManager(layoutManager)
		recyclerViewView.setAdapter(contentAdapter)
		recyclerViewView.setAnimation(null)
		val searchBinding = binding2!!
		val editText: TextView = searchBinding.searchEditText
		val renameTextWatcher = RenameTextWatcher(2.toByte(), searchBinding, this@FolderContentFragment)
		editText.addTextChangedListener(renameTextWatcher)
		// Kept so onDestroyView can detach it from the edit text.
		textWatcher = renameTextWatcher
		searchBinding.clearButton.setOnClickListener(BindingClickListener(searchBinding, this@FolderContentFragment, 29.toByte()))
		editText.setOnEditorActionListener(SearchEditorActionListener(this@FolderContentFragment, 0.toByte()))
		val coordinatorLayout: CoordinatorLayout = searchBinding.root
		ViewUtils2.setInsetsListener(coordinatorLayout, FolderContentActions(this@FolderContentFragment, 5.toByte()))
		val actionsBinding = binding2!!
		val selectionButtons: View = actionsBinding.multipleSelectionButtonsContainer
		// Selection buttons start transparent and INVISIBLE (4), so they keep their layout space
		// while hidden.
		selectionButtons.setAlpha(0.0f)
		selectionButtons.setVisibility(4)
		actionsBinding.deleteBtn.setOnClickListener(ClickListeners(this@FolderContentFragment, 25.toByte()))
		actionsBinding.cancelBtn.setOnClickListener(ViewClickListeners(this@FolderContentFragment, 29.toByte()))
		val headerBinding = binding2!!
		headerBinding.addFolderBtn.setOnClickListener(ButtonClickListeners(this@FolderContentFragment, 29.toByte()))
		headerBinding.folderOptionsBtn.setOnClickListener(OptionsClickListeners(this@FolderContentFragment, 4.toByte()))
		val uiState = getViewModel().uiState
		// This observer takes no lifecycle state; the ones below collect only while at least
		// STARTED.
		FlowObserver.observe(uiState, viewLifecycleOwner, StateSelectors(23.toByte()), FolderContentCollectors(this@FolderContentFragment, 2.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, UiStateSelectors(15.toByte()), Lifecycle.State.STARTED, FolderContentActions(this@FolderContentFragment, 3.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, StateMappers(20.toByte()), Lifecycle.State.STARTED, FolderContentCollectors(this@FolderContentFragment, 4.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, FieldSelectors(8.toByte()), Lifecycle.State.STARTED, FolderContentHandlers(this@FolderContentFragment, 1.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, StateSelectors(24.toByte()), Lifecycle.State.STARTED, FolderContentCallbacks(this@FolderContentFragment, 1.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, UiStateSelectors(11.toByte()), Lifecycle.State.STARTED, FolderContentActions(this@FolderContentFragment, 0.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, StateMappers(17.toByte()), Lifecycle.State.STARTED, FolderContentCollectors(this@FolderContentFragment, 0.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, UiStateSelectors(12.toByte()), Lifecycle.State.STARTED, FolderContentActions(this@FolderContentFragment, 1.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, StateMappers(18.toByte()), Lifecycle.State.STARTED, FolderContentCollectors(this@FolderContentFragment, 1.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, UiStateSelectors(13.toByte()), Lifecycle.State.STARTED, FolderContentHandlers(this@FolderContentFragment, 0.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, UiStateSelectors(14.toByte()), Lifecycle.State.STARTED, FolderContentActions(this@FolderContentFragment, 2.toByte()))
		FlowObserver.observeInState(uiState, viewLifecycleOwner, StateMappers(19.toByte()), Lifecycle.State.STARTED, FolderContentCollectors(this@FolderContentFragment, 3.toByte()))
		// Arguments, possibly null, are passed to the view model only after every observer is
		// attached.
		getViewModel().onEvent(FolderContentViewModel2.Event.LoadArguments(arguments))
	}
}
