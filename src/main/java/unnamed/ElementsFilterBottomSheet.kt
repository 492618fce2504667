/*
 * Shows the ElementTab entries as a selectable list in a bottom sheet. Picking a tab writes it to
 * the activity-scoped view model, rebuilds the list with that tab marked, and schedules a dismiss
 * on the main thread. The list is first built in onViewCreated from the view model's current
 * selection. Pending dismisses are dropped when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class ElementsFilterBottomSheet : BaseBottomSheetFragment() {

    private var binding: FragmentElementsFilterBottomBinding? = null

    /**
     * Scoped to the hosting activity, so the chosen filter outlives this sheet.
     */
    private val viewModel by activityViewModels<SearchFilterState>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, ElementsFilterTabDelegate { tab: ElementTab ->
                viewModel.filter.value = tab
                submitTabs(tab)
                // Clears every pending post first, so rapid tab changes leave a single dismiss that
                // runs 250 ms after the last change.
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({ dismiss() }, 250L)
            })
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val _binding = FragmentElementsFilterBottomBinding.inflate(inflater, container, false)
        binding = _binding
        return _binding.root
    }

    override fun onDestroyView() {
        // Drops a pending delayed dismiss so it cannot run after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is non-null only between onCreateView and onDestroyView.
        binding!!.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }

        submitTabs(
            selectedTab = viewModel.selectedFilter.value,
        )

    }

    /**
     * Builds one item per ElementTab entry and marks only the one equal to selectedTab;
     * requireContext throws if the fragment is not attached.
     */
    fun submitTabs(selectedTab: ElementTab) {

        val resources = ResourceProvider(requireContext())
        val items = ElementTab.entries.map { tab ->

            val label = when (tab) {
                ElementTab.ALL -> resources.getStringByKey("tab_all")
                ElementTab.MY_ELEMENTS -> resources.getStringByKey("tab_lora_my_products")
            }

            ElementsFilterTabItem(
                tab = tab,
                label = label,
                selected = tab == selectedTab,
            )
        }

        adapter.submitList(items)
    }
}
