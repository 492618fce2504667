/*
 * Shows a bottom sheet with one row for every CharactersFilterTab, marking the selected one. The
 * view model is shared with the host activity, and its selectedTab value seeds the first render in
 * onViewCreated. The delegate's callback hands a tab back to renderTabs, which rebuilds the list
 * with that tab selected; the view model is not updated on that path.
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

class CharactersFilterBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Registers a single delegate under view type 0, and its callback feeds the chosen tab into
     * renderTabs.
     */
    private val adapter = DelegateAdapter2(SparseArray<CharactersFilterTabDelegate>().apply {
        put(0, CharactersFilterTabDelegate { tab ->
            renderTabs(tab)
        })
    })

    private val viewModel: CharactersFilterViewModel by activityViewModels()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses in onViewCreated depend on
     * being called between the two.
     */
    internal var binding: FragmentCharactersFilterBottomBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentCharactersFilterBottomBinding.inflate(
            inflater, container, false
        ).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Queued callbacks are dropped before the binding is nulled, so none of them runs after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        renderTabs(viewModel.selectedTab.value)
    }

    fun renderTabs(selectedTab: CharactersFilterTab) {
        // Rebuilds the full list on each call, in enum declaration order; each label is looked up
        // by resource name, and only the row equal to selectedTab is marked selected.
        adapter.submitList(CharactersFilterTab.entries.map { tab ->
            val name = requireContext().getStringByName(
                when (tab) {
                    CharactersFilterTab.ALL -> "tab_all"
                    CharactersFilterTab.MY_CHARACTERS -> "tab_lora_my_characters"
                }
            )

            CharactersFilterTabItem(
                tab, name, tab == selectedTab
            )
        })

    }
}
