/*
 * Shows a grid of creations for the user to pick one, and reports the pick to a callback. Its
 * arguments give the title, the identifiers to list and an optional preselected id. These are
 * passed to the view model as an Init action. The view model's state is collected twice: once
 * mapped to cells for the adapter, and once as the loading flag for the overlay. A tap sends
 * CellTapped, then hands the view model's selected item to onItemPicked, then launches
 * CellClickDelayTask, which is given this fragment so it can call onCellClickDelayed. The binding
 * only exists between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import kotlinx.coroutines.launch

class CreationListPickerFragment : HiltBaseComponentFragment() {

    var onItemPicked: ChatSelectionFunction? = null

    private var binding: FragmentCreationListPickerBinding? = null
    /**
     * Set by the first tap. Nothing in this class clears it, so every later tap on this instance
     * returns early.
     */
    private var cellClickHandled = false

    private var displayMode = ScreenMode.FULL_SCREEN
    /**
     * Reads and writes displayMode, which starts as FULL_SCREEN.
     */
    override var sheetMode: ScreenMode
        get() = displayMode
        set(value) {
            displayMode = value
        }

    private val viewModel: SelectableListViewModel by viewModels()

    private val adapter = DelegateAdapter2(
        SparseArray<CreationCellDelegate>().apply {
            // Key 0 is the only view type registered, so every row uses this one delegate.
            put(0, CreationCellDelegate(::onCellClicked))
        },
    )

    private fun onCellClicked(cell: CreationCellView) {
        // Only the first click is handled
        if (cellClickHandled) return
        cellClickHandled = true
        viewModel.handleAction(
            SelectableListViewModel.ViewAction.CellTapped(cell.id)
        )
        // Notify the parent that an item was picked
        viewModel.selectedItem?.let { onItemPicked?.invoke(it) }
        // Launched in the view's lifecycle scope, so the task is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch { CellClickDelayTask(this@CreationListPickerFragment).run() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCreationListPickerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // A missing title argument shows as empty text instead of failing.
        b.titleTv.text = requireArguments().getString("arg_title") ?: ""

        val spacingPx = resources.getDimensionPixelSize(R.dimen.gap_half)
        b.dataListRv.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridItemOffsetDecoration(spacingPx))
            adapter = this@CreationListPickerFragment.adapter
        }

        viewModel.state.collectWhenStarted(viewLifecycleOwner, SelectableListViewModel.UiState::mapCells) {
            adapter.submitList(it)
        }

        viewModel.state.collectMapped(
            viewLifecycleOwner,
            { it.isLoading },
            Lifecycle.State.STARTED,
        ) { isLoading ->
            if (isLoading) {
                b.progressOverlay.visibility = View.VISIBLE
            } else {
                // Showing the overlay happens at once, but hiding is posted to the view's queue,
                // so it runs later on the UI thread rather than inline.
                b.progressOverlay.post { b.progressOverlay.visibility = View.GONE }
            }
        }

        val ids = requireArguments().getStringArrayList("arg_identifiers") ?: emptyList()
        val selectedId = requireArguments().getString("arg_initial_selected_id")
        // Sent after both collectors are registered. A missing id list becomes empty, and a
        // missing selection stays null.
        viewModel.handleAction(SelectableListViewModel.ViewAction.Init(ids, selectedId))
    }

    /** Half a second after a pick (CellClickDelayTask): the picker closes. */
    fun onCellClickDelayed() {
        dismiss()
    }
}

/** The name CellClickDelayTask gives this picker. */
typealias CreationListPickerModalFragment = CreationListPickerFragment
