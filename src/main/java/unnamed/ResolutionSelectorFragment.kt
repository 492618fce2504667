/*
 * Sheet that lists resolutions in a three-column grid: onViewCreated passes the resolution list
 * and current choice from the arguments to the view model, then renders each dataList the state
 * emits. A tap records the selection in the view model, and 200 ms later reports it to listener
 * and dismisses the sheet. Missing arguments show a data error toast and dismiss at once.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

class ResolutionSelectorFragment : BaseFragment() {

	companion object {
		/**
		 * Argument keys for the string array list of resolutions and the preselected resolution
		 * string.
		 */
		const val ARG_RESOLUTIONS = "freepik:resolutions"
		const val ARG_SELECTED_RESOLUTION = "freepik:resolution_selected"	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		screenMode = ScreenMode.CUSTOM
	}

	private var binding: FragmentModalResolutionSelectorBinding? = null

	lateinit var dependencies: FragmentDependencies

	private val viewModel by viewModels<ResolutionSelectorViewModel>()

	private val selectionHandler = Handler(Looper.getMainLooper())

	/**
	 * The chosen resolution goes to [listener] (the video options sheet, which sets it); null
	 * reports nothing.
	 */
	var listener: PromptCallbacks? = null

	/**
	 * Created with the fragment, not the view, so it survives view recreation; its single delegate
	 * sits under key 0. A tap selects the resolution, then reports it and closes a moment later.
	 */
	private val adapter = DelegateAdapter2(
		SparseArray<DelegateAdapter<*, *>>().apply {
			put(
				0,
				ResolutionSelectorAdapter { resolution ->
					viewModel.onEvent(ResolutionSelectorViewModel.ResolutionEvent.OnResolutionSelected(resolution))
					// Dropping pending callbacks first means rapid taps report and dismiss only
					// once, for the last tap.
					selectionHandler.removeCallbacksAndMessages(null)
					selectionHandler.postDelayed({
						listener?.onResolutionSelected(resolution)
						dismissSheet()
					}, 200L)
				}
			)
		}
	)

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		val binding = FragmentModalResolutionSelectorBinding.inflate(inflater, container, false)
        this.binding = binding
		return binding.root
	}

	override fun onDestroyView() {
        this.binding = null
		// Any delayed report is cancelled here, so a tap just before the view goes away does not
		// report or dismiss afterwards.
		selectionHandler.removeCallbacksAndMessages(null)

		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding!!.recyclerView.adapter = adapter

		viewModel.uiState.collectWhenStarted(viewLifecycleOwner, { state -> state.dataList }) { items ->
			adapter.submitList(items)
		}

        // DATA
        val resolutions = arguments?.getStringArrayList(ARG_RESOLUTIONS)
        // A missing selected resolution is passed as an empty string; only a missing list is
        // treated as an error.
        val selectedResolution = arguments?.getString(ARG_SELECTED_RESOLUTION) ?: ""
        if (resolutions != null) {
            viewModel.onEvent(
                ResolutionSelectorViewModel.ResolutionEvent.OnUiReady(
                    resolutions = resolutions,
                    selectedResolution = selectedResolution,
                )
            )
        } else {
            Toast.makeText(requireContext(), resources.getString(R.string.data_error), Toast.LENGTH_LONG).show()

			dismissSheet()
		}
	}
}
