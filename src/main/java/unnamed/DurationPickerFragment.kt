/*
 * Dialog that lists either duration options or time units, fed by SubscriptionStateStore's
 * uiState. On view creation it picks a mode from its arguments and dispatches a single ready
 * action. Tapping an item reports it through navigator, if one is set, and closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

class DurationPickerFragment : HiltDialogFragment() {

    private val viewModel by viewModels<SubscriptionStateStore>()

    private var binding: DurationPickerBinding? = null
    var navigator: PromptCallbacks? = null

    /**
     * Keys 0 and 1 register the time-unit and length adapters, and each one calls back into this
     * fragment on a tap.
     */
    private val delegateAdapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(0, TimeUnitAdapter(::onTimeUnitSelected))
            put(1, LengthListAdapter(::onLengthSelected))
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DurationPickerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = delegateAdapter

        // Tied to viewLifecycleOwner; each emitted dataList is handed to the adapter through
        // addDataToList.
        viewModel.uiState.collectWhenStarted(
            lifecycleOwner = viewLifecycleOwner,
            transform = { it.dataList },
            onEach = { items -> delegateAdapter.addDataToList(items) },
        )

        // A duration config argument takes priority over time units, and valueOf throws if the
        // string names no DurationConfig constant.
        val durationConfigArg = arguments?.getString("freepik:duration_config")
        if (durationConfigArg != null) {
            val durationConfig = DurationConfig.valueOf(durationConfigArg)
            // Range strings that fromRange cannot map are dropped, and a missing list becomes
            // empty.
            val availableRanges = arguments?.getStringArrayList("freepik:available_duration_ranges")
                ?.mapNotNull { DurationConfig.fromRange(it) }
                ?: emptyList()
            viewModel.dispatch(SubscriptionStateStore.Action.OnUiReadyDurationConfig(durationConfig, availableRanges))
            return
        }

        val tu = arguments?.getIntegerArrayList("freepik:time_units")
        // Bundle.getInt returns 0 when arguments exist but lack the key, so -1 applies only when
        // there are no arguments.
        val selectedTu = arguments?.getInt("freepik:time_selected") ?: -1
        if (tu != null) {
            viewModel.dispatch(SubscriptionStateStore.Action.OnUiReadyTimeUnits(tu, selectedTu))
            return
        }

        // Reached only when neither kind of argument is present, so the dialog shows an error and
        // closes.
        Toast.makeText(requireContext(), resources.getString(R.string.data_error), Toast.LENGTH_LONG).show()
        dismiss()
        return
    }

    private fun onTimeUnitSelected(timeUnit: Int) {
        navigator?.onTimeUnitSelected(timeUnit)
        dismiss()
    }

    private fun onLengthSelected(duration: DurationConfig) {
        navigator?.onDurationSelected(duration)
        dismiss()
    }
}
