package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.update

/**
 * Full-screen style picker; the current selection is passed to onDismissCallback when the fragment
 * is destroyed. Its pages ([ImageEffectsFragment]) report each tap here ([ImageEffectsCallback]).
 */
class CinematicStyleSelectorFragment() : BaseFragment(), ImageEffectsCallback {

    var binding: CinematicStyleSelectorBinding? = null

    var onDismissCallback: DismissCallback? = null

    var stylesAdapter: StylesPagerAdapter? = null

    val viewModel: EffectsViewModel by viewModels()

    private val parentViewModel by activityViewModels<FilterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cinematic_style_selector, container, false)
        // id of the view looked up last, reported when that view is missing
        var missingId = R.id.clearButton
        // Each lookup sets missingId before trying the next view, so the exception names the first
        // view that is absent.
        val clearButton = ViewFinder.findChildViewById(R.id.clearButton, view) as ImageView?
        if (clearButton != null) {
            missingId = R.id.closeButtonIv
            val closeButton = ViewFinder.findChildViewById(R.id.closeButtonIv, view) as View?
            if (closeButton != null) {
                missingId = R.id.searchBar
                // searchBar, searchIcon, titleTv and topGuide are only checked for presence and
                // never stored in the binding.
                if (ViewFinder.findChildViewById(R.id.searchBar, view) as MaterialCardView? != null) {
                    missingId = R.id.searchEditText
                    val searchEditText = ViewFinder.findChildViewById(R.id.searchEditText, view) as EditText?
                    if (searchEditText != null) {
                        missingId = R.id.searchIcon
                        if (ViewFinder.findChildViewById(R.id.searchIcon, view) as ImageView? != null) {
                            missingId = R.id.tabLayout
                            val tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, view) as TabLayout?
                            if (tabLayout != null) {
                                missingId = R.id.titleTv
                                if (ViewFinder.findChildViewById(R.id.titleTv, view) as TextView? != null) {
                                    missingId = R.id.topGuide
                                    if (ViewFinder.findChildViewById(R.id.topGuide, view) as Guideline? != null) {
                                        missingId = R.id.viewPager
                                        val viewPager = ViewFinder.findChildViewById(R.id.viewPager, view) as ViewPager2?
                                        if (viewPager != null) {
                                            // Assumes the layout root is a ConstraintLayout; any
                                            // other root throws ClassCastException here.
                                            val root = view as ConstraintLayout
                                            binding = CinematicStyleSelectorBinding(
                                                root, clearButton, closeButton, searchEditText, tabLayout, viewPager
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nine lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs in onDestroy rather than onDestroyView, so it fires once per fragment and not on
        // every view rebuild. toList hands the callback a snapshot, not the live collection.
        onDismissCallback?.invoke(viewModel.selectedEffects.toList())
    }

    override fun onDestroyView() {
        // Cleared before super so no views outlive the view lifecycle; later binding!! calls would
        // throw.
        binding = null
        super.onDestroyView()
    }

    @Suppress("Deprecation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33+ uses the typed overload; older versions need the deprecated untyped one, hence
        // the suppression.
        // The options keep the styles as EffectView; the pages list them as ImageEffectItem.
        val selectedStyles: List<ImageEffectItem>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("freepik:selected_effects", EffectView::class.java)
        } else {
            arguments?.getParcelableArrayList<EffectView>("freepik:selected_effects")
        }?.mapNotNull { it.toImageEffectItem() }
        val mode = arguments?.getString("freepik:mode")

        // A missing selection argument becomes an empty list; mode may be null.
        viewModel.onEvent(EffectsViewModel.Event.OnUiReady(mode, selectedStyles ?: emptyList()))

        // The pages are this fragment's children, so they report their taps to it.
        stylesAdapter = StylesPagerAdapter(this)
        // SwitchRunnable4 case 16 (the 2-arg form names SwitchRunnable4): pager, page callback, category tabs, tab colours.
        (binding!!.titleText as View).post {
            val binding = binding ?: return@post
            val viewPager = binding.titleText as ViewPager2
            viewPager.adapter = stylesAdapter ?: run { ObjectUtilsKt.throwUninitialized("pagerAdapter"); throw NullPointerException() }
            // DispatchingCallback case 2 (fragment, category entries): each tab gets the tab view with the
            // category's title and icon (the layout TabListener colours), and the category's id.
            TabLayoutMediator(binding.textField as TabLayout, viewPager) { tab, position ->
                val category = EffectCategory.entries[position]
                val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_ai_tools_tab, binding.textField as TabLayout, false)
                tabView.findViewById<TextView>(R.id.titleTv).text = getString(category.titleRes)
                val icon = tabView.findViewById<ImageView>(R.id.iconIv)
                icon.setImageResource(category.iconRes)
                icon.visibility = View.VISIBLE
                tab.customView = tabView
                tab.id = category.id
            }.attach()
            TabLayoutHelper.resetTabLayoutHeights(binding.textField as TabLayout)
            val tabListener = TabListener(requireContext())
            (binding.textField as TabLayout).addOnTabSelectedListener(TabSelectionListener5(tabListener))
            val tabLayout = binding.textField as TabLayout
            tabLayout.selectTab(tabLayout.getTabAt(0), true)
            tabListener.scheduleTabSelection(tabLayout, 0)
        }
        // AfterTextChangedWatcher case 2: the query goes to the shared view model; the clear button
        // (INVISIBLE keeps its space) shows only while there is text.
        (binding!!.selectText as EditText).doAfterTextChanged { editable ->
            val query = editable?.toString().orEmpty()
            parentViewModel.query.value = query
            (binding!!.rootView as ImageView).visibility = if (query.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
        // The clear button empties the search field, as the sibling palette selector's does
        // (ClickHandler 15 is a pronunciation list's body).
        (binding!!.rootView as ImageView).setOnClickListener { (binding!!.selectText as EditText).text?.clear() }
        binding!!.closeView.setOnClickListener { dismiss() }

        // The watcher is attached above, so the prefilled query passes through it like typed text.
        // An empty query leaves the field untouched.
        val query = parentViewModel.query.value
        if (query.isNotEmpty()) binding!!.selectText.setText(query)

        // Both collections are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        // The state holds only tabs and error: tabs feed the pager (its items have no other writer),
        // an error is shown once as a toast and then cleared.
        viewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.tabs }) { tabs ->
            stylesAdapter?.let { it.items = tabs; it.notifyDataSetChanged() }
        }
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { message: String? ->
            if (message != null) {
                ColorResolver.showToast(requireContext(), 1, message)
                viewModel._uiState.update { it.copy(error = null) }
            }
        }
    }

    /** A page tap toggles the style; every page then shows the new selection. */
    override fun onEffectSelected(effect: ImageEffectItem, fromUser: Boolean) {
        viewModel.onEvent(EffectsViewModel.Event.OnEffectSelected(effect))
        stylesAdapter?.fragmentsByKey?.values?.forEach { it.submitEffects(viewModel.selectedEffects.toList()) }
    }

    // The search goes through the shared query (see the watcher above); the pages have no upscaler here.
    override fun onFilterSearchUsed(query: String) = Unit

    override fun onUpscalerClick() = Unit

    inner class StylesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        var items = emptyList<ImageEffectsTabsView>()
        val fragmentsByKey = mutableMapOf<String, ImageEffectsFragment>()

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            val data = items[position]

            // Each page copies the selection as it is when the page is created, so later changes
            // are not reflected in it.
            val selectedStyles = viewModel.selectedEffects.toList()

            var allowedStyles: List<String>? = null
            // A null tabsType means every cinematic attribute is allowed; otherwise allowed types
            // are passed as null.
            if (data.type == null) {
                allowedStyles = CinematicAttributes.attributes.toList()
            }

            val fragment = ImageEffectsFragment().apply {
                arguments = bundleOf(
                    "freepik:effect_type" to data.type,
                    "freepik:effect_mode" to data.mode,
                    "freepik:selected_effect" to ArrayList(selectedStyles),
                    "freepik:allowed_types" to allowedStyles?.let { ArrayList(it) },
                )
            }

            // A recreated page with the same tabsId replaces the earlier entry.
            fragmentsByKey[data.id] = fragment

            return fragment
        }
    }
}

/** The views of fragment_cinematic_style_selector the picker uses: the clear button, close button, search field, tabs and pager. */
class CinematicStyleSelectorBinding(
    val root: ConstraintLayout,
    val rootView: ImageView,
    val closeView: View,
    val selectText: EditText,
    val textField: TabLayout,
    val titleText: ViewPager2,
)
