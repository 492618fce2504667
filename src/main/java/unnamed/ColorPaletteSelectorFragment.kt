package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

/**
 * Bottom sheet for picking colour palettes, driven by a shared search view model and its own
 * palette view model.
 */
class ColorPaletteSelectorFragment : BaseBottomSheetFragment() {

    /**
     * Activity-scoped, so query and category are shared with other screens of the same activity;
     * the palette view model lives only as long as this fragment.
     */
    private val selectorViewModel: SearchViewModel by activityViewModels()
    private val paletteViewModel: ColorPaletteViewModel by viewModels()

    /**
     * Keys 0 and 1 register the palette item delegate and the section header delegate.
     */
    private val adapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(
                0,
                ColorPaletteAdapter { paletteViewModel.onAction(ColorPaletteViewModel.Action2.ToggleSelection(it.id)) },
            )
            put(1, ColorPaletteSectionHeaderDelegate(ColorPaletteSectionHeaderView::class.java))
        },
    )

    private var binding: BottomSheetBinding? = null
    var onSelectionChanged: ((ColorPalette2) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenMode = ScreenMode.FULL_SCREEN

        // compareAndSet only seeds values still null, so a query or category already set elsewhere
        // is kept.
        selectorViewModel.queryState.compareAndSet(null, "")
        selectorViewModel.categoryState.compareAndSet(null, "__all__")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the binding is dropped here; binding!! is valid only
        // between onCreateView and this call.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = PaletteSpanSizeLookup(this@ColorPaletteSelectorFragment)
            }
            adapter = this@ColorPaletteSelectorFragment.adapter
        }

        binding!!.searchEditText.addTextChangedListener(
            afterTextChanged = {
                val query = it?.toString().orEmpty()
                selectorViewModel.setQuery(query)
                paletteViewModel.onAction(ColorPaletteViewModel.Action2.SetQuery(query))
            },
        )

        binding!!.clearButton.setOnClickListener {
            // Clearing the text fires afterTextChanged, which resets the query in both view
            // models.
            binding!!.searchEditText.text.clear()
            paletteViewModel.onAction(ColorPaletteViewModel.Action2.ClearSelection)
        }

        binding!!.filterSelector.setOnClickListener {
        }

        binding!!.applyBtn.setOnClickListener {
            paletteViewModel.onAction(ColorPaletteViewModel.Action2.Apply)
        }

        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { paletteItems }) { adapter.submitList(it) }

        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { isLoading }) {
            binding!!.shimmerLayoutContainer.root.isVisible = it
        }

        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { isEmpty }) {
            binding!!.emptyTv.isVisible = it
        }

        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { event }) { event ->
            when (event) {
                is ColorPaletteViewModel.Event2.AddToSelection -> onSelectionChanged?.invoke(event.value)
            }
        }

        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { isApplyEnabled }) {
            binding!!.applyBtn.isEnabled = it
        }

        // The adapter filters on the trimmed query, while both view models receive the raw text.
        selectorViewModel.query.collectWhenStarted(viewLifecycleOwner, { trim() }) { query ->
            adapter.filter(query)
        }

        selectorViewModel.category.collectWhenStarted(viewLifecycleOwner, { selectedCategory }) { selectedCategory ->
            binding!!.filterLabelTv.text = selectedCategory
            adapter.filterByCategory(selectedCategory)
            paletteViewModel.onAction(ColorPaletteViewModel.Action2.SetCategory(selectedCategory))
        }

        val navArgs = arguments
        // -1 marks "no preselected palette" and becomes null.
        val selectedIds = navArgs?.getInt("freepik:selectedPaletteId", -1)?.takeIf { it != -1 }
        // Without arguments at most one palette can be selected.
        val maxSelection = navArgs?.getInt("freepik:maxSelection", 1) ?: 1
        val isPremium = navArgs?.getBoolean("freepik:premiumLocked", false) ?: false

        // Sent last, after every collector is registered.
        paletteViewModel.onAction(ColorPaletteViewModel.Action2.UiReady(maxSelection, isPremium, selectedIds))
    }

}
