/*
 * Shows a dialog that lists style names in a three-column grid and reports the chosen one to
 * StyleSelectionViewModel. The style list and the current selection arrive as fragment arguments
 * and are handed to the view model as OnUiReady. Each ui state's dataList is then submitted to the
 * adapter, and clicks go back to the view model as OnStyleSelected. Without a style list, the
 * dialog shows an error toast and closes.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class StyleSelectFragment : HiltBaseDialog() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding!! calls rely on that
     * window.
     */
    private var binding: FragmentStyleSelectBinding? = null

    @Inject
    lateinit var navigator: PromptCallbacks

    private val viewModel: StyleSelectionViewModel by viewModels()

    /**
     * View type 0 maps to a DelegateItem whose click forwards the item's value. viewModel is
     * resolved lazily, so it is only looked up when a click happens.
     */
    private val adapter: DelegateAdapter2 = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(
                0,
                DelegateItem(
                    onClick = {
                        viewModel.onEvent(StyleSelectionViewModel.Event.OnStyleSelected(it.value))
                    }
                )
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStyleSelectBinding.inflate(inflater, container, false)
        val root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        // Dropped before super so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.title.text = getString(R.string.style)
        binding!!.list.layoutManager = GridLayoutManager(requireContext(), 3)
        binding!!.list.adapter = adapter

        // Selects dataList from each state and submits that list to the adapter, tied to the view
        // lifecycle owner.
        viewModel.uiState.collectWhenStarted(
            viewLifecycleOwner,
            { state -> state.dataList },
            { styles -> adapter.submitList(styles) }
        )

        val styles = arguments?.getStringArrayList("freepik:styles")
        // A missing selection falls back to an empty string rather than null.
        val styleSelected = arguments?.getString("freepik:style_selected").orEmpty()
        // Without a style list, OnUiReady is never sent and the dialog dismisses itself.
        if (styles != null) {
            viewModel.onEvent(StyleSelectionViewModel.Event.OnUiReady(styles, styleSelected))
        } else {
            Toast.makeText(requireContext(), resources.getString(R.string.data_error), Toast.LENGTH_LONG).show()
            dismiss()
        }
    }

}
