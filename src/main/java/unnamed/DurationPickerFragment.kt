package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class DurationPickerFragment : HiltDialogFragment() {

    private val viewModel by viewModels<DurationConfigViewModel>()

    private var binding: StyleSelectBinding? = null
    var navigator: StyleNavigator? = null

    /**
     * View types 0 and 1 are fixed keys; each item's view type must match one of them. The adapter
     * is built once per fragment instance.
     */
    private val delegateAdapter = DelegateAdapter(
        SparseArray<Any>().apply {
            put(0, TimeUnitAdapter2(::onTimeUnitSelected))
            put(1, LengthListAdapter(::onLengthSelected))
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StyleSelectBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * The binding is dropped before super so the fragment holds no view reference after the view
     * is gone.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = delegateAdapter

        // The filter skips states with null items, so the non-null assertion in the collector
        // holds.
        viewModel.uiState.collectWhenStarted(
            lifecycleOwner = viewLifecycleOwner,
            filter = { it.items != null },
            collector = { state -> delegateAdapter.submitList(state.items!!) },
        )

        // A duration config argument takes precedence; when present, time unit arguments are never
        // read.
        val durationConfigArg = arguments?.getString("freepik:duration_config")
        if (durationConfigArg != null) {
            val durationConfig = DurationConfig.valueOf(durationConfigArg)
            // Ranges that fromRange cannot map are dropped; a missing list becomes empty.
            val availableRanges = arguments?.getStringArrayList("freepik:available_duration_ranges")
                ?.mapNotNull { DurationConfig.fromRange(it) }
                ?: emptyList()
            viewModel.onAction(DurationConfigViewModel.Action.OnUiReadyDurationConfig(durationConfig, availableRanges))
            return
        }

        val tu = arguments?.getIntegerArrayList("freepik:time_units")
        // Bundle.getInt yields 0 for an absent key, so -1 applies only when arguments are null.
        val selectedTu = arguments?.getInt("freepik:time_selected") ?: -1
        if (tu != null) {
            viewModel.onAction(DurationConfigViewModel.Action.OnUiReadyTimeUnits(selectedTu, tu))
            return
        }

        // With neither argument set, there is nothing to show, so an error toast is shown and the
        // dialog closes.
        requireContext().showToast(1, resources.getString(R.string.data_error))
        dismiss()
        return
    }

    /**
     * The dialog closes even when no navigator is set, and the selection is then lost.
     */
    private fun onTimeUnitSelected(timeUnit: Int) {
        navigator?.onTimeUnitSelected(timeUnit)
        dismiss()
    }

    private fun onLengthSelected(duration: DurationConfig) {
        navigator?.onDurationSelected(duration)
        dismiss()
    }
}
