/*
 * Shows a full-screen, searchable two-column grid of color palettes and lets the user pick one and
 * apply it. A search box, a clear button and an apply button send actions to a palette view model.
 * That model's UI state drives the list, the skeleton, the empty text and the apply button. The
 * query and category live in an activity-scoped search view model, so other screens share them.
 * Selection events go out through onSelectionChanged, and OnUiReady is sent last, after every
 * listener and collector is set up.
 */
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

class ColorPaletteSelectorFragment : BaseBottomSheetFragment() {

    private val selectorViewModel: SearchViewModel by activityViewModels()
    val paletteViewModel: ColorPaletteViewModel by viewModels()

    /**
     * The adapter maps view type 0 to the palette delegate, whose clicks become OnPaletteClicked,
     * and view type 1 to section headers. It is a fragment field, so it outlives each view.
     */
    val adapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(
                0,
                ColorPaletteAdapter { paletteViewModel.onAction(ColorPaletteViewModel.Action.OnPaletteClicked(it)) },
            )
            put(1, ColorPaletteSectionHeaderDelegate(ColorPaletteSectionHeaderView::class.java))
        },
    )

    /**
     * The binding is non-null only between onCreateView and onDestroyView, and every binding!!
     * below relies on that.
     */
    private var binding: FragmentColorPaletteSelectorBinding? = null
    /**
     * Set by the host to receive each palette the view model adds to the selection.
     */
    var onSelectionChanged: ((ColorPalette) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenMode = ScreenMode.FULL_SCREEN

        // SearchViewModel starts with an empty query and the "__all__" category, and keeps a
        // query or category already set elsewhere.
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentColorPaletteSelectorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding drops the references to the destroyed view while the fragment
        // itself lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.run {
            // The grid has two columns, and PaletteSpanSizeLookup, which is given this fragment,
            // decides how many columns each item takes.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = PaletteSpanSizeLookup(this@ColorPaletteSelectorFragment)
            }
            adapter = this@ColorPaletteSelectorFragment.adapter
        }

        // Each edit writes the raw text to the shared query and forwards it at once. The query
        // collector further down then forwards it again, trimmed.
        binding!!.searchEditText.addTextChangedListener(
            afterTextChanged = {
                val query = it?.toString().orEmpty()
                selectorViewModel._query.value = query
                paletteViewModel.onAction(ColorPaletteViewModel.Action.OnSearchQueryChanged(query))
            },
        )

        binding!!.clearButton.setOnClickListener {
            binding!!.searchEditText.text.clear()
            paletteViewModel.onAction(ColorPaletteViewModel.Action.ClearSelection)
        }

        binding!!.filterSelector.setOnClickListener {
        }

        binding!!.applyBtn.setOnClickListener {
            paletteViewModel.onAction(ColorPaletteViewModel.Action.Apply)
        }

        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.items }) { adapter.submitList(it) }

        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.showSkeleton }) {
            binding!!.shimmerLayoutContainer.isVisible = it
        }

        // The empty text shows only after loading with no items. While the skeleton is up, even
        // zero items show no empty text.
        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { !it.showSkeleton && it.items.isEmpty() }) {
            binding!!.emptyTv.isVisible = it
        }

        // The callback runs first, then OnEventConsumed is sent, so the host sees the palette
        // before the view model is told.
        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.event }) { event ->
            if (event is ColorPaletteViewModel.Event.AddToSelection) {
                onSelectionChanged?.invoke(event.value)
                paletteViewModel.onAction(ColorPaletteViewModel.Action.OnEventConsumed)
            }
        }

        // Apply stays disabled until some palette id is selected.
        paletteViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.selectedId != null }) {
            binding!!.applyBtn.isEnabled = it
        }

        // The palette view model filters the list on the shared query; it trims the text itself.
        selectorViewModel.query.collectWhenStarted(viewLifecycleOwner, { it.trim() }) { query ->
            paletteViewModel.onAction(ColorPaletteViewModel.Action.OnSearchQueryChanged(query))
        }

        // A category change updates the filter label and re-filters the palettes.
        selectorViewModel.category.collectWhenStarted(viewLifecycleOwner, { it }) { selectedCategory ->
            binding!!.filterLabelTv.text = selectedCategory
            paletteViewModel.onAction(ColorPaletteViewModel.Action.OnFilterChanged(selectedCategory))
        }

        val navArgs = arguments
        // A missing key yields the default -1, which takeIf turns into null, meaning no
        // preselection. A stored 7 passes through as 7.
        val selectedIds = navArgs?.getInt("freepik:selectedPaletteId", -1)?.takeIf { it != -1 }
        // With no arguments or no key, at most one palette may be selected.
        val maxSelection = navArgs?.getInt("freepik:maxSelection", 1) ?: 1
        val isPremium = navArgs?.getBoolean("freepik:premiumLocked", false) ?: false

        paletteViewModel.onAction(ColorPaletteViewModel.Action.OnUiReady(selectedIds, maxSelection, isPremium))
    }

}
