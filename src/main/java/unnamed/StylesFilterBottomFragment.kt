/*
 * Shows a bottom sheet that lists every StateValue2 entry as a StylesFilterOptionView through a
 * DelegateAdapter2. The current selection comes from the activity-scoped StylesFilterViewModel
 * when the view is created. A click is passed to the parent fragment's view model, and then the
 * sheet is dismissed. The binding exists only between onCreateView and onDestroyView.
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
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class StylesFilterBottomFragment : BaseBottomSheetFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so uses of binding!! must fall inside the
     * view's lifetime.
     */
    var binding: FragmentStylesFilterBottomBinding? = null

    // ViewModel compartido
    private val viewModel: StylesFilterViewModel by activityViewModels()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            // View type key 0 maps to the one delegate, which calls back into
            // handleOnFilterSelectedClick.
            put(0, FilterOptionDelegate(::handleOnFilterSelectedClick))
        }
    )

    private fun handleOnFilterSelectedClick(style: StateValue2){
        val parentFragment = this.parentFragment
        // The parent must implement ICreatorHubView2. Otherwise the exception is thrown before
        // dismiss, and the sheet stays open.
        if (parentFragment is ICreatorHubView2) {
            // Delega la selección en el ViewModel
            parentFragment.getViewModel().filterSelected(style)
        } else {
            throw IllegalStateException("Error: ParentFragment does not implement ICreatorHubView2")
        }
        this.dismiss()
    }

    /**
     * Rebuilds the whole list on each call and marks only the entry equal to selected.
     * requireContext is called per entry, so the fragment must be attached.
     */
    fun updateItems(selected: StateValue2) {
        adapter.submitList(
            StateValue2.entries.map { state ->
                StylesFilterOptionView(
                    state = state,
                    text = ResourceProvider(requireContext()).getStringByKey(ComposeHelpers2.tabStyleKey(state)),
                    isSelected = state == selected
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists.
        screenMode = ScreenMode.CUSTOM
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_styles_filter_bottom, container, false)
        val binding = FragmentStylesFilterBottomBinding.bind(view)
        this.binding = binding
        return binding.root
    }


    override fun onDestroyView() {
        // The null token removes every pending callback and message on this handler, so nothing
        // queued runs against the cleared binding.
        this.mainHandler.removeCallbacksAndMessages(null)
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView, so the binding is set here.
        this.binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        this.binding!!.recyclerView.adapter = this.adapter
        // Lee y refleja la selección actual
        this.updateItems(viewModel.selectedStyle.value)
    }
}
