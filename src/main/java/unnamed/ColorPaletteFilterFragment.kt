/*
 * Bottom sheet that lists color palette filters and reports the picked one to the activity-scoped
 * SearchViewModel. On view creation it reads the color list from the view model's tag flow and the
 * current choice from its category flow, maps each to a list item and submits the list. Picking an
 * item closes the sheet and passes the item's title and raw value to the view model. The binding
 * is valid only between onCreateView and onDestroyView.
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
import com.daltarel.freepik.core.platform.delegateadapter.CompositeDelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import java.util.Locale

class ColorPaletteFilterFragment: BaseBottomSheetFragment() {
    private var binding: FragmentColorPaletteFilterBottomBinding? = null
    private val viewModel by activityViewModels<SearchViewModel>()
    private val adapter = CompositeDelegateAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            // View type 0 is the only delegate, so every submitted item goes to
            // ColorPaletteFilterAdapter.
            put(0, ColorPaletteFilterAdapter(::onColorPaletteFilterSelected))
        }
    )
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Only the list item whose raw value equals selectedColor is marked selected; if none match,
     * nothing is marked.
     */
    private fun submitItems(selectedColor: String) {
        // Get dynamic colors from SearchViewModel
        val dynamicColors = viewModel.tag.value

        adapter.submitList(
            dynamicColors.map { apiName ->
                val displayText = if (apiName == "__all__") {
                    // The special value is shown with the localized "all" label but keeps its raw
                    // value, so the view model still receives it when picked.
                    getString(R.string.filter_all)
                } else {
                    // Underscores become spaces and only the first character is capitalized, so
                    // "dark_blue" is shown as "Dark blue".
                    apiName.replace('_', ' ').replaceFirstChar { char ->
                        char.titlecase(Locale.getDefault())
                    }
                }
                ColorPaletteFilterItem(
                    value = apiName,
                    title = displayText,
                    isSelected = apiName == selectedColor
                )
            }
        )
    }

    private fun onColorPaletteFilterSelected(item: ColorPaletteFilterItem) {
        // The sheet is dismissed before the view model call, and the call gets the display title
        // as well as the raw value.
        dismiss()
        viewModel.onColorPaletteTagSelected(item.title, item.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireScreenMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentColorPaletteFilterBottomBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        // Nulling the binding stops the fragment from holding onto the destroyed view hierarchy,
        // so any use of binding after this throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        val currentColor = viewModel.category.value
        submitItems(currentColor)
    }
}
