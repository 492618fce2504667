package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.update

/**
 * Full-screen style picker; the current selection is passed to onDismissCallback when the fragment
 * is destroyed.
 */
class CinematicStyleSelectorFragment() : BaseFragment(), FragmentCallbacks {

    var binding: ItemFormFieldSelectBinding? = null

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
                                            binding = ItemFormFieldSelectBinding(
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
        val selectedStyles: List<ImageItem>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("freepik:selected_effects", ImageItem::class.java)
        } else {
            arguments?.getParcelableArrayList("freepik:selected_effects")
        }
        val mode = arguments?.getString("freepik:mode")

        // A missing selection argument becomes an empty list; mode may be null.
        viewModel.onEvent(EffectsViewModel.Event.OnUiReady(mode, selectedStyles ?: emptyList()))

        stylesAdapter = StylesPagerAdapter(requireActivity())
        // SwitchRunnable4 case 16 (the 2-arg form names SwitchRunnable4): pager, page callback, category tabs, tab colours.
        (binding!!.titleText as View).post {
            val binding = binding ?: return@post
            val viewPager = binding.titleText as ViewPager2
            viewPager.adapter = stylesAdapter ?: run { ObjectUtilsKt.throwUninitialized("pagerAdapter"); throw NullPointerException() }
            viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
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

        // The watcher is attached above, so the prefilled query passes through it like typed text.
        // An empty query leaves the field untouched.
        val query = parentViewModel.searchState.query.value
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

    inner class StylesPagerAdapter(activity: FragmentActivity) : BaseFragmentStateAdapter(activity) {

        var items = emptyList<ImageEffectsTabsView>()
        val fragmentsByKey = mutableMapOf<String, ImageEffectsFragment>()

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            val data = items[position]

            // Each page copies the selection as it is when the page is created, so later changes
            // are not reflected in it.
            val selectedStyles = viewModel.selectedEffects.toList()

            var allowedStyles: List<CinematicStyleItem>? = null
            // A null tabsType means every cinematic attribute is allowed; otherwise allowed types
            // are passed as null.
            if (data.tabsType == null) {
                allowedStyles = CinematicAttributes.attributes.toList()
            }

            val fragment = ImageEffectsFragment().apply {
                arguments = createBundle(
                    "freepik:effect_type" to data.tabsType,
                    "freepik:effect_mode" to data.tabsMode,
                    "freepik:selected_effect" to ArrayList(selectedStyles),
                    "freepik:allowed_types" to allowedStyles?.let { ArrayList(it) },
                )
                tracker = Callback4(this@CinematicStyleSelectorFragment, this@StylesPagerAdapter, 10)
            }

            // A recreated page with the same tabsId replaces the earlier entry.
            fragmentsByKey[data.tabsId] = fragment

            return fragment
        }
    }
}
