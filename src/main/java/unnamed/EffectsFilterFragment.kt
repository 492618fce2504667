/*
 * Shows a bottom sheet listing every effects filter, with the current one marked, and writes the
 * user's pick into a FilterViewModel scoped to the activity, so the choice outlives the sheet. A
 * tap stores the tab, redraws the list with the new selection and schedules a dismiss 250 ms later
 * on a main-thread handler. onDestroyView cancels that pending dismiss and drops the binding.
 */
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
import com.daltarel.freepik.databinding.FragmentEffectsFilterBottomBinding

internal class EffectsFilterFragment : BaseBottomSheetFragment() {

    private var binding: FragmentEffectsFilterBottomBinding? = null

    private val viewModel by viewModels<FilterViewModel>(
        ownerProducer = { requireActivity() }
    )

    private val handler = Handler(Looper.getMainLooper())

    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            // View type 0 is the only delegate registered here, so every row goes to
            // EffectsFilterOptionAdapter.
            put(0, EffectsFilterOptionAdapter { option ->
                val tab = option.tab
                viewModel.filter.value = tab
                submitEffects(tab)
                // Clears pending work first, so repeated selections within 250 ms collapse into
                // one dismiss. onDestroyView removes it if it is still pending.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({ dismiss() }, 250)
            })
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.CUSTOM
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

        // binding is set in onCreateView and cleared in onDestroyView, so this assertion holds
        // only while the view exists.
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Fills the list on first display from the filter's current value; later redraws come from
        // taps.
        submitEffects(viewModel.filterFlow.value)
    }

    private fun submitEffects(selectedEffects: FilterType2) {
        // One option per FilterType2 entry, marked selected only when it equals the current filter.
        val resources = ResourceProvider(requireContext())
        val options = FilterType2.entries.map { effectsFilter ->
            val effectsFilterName = resources.getStringByKey(ViewCompositionUtils.toEffectsTabKey(effectsFilter))
            EffectsFilterOptionView(
                tab = effectsFilter,
                name = effectsFilterName,
                isSelected = effectsFilter == selectedEffects
            )
        }
        adapter.submitList(options)
    }

    override fun onDestroyView() {
        // Cancelling the delayed dismiss here keeps it from firing after the sheet's view is gone.
        handler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }
}
