/*
 * Shows a category's topics as swipeable pages with matching tabs, driven by a view model.
 * onCreateView inflates the layout and checks each required child view. If one is missing it
 * throws with that view's resource name; otherwise it builds the binding. onViewCreated then
 * attaches an initially empty adapter, links tabs to pages and tracks the selected page. It then
 * subscribes to the loading, topics and error parts of the state, and only after that sets the
 * category and starts loading. The non-null assertions on the binding rely on it living from
 * onCreateView until onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class CategoryTopicsTabsFragment: BaseFragment() {

    private var binding: StyleSelectBinding? = null

    /**
     * Assigned in onViewCreated; the tab configurer and the page callback both read it, so neither
     * may run before that.
     */
    private lateinit var viewPagerAdapter: TopicsPagerAdapter

    private val viewModel: TopicsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Lookups run in the order categoriesVp, shimmerLayoutContainer, topicsTl. missingId is
        // moved ahead before each lookup, so when one returns null the single throw at the end
        // names that view.
        inflater.inflate(R.layout.fragment_category_topics_tabs, container, false).let { view ->
            // Id reported when a required view is missing
            var missingId = R.id.categoriesVp
            val categoriesVp = ViewLookup.findChildViewById(R.id.categoriesVp, view) as ViewPager2?
            if (categoriesVp != null) {
                missingId = R.id.shimmerLayoutContainer
                val shimmerLayout = ViewLookup.findChildViewById<View>(R.id.shimmerLayoutContainer, view)
                if (shimmerLayout != null) {
                    // sectionTitleTv is searched inside the shimmer container, not the root. It
                    // only has to exist, and if it is absent this throws immediately.
                    if (ViewLookup.findChildViewById(R.id.sectionTitleTv, shimmerLayout) as TextView? == null) {
                        shimmerLayout.resources.getResourceName(R.id.sectionTitleTv).let { resourceName ->
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                    }
                    // The container itself must be a ShimmerFrameLayout or this cast throws; it
                    // fills both slots of the shimmer binding.
                    val shimmerFrameLayout = shimmerLayout as ShimmerFrameLayout
                    val shimmerLayoutBinding = ShimmerLayoutBinding(
                        shimmerFrameLayout,
                        shimmerFrameLayout
                    )
                    val topicsTl = ViewLookup.findChildViewById(R.id.topicsTl, view) as TabLayout?
                    if (topicsTl != null) {
                        val root = view as ConstraintLayout
                        binding = StyleSelectBinding(
                            root,
                            categoriesVp,
                            shimmerLayoutBinding,
                            topicsTl
                        )
                        // The only normal exit; every other path falls through to the throw below.
                        return root
                    }
                    // Reached only when topicsTl is null, so the error names it.
                    missingId = R.id.topicsTl
                }
            }
            view.resources.getResourceName(missingId).let { resourceName ->
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPagerAdapter = TopicsPagerAdapter(this).apply { items = arrayListOf() }

        binding!!.run {
            val vp = pagerView
            // The adapter has to be set before attach below, because TabLayoutMediator refuses to
            // attach to a ViewPager2 that has no adapter.
            vp.adapter = viewPagerAdapter

            TabLayoutMediator(
                tabView,
                vp,
            ) { tab, position ->
                // The page title, with a lowercase first character title-cased ("nature" becomes "Nature").
                tab.text = viewPagerAdapter.items[position].name.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString()
                }
            }.attach()

            vp.registerOnPageChangeCallback(TopicsPageChangeCallback())
        }

        viewModel.run {
            // Each collector is tied to the view lifecycle and reads one field of uiState.
            uiState.collectState(
                viewLifecycleOwner,
                { s: TopicsViewModel.UiState -> s.loading },
                Lifecycle.State.CREATED
            ) { isLoading: Boolean ->
                // The shimmer runs and shows while loading, and stops and hides after.
                val shimmerLayout = binding!!.shimmerContainer.shimmerLayout
                if (isLoading) {
                    shimmerLayout.startShimmer()
                    shimmerLayout.visibility = View.VISIBLE
                } else {
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                }
            }
            // The loaded topics become the pages (and tabs).
            uiState.collectState(
                viewLifecycleOwner,
                { s: TopicsViewModel.UiState -> s.topics },
                Lifecycle.State.CREATED
            ) { topics -> viewPagerAdapter.items = ArrayList(topics) }
            // An error is shown once per distinct message.
            uiState.collectState(
                viewLifecycleOwner,
                { s: TopicsViewModel.UiState -> s.error },
                Lifecycle.State.CREATED
            ) { error -> if (error != null) binding?.root?.showSnackbar(error) }
            // The category must be in place before loadTopics runs; a missing bundle or argument
            // gives an empty category rather than null.
            category = arguments?.getString("category").orEmpty()
            // Runs in viewModelScope, so loading outlives the view, and it is launched again on
            // every view creation.
            viewModelScope.launch { loadTopics() }
        }
    }

    /** Keeps the topic on screen as the view model's search query, so a search from here looks for it. */
    private inner class TopicsPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // getOrNull skips positions past the current list, for example after the items are
            // replaced by a shorter list.
            viewPagerAdapter.items.getOrNull(position)?.let { viewModel.searchQuery = it.name }
        }
    }
}
