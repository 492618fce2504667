/*
 * Shows the AI tools in a two-column RecyclerView grid, fed from a ViewModel that belongs to the
 * parent fragment. Once the view exists, it sets up the grid and adapter and then watches the
 * state twice. One watcher submits the rows for the selected tab. The other passes any pending
 * launch request to the navigator and then clears it. The RecyclerView reference is held only
 * between onCreateView and onDestroyView.
 */
package com.daltarel.freepik.features.ai.presentation.ui

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AiToolAdapterDelegate
import unnamed.GridItemOffsetDecoration
import unnamed.ToolNavigator
import unnamed.SecondaryAdapterDelegate
import unnamed.collectWhenStarted

@AndroidEntryPoint
class AiToolsFragment2 : Fragment() {

    // El ViewModel se comparte con el fragmento padre
    private val viewModel: AiToolsFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * The cast fails while _binding is null, so use this only while the view exists.
     */
    private val binding get() = _binding as RecyclerView

    private var _binding: RecyclerView? = null

    @Inject
    lateinit var navigator: ToolNavigator

    /**
     * The keys are view types. Type 0 rows use the tool delegate, type 1 rows use the secondary
     * one, and the span lookup below relies on this numbering.
     */
    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<out DelegateAdapterItem, *>>().apply {
            put(0, AiToolAdapterDelegate { AiToolView -> AiToolView.click() })
            put(1, SecondaryAdapterDelegate {})
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val view = inflater.inflate(R.layout.fragment_ai_tools_page, container, false) as RecyclerView
        _binding = view
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so it is detached here to stop it holding on
        // to the destroyed RecyclerView.
        _binding?.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gap = resources.getDimensionPixelSize(R.dimen.gap_regular)
        val recyclerView = binding
        recyclerView.addItemDecoration(GridItemOffsetDecoration(gap))
        val manager = GridLayoutManager(recyclerView.context, 2)
        // Type 0 tools take one of the two columns, so they sit two per row. Every other type
        // spans the full width.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == 0) 1 else 2
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        // Collection follows the view lifecycle; the adapter gets the rows of the selected tab.
        collectWhenStarted(viewModel.state, viewLifecycleOwner, { it.visibleData() }, { data -> adapter.submitList(data) })
        collectWhenStarted(viewModel.state, viewLifecycleOwner, { it.aiToolView }, { request ->
            if (request != null) {
                navigator.navigate(request)
                // The state flow keeps its last value, so without clearing, the same request would
                // reach the navigator again.
                viewModel.onToolOpened()
            }
        })
    }
}
