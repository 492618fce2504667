package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * Full-screen sheet listing templates of one media type in tabs, one pager page per tab.
 */
class TemplateSelectorBottomSheet : HiltBaseDialogFragment() {
    var binding: CreationDetailBinding? = null
    var templateType: MediaType3 = MediaType3.IMAGE
    var onTemplateSelected: ((Template) -> Unit)? = null
    val templatesViewModel: TemplatesViewModel by viewModels()
    lateinit var pagerAdapter: TabPagerAdapter
    val sharedViewModel: DebouncedSearchViewModel by activityViewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        sheetMode = ScreenMode.FULL_SCREEN
        // A missing argument falls back to IMAGE, but a string that is not an enum name makes
        // valueOf throw IllegalArgumentException.
        templateType = MediaType3.valueOf(arguments?.getString(ARG_TEMPLATE_TYPE) ?: "IMAGE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_template_selector_bottom, container, false)
        // Binds the required child views; the id of the first missing one is reported
        var id = R.id.clearButton
        val clearButton = ViewLookup.findChildViewById(R.id.clearButton, rootView) as ImageView?
        if (clearButton != null) {
            id = R.id.dragHandle
            val dragHandle = ViewLookup.findChildViewById(R.id.dragHandle, rootView)
            if (dragHandle != null) {
                id = R.id.searchBar
                // The search bar, search icon and top guide must exist, even though the binding
                // does not keep them.
                if ((ViewLookup.findChildViewById(R.id.searchBar, rootView) as MaterialCardView?) != null) {
                    id = R.id.searchEditText
                    val searchEditText = ViewLookup.findChildViewById(R.id.searchEditText, rootView) as EditText?
                    if (searchEditText != null) {
                        id = R.id.searchIcon
                        if ((ViewLookup.findChildViewById(R.id.searchIcon, rootView) as ImageView?) != null) {
                            id = R.id.tabLayout
                            val tabLayout = ViewLookup.findChildViewById(R.id.tabLayout, rootView) as TabLayout?
                            if (tabLayout != null) {
                                id = R.id.titleTv
                                val titleTv = ViewLookup.findChildViewById(R.id.titleTv, rootView) as TextView?
                                if (titleTv != null) {
                                    id = R.id.topGuide
                                    if ((ViewLookup.findChildViewById(R.id.topGuide, rootView) as Guideline?) != null) {
                                        id = R.id.viewPager
                                        val viewPager = ViewLookup.findChildViewById(R.id.viewPager, rootView) as ViewPager2?
                                        if (viewPager != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            val root = rootView as ConstraintLayout
                                            binding = CreationDetailBinding(
                                                root, clearButton, dragHandle, searchEditText,
                                                tabLayout, titleTv, viewPager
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
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // Cleared before super so no view is held after the view is destroyed, while the fragment
        // itself can live on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView either sets binding or throws, so it is non-null here until onDestroyView.
        val views = binding!!
        views.titleTv.text = getString(if (templateType == MediaType3.IMAGE) R.string.image_templates else R.string.video_templates)
        views.searchEditText.hint = getString(R.string.search_templates)
        pagerAdapter = TabPagerAdapter(this)
        views.viewPager.adapter = pagerAdapter

        // The pager adapter must already be set, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter.
        TabLayoutMediator(views.tabLayout, views.viewPager, TabConfigurationHandler(this, 28)).attach()

        TabLayoutHelper.resetTabLayoutHeights(views.tabLayout)

        val tabListener = TabListener(requireContext())
        // The listener is added before tab 0 is selected, so it gets the callback for that first
        // selection.
        views.tabLayout.addOnTabSelectedListener(TabSelectionListener(tabListener))
        views.tabLayout.selectTab(views.tabLayout.getTabAt(0), true)
        tabListener.scheduleTabSelection(views.tabLayout, 0)

        views.searchEditText.addTextChangedListener(TextWatcherAction(this, 4))

        // DispatchingClickListener2 case 16 (this sheet's clear button): the search text is cleared.
        views.clearButton.setOnClickListener { views.searchEditText.text?.clear() }

        val uiState = templatesViewModel.uiState
        uiState.collectWhenStarted(viewLifecycleOwner, StateSelector(7), StateAction(this, 15))

        uiState.collectMapped(viewLifecycleOwner, StateMapper(16), Lifecycle.State.STARTED, CollectAction(this, 24))

        // An empty query is set only when none is present, so a query already held by the
        // activity-scoped model is kept.
        sharedViewModel.searchQuery.compareAndSet(null, "")

        val viewModel = templatesViewModel
        val type = templateType
        // This runs in the view model's scope, so loading goes on when the view is destroyed, and
        // type is read once, before the launch.
        viewModel.viewModelScope.launch { viewModel.loadTemplates(type) }
    }

    /**
     * Pages are keyed by the hash of each tab id, so pages follow their tabs when items change
     * instead of their positions.
     */
    class TabPagerAdapter(
        private val host: TemplateSelectorBottomSheet
    ) : FragmentStateAdapter(host) {
        var items: List<TemplateTab> = emptyList()

        /**
         * getItemId and containsItem must use the same hash. Two tab ids with equal hashes count
         * as one page.
         */
        override fun getItemId(position: Int): Long {
            return items[position].id.hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            if (items.isEmpty()) return false
            for (item in items) {
                if (item.id.hashCode().toLong() == itemId) return true
            }
            return false
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Values travel in the Bundle so the page fragment can be rebuilt from its arguments. The
         * retry handler is a plain field and is set only here.
         */
        override fun createFragment(position: Int): Fragment {
            val item = items[position]
            val tabType = item.source
            val categoryId = item.categorySlug
            val sheet = requireNotNull(host)
            val templateType = sheet.templateType
            val fragment = TemplateGridFragment()
            val bundle = Bundle()
            val v = "arg_tab_source"
            bundle.putString(v, tabType.name)
            val categoryIdTag = "arg_category_slug"
            bundle.putString(categoryIdTag, categoryId)
            val templateTypeTag = ARG_TEMPLATE_TYPE
            // Uses the same key this sheet reads its own template type from.
            bundle.putString(templateTypeTag, templateType.name)
            fragment.arguments = bundle
            fragment.retryHandler = ResultHandler(sheet, 26)
            return fragment
        }
    }

    companion object {
        private const val ARG_TEMPLATE_TYPE = "arg_template_type"
    }
}
