package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class ResolutionSelectorFragment : BaseFragment() {

	companion object {
		const val ARG_RESOLUTIONS = "freepik:resolutions"
		const val ARG_SELECTED_RESOLUTION = "freepik:resolution_selected"	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		screenMode = ScreenMode.CUSTOM
	}

	private var binding: FragmentModalResolutionSelectorBinding? = null

	lateinit var dependencies: FragmentDependencies

	private val viewModel by viewModels<ResolutionSelectorViewModel>()

	/**
	 * Created with the fragment, not the view, so it survives view recreation; its single delegate
	 * sits under key 0.
	 */
	private val adapter = DelegateAdapter(
		items = SparseArray<Any?>().apply {
			put(
				0,
                ResolutionItemDelegate(ResolutionItemClickListener(this@ResolutionSelectorFragment, 5))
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
        // Dropped so no views are held after destruction; binding is only valid between
        // onCreateView and onDestroyView.
        this.binding = null

		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding!!.recyclerView.adapter = adapter

		// Collection is bound to viewLifecycleOwner, so it stops when the view is destroyed.
		FlowObserver.observe(
			viewModel.stateFlow,
			viewLifecycleOwner,
			StateSelector(9),
			StateCollector(this, 15)
		)

        // DATA
        val resolutions = arguments?.getStringArrayList(ARG_RESOLUTIONS)
        // A missing selection falls back to an empty string so Init still runs.
        val selectedResolution = arguments?.getString(ARG_SELECTED_RESOLUTION) ?: ""
        // Without the list there is nothing to show, so an error toast appears and the modal
        // closes.
        if (resolutions != null) {
            viewModel.send(
                event = ResolutionSelectorViewModel.Action.Init(
                    currentResolution = selectedResolution,
                    resolutionsList = resolutions,
                )
            )
        } else {
            ToastUtils.show(
                requireContext(),
                1,
                resources.getString(R.string.data_error)
            )
		
			closeModal()
		}
	}
}
