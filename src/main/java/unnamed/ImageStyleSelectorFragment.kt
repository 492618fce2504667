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

/**
 * Bottom sheet that lists image styles in a three-column grid, starting from the style ids and
 * maximum selection passed in its arguments.
 */
class ImageStyleSelectorFragment : BaseBottomSheetFragment(), DelegateItemsHost {

    val viewModel: StyleFilterViewModel by provideViewModel(StyleFilterViewModel::class)
    private val sharedViewModel: GenerationSettings by provideSharedViewModel(GenerationSettings::class)

    /**
     * Holds views only between onCreateView and onDestroyView; it is null at all other times.
     */
    var binding: FragmentImageGeneratorStyleSelectorBottomBinding? = null
    private val adapter = DelegateAdapter2(SparseArray<Any>().apply {
        put(0, ImageStyleAdapterDelegate { viewModel.onEvent(StyleFilterViewModel.Event.OnStyleClicked(it)) })
        put(1, GenericButtonAdapter2(GenericButtonListener(this@ImageStyleSelectorFragment, 1)))
        put(2, ItemInflater(StylesSectionHeader::class.java))
    })
    var selectionListener: ((List<GenerationSettings>) -> Unit)? = null

    override val itemsAdapter get() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new sheet clears the shared title and resets the filter to ALL, so values from an
        // earlier sheet in the same activity do not carry over.
        sourceType = ImageToVideoMapper.FULL_SCREEN
        sharedViewModel.stylesSelectionTitle.value = ""
        sharedViewModel.stylesSelectionFilters.value = StateValue2.ALL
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

        // missingView always throws, so a missing required view ends inflation with an exception
        // and the null return is never reached.
        val applyBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.applyBtn) ?: return null.also {
            rootView.missingView(R.id.applyBtn)
        }

        val clearButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.clearButton)
            ?: return null.also { rootView.missingView(R.id.clearButton) }

        // This lookup and the other unkept ones only check that the layout has the view; none is
        // stored in the binding.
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
        // The skeleton gets its own binding, rooted at the shimmer container.
        val skeleton = SkeletonViewBinding.bind(shimmerLayoutContainer)

        ViewBindings.findChildViewById<TextView>(rootView, R.id.titleTv)
            ?: return null.also { rootView.missingView(R.id.titleTv) }

        ViewBindings.findChildViewById<Guideline>(rootView, R.id.topGuide)
            ?: return null.also { rootView.missingView(R.id.topGuide) }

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
     * The return type only lets this sit after ?: in the lookups above.
     */
    private fun View.missingView(id: Int): Nothing? =
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    override fun onDestroyView() {
        // Cleared before super, so no views are held once the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A row holds three spans, and DelegateSpanSizeLookup decides how many spans each item
        // takes.
        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = DelegateSpanSizeLookup(this@ImageStyleSelectorFragment)
        }

        // onCreateView sets binding, and it runs before this method.
        binding!!.apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            searchEditText.addTextChangedListener(SearchTextWatcher4(this@ImageStyleSelectorFragment))

            // The integer tells the shared listener class which action to run.
            clearButton.setOnClickListener(StyleSelectorClickListener(this@ImageStyleSelectorFragment, 2))
            filterSelector.setOnClickListener(StyleSelectorClickListener(this@ImageStyleSelectorFragment, 0))
            applyBtn.setOnClickListener(StyleSelectorClickListener(this@ImageStyleSelectorFragment, 1))
        }

        // Each selector picks one slice of the state for the callback next to it.
        viewModel.uiState.collectMapped(
            viewLifecycleOwner, StateSelector(11), GenericButtonListener(this, 2)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner, StateFieldSelector(17), ResourceMapper(this, 1)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner, StateValueSelector(13), StylesContentCallback(this, 5)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner, StateSelector(12), GenericButtonListener(this, 3)
        )

        // The shared model is scoped to the activity, so these events can come from outside this
        // sheet.
        sharedViewModel.stylesSelectionEvents.collectMapped(
            viewLifecycleOwner, StateSelector(10), GenericButtonListener(this, 0)
        )

        // Missing ids give an empty set, and duplicate ids collapse into one. A missing limit
        // defaults to one selection.
        val preSelectedIds = requireArguments().getIntArray("freepik:selectedStyleIds")?.toSet() ?: emptySet()
        val maxSelection = requireArguments().getInt("freepik:maxSelection", 1)
        // Sent after every collector above is registered, so they all see the state it produces.
        viewModel.onEvent(StyleFilterViewModel.Event.OnUiReady(preSelectedIds, maxSelection))
    }

}

/**
 * The model is scoped to this fragment. The owner is resolved on first use, and with NONE the lazy
 * has no locking.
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
 * Every fragment in the same activity gets the same instance.
 */
private fun ImageStyleSelectorFragment.provideSharedViewModel(vmClass: KClass<GenerationSettings>) =
    ViewModelLazy(
        vmClass,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )
