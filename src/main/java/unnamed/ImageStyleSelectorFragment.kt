/*
 * Shows a full-screen bottom sheet where the user searches, filters and picks styles from a
 * three-column grid, then applies the pick to callbacks. A fragment-scoped model owns the list,
 * skeleton and selection state: the fragment turns slices of that state into views and sends
 * clicks, filter changes and the start-up arguments back as events. An activity-scoped model holds
 * the filter, so a child filter sheet can change it. The binding is built by hand in onCreateView
 * and cleared in onDestroyView, so views may only be touched in between.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.daltarel.freepik.R
import kotlin.reflect.KClass

class ImageStyleSelectorFragment : BaseBottomSheetFragment(), DelegateItemsHost, ICreatorHubView2 {

    /**
     * Kept in this fragment's own store (see provideViewModel) and created on first read.
     */
    val viewModel: StyleFilterViewModel by provideViewModel(StyleFilterViewModel::class)
    private val sharedViewModel: StylesFilterViewModel by provideSharedViewModel(StylesFilterViewModel::class)

    /** The filter sheet (a child) hands its pick to the shared filter. */
    override fun getViewModel(): StylesFilterViewModel = sharedViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below depends on that.
     */
    var binding: FragmentImageGeneratorStyleSelectorBottomBinding? = null
    /**
     * Delegates are keyed 0 to 2; both tile kinds send the clicked item as OnStyleClicked.
     */
    private val adapter = DelegateAdapter2(SparseArray<Any>().apply {
        put(0, ImageStyleAdapterDelegate { viewModel.onEvent(StyleFilterViewModel.Event.OnStyleClicked(it)) })
        // The "all styles" tile (id -1) is selected like any style.
        put(1, GenerationSettingsButtonAdapter { viewModel.onEvent(StyleFilterViewModel.Event.OnStyleClicked(it)) })
        put(2, StylesSectionHeaderDelegate(StylesSectionHeader::class.java))
    })
    /**
     * Receives every applied style, deduplicated by id.
     */
    var selectionListener: ((List<GenerationSettings>) -> Unit)? = null
    /** Gets the first applied style, or null when none (or only the "all styles" tile) is selected. */
    var onSelectionChanged: ((GenerationSettings?) -> Unit)? = null

    override val itemsAdapter get() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
        // Resets the shared title and filter only on a fresh start; after recreation the
        // activity-scoped model keeps the user's filter.
        if (savedInstanceState == null) {
            sharedViewModel.stylesSelectionTitle.value = ""
            sharedViewModel.selectedStyle.value = StateValue2.ALL
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_image_generator_style_selector_bottom,
            container,
            false
        )

        // A missing child makes missingView throw, so the null after return is never actually
        // returned.
        val applyBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.applyBtn) ?: return null.also {
            rootView.missingView(R.id.applyBtn)
        }

        val clearButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.clearButton)
            ?: return null.also { rootView.missingView(R.id.clearButton) }

        // Some views are only checked for presence and are not kept in the binding.
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.filterChevronIv)
            ?: return null.also { rootView.missingView(R.id.filterChevronIv) }

        val filterLabelTv = ViewBindings.findChildViewById<TextView>(rootView, R.id.filterLabelTv)
            ?: return null.also { rootView.missingView(R.id.filterLabelTv) }

        val filterSelector = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.filterSelector)
            ?: return null.also { rootView.missingView(R.id.filterSelector) }

        val grabber = ViewBindings.findChildViewById<View>(rootView, R.id.grabber)
            ?: return null.also { rootView.missingView(R.id.grabber) }

        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
            ?: return null.also { rootView.missingView(R.id.recyclerView) }

        ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.searchBar)
            ?: return null.also { rootView.missingView(R.id.searchBar) }

        val searchEditText = ViewBindings.findChildViewById<EditText>(rootView, R.id.searchEditText)
            ?: return null.also { rootView.missingView(R.id.searchEditText) }

        ViewBindings.findChildViewById<ImageView>(rootView, R.id.searchIcon)
            ?: return null.also { rootView.missingView(R.id.searchIcon) }

        val shimmerLayoutContainer = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerLayoutContainer)
            ?: return null.also { rootView.missingView(R.id.shimmerLayoutContainer) }
        val skeleton = SkeletonViewBinding.bind(shimmerLayoutContainer)

        ViewBindings.findChildViewById<TextView>(rootView, R.id.titleTv)
            ?: return null.also { rootView.missingView(R.id.titleTv) }

        ViewBindings.findChildViewById<Guideline>(rootView, R.id.topGuide)
            ?: return null.also { rootView.missingView(R.id.topGuide) }

        // The argument order must match the binding's constructor, and the cast requires the
        // layout root to be a ConstraintLayout.
        binding = FragmentImageGeneratorStyleSelectorBottomBinding(
            rootView as ConstraintLayout,
            applyBtn,
            clearButton,
            filterLabelTv,
            filterSelector,
            grabber,
            recyclerView,
            searchEditText,
            skeleton
        )

        return rootView
    }

    /**
     * Typed Nothing? so it fits inside return null.also; it always throws, naming the missing
     * resource.
     */
    private fun View.missingView(id: Int): Nothing? =
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    override fun onDestroyView() {
        // Dropping the binding releases the views; any binding!! after this point throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three columns; DelegateSpanSizeLookup supplies how many of them each item spans.
        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = DelegateSpanSizeLookup(this@ImageStyleSelectorFragment)
        }

        binding!!.apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            searchEditText.addTextChangedListener(StyleSearchTextWatcher(this@ImageStyleSelectorFragment))

            // Clearing the text fires the watcher, which resets the query.
            clearButton.setOnClickListener { searchEditText.text?.clear() }
            // The filter options open in their own sheet, which writes the choice to the shared
            // model.
            filterSelector.setOnClickListener {
                StylesFilterBottomFragment().show(childFragmentManager, "StylesFilterBottomFragment")
            }
            applyBtn.setOnClickListener { applySelection() }
        }

        // Each selector picks one slice of the state for the callback next to it.
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.items }) { adapter.submitList(it) }
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.showSkeleton }) {
            binding!!.shimmerLayoutContainer.root.isVisible = it
        }
        // UiActionHandler2 case 5: the apply button shows the selected count and the maximum.
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.selectedIds.size to it.maxSelection }) { (count, max) ->
            binding!!.applyBtn.text = getString(R.string.selector_apply_count, count, max)
        }
        // Apply stays disabled until at least one style is selected.
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.selectedIds.isNotEmpty() }) {
            binding!!.applyBtn.isEnabled = it
        }

        // The shared model is scoped to the activity, so the filter can come from outside this
        // sheet.
        sharedViewModel.selectedStyle.collectMapped(viewLifecycleOwner, { it }) { filter ->
            val resId = resources.getIdentifier(ComposeHelpers2.tabStyleKey(filter), "string", requireContext().packageName)
            binding!!.filterLabelTv.text = if (resId != 0) getString(resId) else filter.name
            // The local model hears every filter value collected, so its list follows the shared
            // choice.
            viewModel.onEvent(StyleFilterViewModel.Event.OnFilterChanged(filter))
        }

        // requireArguments throws when the sheet has no arguments; a missing id array means none
        // are preselected, and a missing maximum means 1.
        val preSelectedIds = requireArguments().getIntArray("freepik:selectedStyleIds")?.toSet() ?: emptySet()
        val maxSelection = requireArguments().getInt("freepik:maxSelection", 1)
        viewModel.onEvent(StyleFilterViewModel.Event.OnUiReady(preSelectedIds, maxSelection))
    }

    /**
     * Hands the selected styles (the "all styles" tile left out) to the listeners, then closes the
     * sheet.
     */
    private fun applySelection() {
        // Reads the current state directly. For example, items [style 3 selected, "all styles"
        // tile -1 selected, style 3 selected again] give [style 3].
        val selected = viewModel.uiState.value.items
            .filterIsInstance<GenerationSettings>()
            .filter { it.isSelected && it.id != -1 }
            .distinctBy { it.id }
        selectionListener?.invoke(selected)
        onSelectionChanged?.invoke(selected.firstOrNull())
        dismissSheet()
    }

}

/**
 * Builds a lazy view model in this fragment's store: OwnerProvider and StoreOwnerProvider give
 * back the fragment as a ViewModelStoreOwner. It is resolved once without locking and then shared
 * by the store, factory and extras lambdas.
 */
private fun ImageStyleSelectorFragment.provideViewModel(vmClass: KClass<StyleFilterViewModel>): ViewModelLazy<StyleFilterViewModel> {
    val owner = lazy(LazyThreadSafetyMode.NONE, StoreOwnerProvider(OwnerProvider(this)))
    return ViewModelLazy(
        vmClass,
        ViewModelStoreProvider(owner),
        {
            // Prefers the owner's own factory, else the fragment's.
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        CreationExtrasProvider(owner),
    )
}

/**
 * Uses the activity's store, factory and extras; requireActivity throws if the model is first read
 * while the fragment is not attached.
 */
private fun ImageStyleSelectorFragment.provideSharedViewModel(vmClass: KClass<StylesFilterViewModel>) =
    ViewModelLazy(
        vmClass,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )
