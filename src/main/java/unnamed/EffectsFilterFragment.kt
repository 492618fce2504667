package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

internal class EffectsFilterFragment : BaseBottomSheetFragment() {

    private var binding: FragmentEffectsFilterBottomBinding? = null

    /**
     * Scoped to the activity, so the selected filter is shared with other fragments of that
     * activity.
     */
    private val viewModel by viewModels<FilterViewModel>(
        ownerProducer = { requireActivity() }
    )

    private val handler = Handler(Looper.getMainLooper())

    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, EffectsFilterOptionAdapter { effectsFilter ->
                viewModel.onEffectsFilterSelected(effectsFilter)
                // Dismiss runs 120 ms after the selection is reported. onDestroyView removes it if
                // it is still pending.
                handler.postDelayed({ dismiss() }, 120)
            })
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEffectsFilterBottomBinding =
            FragmentEffectsFilterBottomBinding::inflate
        binding = bindingInflater(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@EffectsFilterFragment.adapter
        }

        // The list is built once from the current filter value. Later changes are not observed
        // here.
        submitEffects(viewModel.filterFlow.value)
    }

    private fun submitEffects(selectedEffects: FilterType) {
        // One option per FilterType entry, marked selected only when it equals the current filter.
        val options = FilterType.entries.map { effectsFilter ->
            val effectsFilterName = effectsFilter.toEffectsTabKey().localized(requireContext())
            EffectsFilterOption(
                effectsFilter = effectsFilter,
                effectsFilterName = effectsFilterName,
                selected = effectsFilter == selectedEffects
            )
        }
        adapter.submitList(options)
    }

    override fun onDestroyView() {
        // Drops a pending delayed dismiss so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        // binding is valid only between onCreateView and onDestroyView.
        binding = null
        super.onDestroyView()
    }
}
