/*
 * Shows a bottom sheet with a three-column grid of resolutions, whose items come from
 * ResolutionSelectorViewModel's dataList. The fragment arguments supply the resolution strings and
 * the currently selected one, and onViewCreated hands them to the view model as OnUiReady. Tapping
 * an item first sends OnResolutionSelected to the view model, then reports the choice to
 * promptCallbacks and dismisses the sheet 200 ms later. The binding exists only between
 * onCreateView and onDestroyView, and onDestroyView also drops any pending delayed report.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

class ResolutionSelectorFragment2 : BaseBottomSheetFragment() {

    val viewModelDelegate = viewModels<ResolutionSelectorViewModel>()

    var binding: FragmentModalResolutionSelectorBinding? = null

    /**
     * Runs the delayed report-and-dismiss on the main thread. It is cleared on each new tap and in
     * onDestroyView, so at most one report is pending.
     */
    private val selectionHandler = Handler(Looper.getMainLooper())

    val delegateAdapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, ResolutionSelectorAdapter { resolution ->
                viewModelDelegate.value.onEvent(ResolutionSelectorViewModel.ResolutionEvent.OnResolutionSelected(resolution))
                // The choice is reported and the sheet closed a moment later, so the new selection
                // is seen first.
                selectionHandler.removeCallbacksAndMessages(null)
                selectionHandler.postDelayed({
                    // If no host listener is set, the callback is skipped but the sheet still
                    // closes.
                    promptCallbacks?.onResolutionSelected(resolution)
                    dismissSheet()
                }, 200L)
            })
        }
    )

    /**
     * The host sets this to receive the chosen resolution string.
     */
    var promptCallbacks: PromptCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding names the first of closeButtonIv, recyclerView, titleTv, topGuide missing.
        val binding = FragmentModalResolutionSelectorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        this.binding = null
        // Without this, a tap in the last 200 ms before teardown would still run the callback and
        // dismissSheet after the view is gone.
        selectionHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null here because onCreateView has just set it.
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding!!.recyclerView.adapter = delegateAdapter

        // Only the dataList part of the state is passed on, and each new list replaces the grid's
        // items.
        viewModelDelegate.value.uiState.collectWhenStarted(viewLifecycleOwner, { uiState -> uiState.dataList }) { items ->
            delegateAdapter.submitList(items)
        }

        val resolutions = arguments?.getStringArrayList("freepik:resolutions")
        // A missing selection becomes an empty string, so OnUiReady always gets a non-null value.
        val selected = arguments?.getString("freepik:resolution_selected").orEmpty()
        // Returning here means the view model never receives OnUiReady for this sheet.
        if (resolutions == null) {
            Toast.makeText(requireContext(), resources.getString(R.string.data_error), Toast.LENGTH_LONG).show()
            dismissSheet()
            return
        }
        viewModelDelegate.value.onEvent(ResolutionSelectorViewModel.ResolutionEvent.OnUiReady(resolutions, selected))
    }
}
