package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * Full-screen sheet listing templates of one media type in tabs, one pager page per tab.
 */
class TemplateSelectorBottomSheet : HiltBaseDialogFragment() {
    var binding: FragmentTemplateSelectorBottomBinding? = null
    var templateType: MediaType3 = MediaType3.IMAGE
    var onTemplateSelected: ((Template) -> Unit)? = null
    val templatesViewModel: TemplateSelectorBottomFragmentViewModel by viewModels()
    lateinit var pagerAdapter: TabPagerAdapter
    val sharedViewModel: DebouncedSearchViewModel by activityViewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        screenMode = ScreenMode.FULL_SCREEN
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
            val dragHandle = ViewLookup.findChildViewById<View>(R.id.dragHandle, rootView)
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
                                            binding = FragmentTemplateSelectorBottomBinding(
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
        // Each tab shows the title of the page's tab item.
        TabLayoutMediator(views.tabLayout, views.viewPager) { tab, position ->
            tab.text = pagerAdapter.items[position].title
        }.attach()

        TabLayoutHelper.resetTabLayoutHeights(views.tabLayout)

        val tabListener = TabListener(requireContext())
        // The listener is added before tab 0 is selected, so it gets the callback for that first
        // selection.
        views.tabLayout.addOnTabSelectedListener(TabSelectionListener(tabListener))
        views.tabLayout.selectTab(views.tabLayout.getTabAt(0), true)
        tabListener.scheduleTabSelection(views.tabLayout, 0)

        // TextChangeWatcher case 4: the text goes to the shared query, and the clear button shows
        // only while there is text.
        views.searchEditText.doAfterTextChanged { editable ->
            val text = editable?.toString().orEmpty()
            sharedViewModel.queryState.value = text
            binding!!.clearButton.visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
        }

        // DispatchingClickListener2 case 16 (this sheet's clear button): the search text is cleared.
        views.clearButton.setOnClickListener { views.searchEditText.text?.clear() }

        val uiState = templatesViewModel.uiState
        uiState.collectWhenStarted(viewLifecycleOwner, { it.categories }, ::showTabs)

        // StateMapper(16) / CollectAction(24) (no dispatcher case of this sheet under those ids):
        // the tab strip shows once there are tabs, so no empty strip stands while they load.
        uiState.collectMapped(viewLifecycleOwner, { it.categories.isNotEmpty() }, Lifecycle.State.STARTED) { hasTabs ->
            binding!!.tabLayout.visibility = if (hasTabs) View.VISIBLE else View.INVISIBLE
        }

        // The activity-scoped query is reset, so the sheet opens unfiltered.
        sharedViewModel.queryState.value = ""

        val viewModel = templatesViewModel
        val type = templateType
        // This runs in the view model's scope, so loading goes on when the view is destroyed, and
        // type is read once, before the launch.
        viewModel.viewModelScope.launch { viewModel.loadCategories(type) }
    }

    /**
     * An empty list changes nothing. Otherwise the pages are replaced (the adapter is told on the
     * next main-loop turn) and the featured tab, when there is one, is shown without animation.
     */
    private fun showTabs(tabs: List<TemplateTab>) {
        if (tabs.isEmpty()) return
        val adapter = pagerAdapter
        adapter.items = tabs
        Handler(Looper.getMainLooper()).post { adapter.notifyDataSetChanged() }
        val featured = tabs.indexOfFirst { it.type == TemplateTab.Type.FEATURED }
        if (featured >= 0) {
            binding!!.viewPager.setCurrentItem(featured, false)
        }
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
         * Values travel in the Bundle so the page fragment can be rebuilt from its arguments. The click
         * callback and the retry handler are plain fields and are set only here.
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
            // A clicked template goes to the optional callback, then the sheet closes.
            fragment.onTemplateClick = { templateView ->
                sheet.onTemplateSelected?.invoke(templateView.template)
                sheet.dismissSheet()
            }
            // A page's load error shows on the sheet with a retry action.
            fragment.retryHandler = NetworkErrorPattern { error, onRetry ->
                sheet.view?.showSnackbar(error, duration = Snackbar.LENGTH_LONG, actionText = sheet.getString(R.string.retry), action = onRetry)
            }
            return fragment
        }
    }

    companion object {
        private const val ARG_TEMPLATE_TYPE = "arg_template_type"
    }
}
