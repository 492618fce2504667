/*
 * Full-screen bottom sheet that shows loras in a three-column grid with a search box, a two-tab
 * filter and an apply button. onCreate resets the activity-scoped search query and tab.
 * onCreateView inflates the layout and builds the binding, or throws if a required view is
 * missing. onViewCreated then wires the grid and listeners, starts one collector per slice of the
 * view model's state, and last sends OnUiReady with the preselected items and limit read from the
 * arguments. Apply passes getSelectedItems to onSelectionChanged and dismisses the sheet.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import com.daltarel.freepik.features.lora.presentation.ui.adapter.LoraTrainingViewAdapterDelegate
import com.daltarel.freepik.features.lora.presentation.ui.adapter.LoraViewAdapterDelegate
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

open class CharacterSelectorBottomSheet : BaseBottomSheetFragment(), BottomSheetScreen {

    /** The argument that carries the loras already selected. */
    protected open val selectedArgument: String = "freepik:selected_characters"


    /**
     * Set in onCreateView and nulled in onDestroyView, so it is non-null only while the view
     * exists; onViewCreated depends on this with its !!.
     */
    internal var binding: LayoutBinding3? = null
    /**
     * Fragment-scoped, so selection state lives only as long as this sheet.
     */
    internal val viewModel: CharacterSelectorViewModel by viewModels()
    /**
     * Activity-scoped, so its values outlive this sheet and are shared with other screens of the
     * same activity.
     */
    internal val sharedViewModel: CharacterSelectorSharedViewModel by activityViewModels()
    /**
     * Set by whoever opens the sheet and invoked only by the apply button.
     */
    var onSelectionChanged: ((List<LoraView>) -> Unit)? = null
    var imageLoader: GeneratorDialogHost? = null

    // Delegates keyed by view type.
    internal val adapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(0, LoraViewAdapterDelegate(SelectorEventHandler(this@CharacterSelectorBottomSheet, 2)))
            put(1, LoraTrainingViewAdapterDelegate())
            // A click on this item sends OnCreateRequested to the fragment's view model.
            put(2, ActionAdapterDelegate { viewModel.onAction(FilterViewModel2.FilterAction.OnCreateRequested) })
            put(3, LoraSectionHeaderAdapter())
        }
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        screenMode = ScreenMode.FULL_SCREEN
        // Because the shared view model outlives the sheet, both values are reset here so a new
        // opening starts with an empty query and the ALL tab.
        sharedViewModel.searchQuery.value = ""
        sharedViewModel.selectedTab.value = LoraTab.ALL
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_character_selector_bottom, group, false)
        // Every required child must be present; the id of the first missing one is reported.
        var missingId = R.id.applyBtn
        run {
            val applyBtn = ViewLookup.findChild(R.id.applyBtn, root) as MaterialButton? ?: return@run
            missingId = R.id.clearButton
            val clearButton = ViewLookup.findChild(R.id.clearButton, root) as ImageView? ?: return@run
            missingId = R.id.emptyStateText
            val emptyStateText = ViewLookup.findChild(R.id.emptyStateText, root) as TextView? ?: return@run
            missingId = R.id.filterChevronIv
            ViewLookup.findChild(R.id.filterChevronIv, root) as ImageView? ?: return@run
            missingId = R.id.filterLabelTv
            val filterLabel = ViewLookup.findChild(R.id.filterLabelTv, root) as TextView? ?: return@run
            missingId = R.id.filterSelector
            val filterSelector = ViewLookup.findChild(R.id.filterSelector, root) as LinearLayout? ?: return@run
            missingId = R.id.grabber
            val grabber = ViewLookup.findChild(R.id.grabber, root) as View? ?: return@run
            missingId = R.id.recyclerView
            val recyclerView = ViewLookup.findChild(R.id.recyclerView, root) as RecyclerView? ?: return@run
            missingId = R.id.searchBar
            ViewLookup.findChild(R.id.searchBar, root) as MaterialCardView? ?: return@run
            missingId = R.id.searchEditText
            val searchEditText = ViewLookup.findChild(R.id.searchEditText, root) as EditText? ?: return@run
            missingId = R.id.searchIcon
            ViewLookup.findChild(R.id.searchIcon, root) as ImageView? ?: return@run
            missingId = R.id.titleTv
            ViewLookup.findChild(R.id.titleTv, root) as TextView? ?: return@run
            missingId = R.id.topGuide
            ViewLookup.findChild(R.id.topGuide, root) as Guideline? ?: return@run
            binding = LayoutBinding3(
                root as ConstraintLayout,
                applyBtn,
                clearButton,
                emptyStateText,
                filterLabel,
                filterSelector,
                grabber,
                recyclerView,
                searchEditText,
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Three spans per row; the lookup decides per position how many spans an item takes, so an
        // item of span 3 fills a whole row.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup = CharacterSpanSizeLookup(this)
        val views = binding!!
        views.recyclerView.layoutManager = layoutManager
        views.recyclerView.adapter = adapter
        views.searchInput.addTextChangedListener(CharacterSearchTextWatcher(this))

        // The clear button empties the search box (the watcher then clears the query).
        views.iconView.setOnClickListener { views.searchInput.text?.clear() }

        // The filter selector switches between all characters and the user's own.
        views.container.setOnClickListener {
            // With two tabs this is a toggle: ALL becomes MY_CHARACTERS, and anything else becomes
            // ALL.
            sharedViewModel.selectedTab.value =
                if (sharedViewModel.selectedTab.value == LoraTab.ALL) LoraTab.MY_CHARACTERS else LoraTab.ALL
        }

        // Apply hands the selection, in selection order, to the opener and closes the sheet.
        views.actionButton.setOnClickListener {
            onSelectionChanged?.invoke(viewModel.getSelectedItems())
            dismiss()
        }

        // Each collectWhenStarted call passes a flow, the view lifecycle owner, a selector that
        // picks one slice of the state, and the handler that receives that slice.
        collectWhenStarted(viewModel.state, viewLifecycleOwner, { state: FilterViewModel2.UiState<LoraTab> -> state.items }) { items ->
            adapter.submitList(items)
            // The empty text shows only when the list is empty and no skeleton is showing.
            binding?.titleView?.visibility =
                if (items.isNotEmpty() || viewModel.state.value.showSkeleton) View.GONE else View.VISIBLE
        }
        // The pair is the count of selected ids and the maximum, for example (2, 5), handed to
        // SelectorEventHandler with 0.
        collectWhenStarted(viewModel.state, viewLifecycleOwner, { state: FilterViewModel2.UiState<LoraTab> -> Pair2(state.selectedIds.size, state.maxSelection) }, SelectorEventHandler(this, 0))
        // A null filter is shown as ALL.
        collectWhenStarted(viewModel.state, viewLifecycleOwner, { state: FilterViewModel2.UiState<LoraTab> -> state.filter ?: LoraTab.ALL }) { tab ->
            binding?.subtitleView?.text = getString(
                when (tab) {
                    LoraTab.ALL -> R.string.tab_all
                    LoraTab.MY_CHARACTERS -> R.string.characters_section_my_characters
                }
            )
        }
        collectWhenStarted(viewModel.state, viewLifecycleOwner, { state: FilterViewModel2.UiState<LoraTab> -> state.error }) { error ->
            // Shown once, then cleared in the view model.
            if (error != null) {
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
                viewModel.onAction(FilterViewModel2.FilterAction.OnErrorConsumed)
            }
        }
        // The showGoPricing flag is handed to SelectorEventHandler with 1.
        collectWhenStarted(viewModel.state, viewLifecycleOwner, { state: FilterViewModel2.UiState<LoraTab> -> state.showGoPricing }, SelectorEventHandler(this, 1))
        // Consuming the request right away stops the same flag from being handled again.
        collectWhenStarted(viewModel.state, viewLifecycleOwner, { state: FilterViewModel2.UiState<LoraTab> -> state.showCreateScreen }) { show ->
            // The character creation screen is not in the tree: the request is only consumed.
            if (show) viewModel.onAction(FilterViewModel2.FilterAction.OnCreateScreenConsumed)
        }
        // The tab comes from the activity-scoped shared view model, which the filter sheet sets too.
        collectWhenStarted(sharedViewModel.selectedTab, viewLifecycleOwner, { tab: LoraTab -> tab }, SelectorEventHandler(this, 3))

        // On API 33 and above the typed getter is used, and below it the deprecated one.
        // filterIsInstance keeps only LoraView elements. Missing arguments or a missing key give
        // an empty list.
        val selected = arguments?.let { args ->
            val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList(selectedArgument, LoraView::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList<LoraView>(selectedArgument)
            }
            items?.filterIsInstance<LoraView>().orEmpty()
        }.orEmpty()
        // With no limit in the arguments the maximum is Int.MAX_VALUE; with no arguments at all
        // the action becomes OnUiReady(emptyList, Int.MAX_VALUE).
        val max = arguments?.getInt("freepik:max_selection", Int.MAX_VALUE) ?: Int.MAX_VALUE
        // Sent as the final step, after every collector and listener has been set up.
        viewModel.onAction(FilterViewModel2.FilterAction.OnUiReady(selected, max))
    }
}
