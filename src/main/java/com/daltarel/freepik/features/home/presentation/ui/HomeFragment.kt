/*
 * Shows the home feed screen and turns taps on its feed items into navigation, analytics events
 * and view-model updates. One FeedAdapter, assembled from binders whose callbacks hold the click
 * logic, is built once per fragment and attached to the RecyclerView each time the view is
 * created. On creation the view also starts a load if no data is present yet and then observes
 * single fields of the view model's UI state to drive the shimmer, empty view, error alert, login
 * alert and item list. Paging goes through FragmentListener: the adapter's listener is cleared
 * while a page loads and set back to this fragment whenever the feed is reset or an error alert is
 * shown.
 */
package com.daltarel.freepik.features.home.presentation.ui

import adapter.FeedAdapter
import adapter.FragmentListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.daltarel.freepik.R
import com.daltarel.freepik.features.blog.presentation.ui.BlogActivity
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity
import common.BackBinder
import common.NoOpBinder
import databinding.HomeBinding
import delegates.ActionBinder
import delegates.HandlerBinder
import delegates.ItemBinder
import delegates.PairBinder
import delegates.SearchBinder
import delegates.StateBinder
import delegates.TypeBinder
import events.HomeEventsHandler
import extensions.hide
import extensions.localizedString
import extensions.observe
import extensions.visible
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import model.HomeHeaderItem
import model.HomeLinksItem
import navigation.openAiTool
import navigation.openAuthor
import navigation.openHomeLink
import navigation.openUrl
import search.SearchFilter
import state.HomeState

/**
 * Acts as the adapter's FragmentListener, so only onPageChanged does work; the load start and end
 * callbacks are left empty.
 */
class HomeFragment : BaseFragment(), FragmentListener {

    /**
     * Setter-injected, so the binder callbacks below can only use it once injection has run.
     */
    @set:Inject lateinit var homeEventsHandler: HomeEventsHandler
    @set:Inject lateinit var homeState: HomeState

    /**
     * Non-null only between onCreateView and onDestroyView, the window in which the binding!! uses
     * below run.
     */
    private var binding: HomeBinding? = null

    private val viewModel: HomeViewModel by viewModels()

    /**
     * The adapter is a property, so it outlives view destruction and is reattached in
     * onViewCreated rather than rebuilt.
     */
    private val adapter: FeedAdapter = FeedAdapter.Builder()
        .add(SearchBinder { query, filter, title ->
            viewModel.notifyHomeOptionClicked()
            // Without a context no search screen opens, but the search event below is still sent.
            val context = homeState.context
            if (context != null) {
                context.startActivity(
                    SearchActivity.newIntent(
                        context,
                        query,
                        title,
                        filter,
                        SearchFilter.FILTER_SORT_BY_RELEVANT.value,
                    )
                )
            }
            homeEventsHandler.sendSearchEvent(query)
        })
        .add(TypeBinder(HomeHeaderItem::class.java))
        .add(ItemBinder(HomeLinksItem::class.java).also { binder ->
            binder.onItemClick = { link ->
                viewModel.notifyHomeOptionClicked()
                homeState.navigator.openHomeLink(link.target, homeState.context, link.url)
            }
        })
        .add(
            PairBinder(
                { blogEntry ->
                    viewModel.notifyHomeOptionClicked()
                    homeState.navigator.openUrl(homeState.context, blogEntry.url)
                    homeEventsHandler.sendBlogEntryEvent(blogEntry.url)
                },
                {
                    viewModel.notifyHomeOptionClicked()
                    // The "show all" side of the pair binder opens the blog list, while the first
                    // callback opens a single entry's URL.
                    val context = homeState.context!!
                    context.startActivity(Intent(context, BlogActivity::class.java))
                    homeEventsHandler.sendBlogEvent()
                }
            )
        )
        .add(HandlerBinder { shortcut ->
            viewModel.notifyHomeOptionClicked()
            val type = shortcut.type
            // The shortcut type picks the route: "author" opens the author page, "calendar" opens
            // the URL, and any other type falls through to a search.
            if (type == "author") {
                // A missing author still opens the author page, with each field falling back to
                // its default.
                val author = shortcut.author
                homeState.navigator.openAuthor(
                    homeState.context,
                    author?.id ?: 0,
                    author?.name ?: "",
                    author?.slug ?: "",
                )
            } else if (type == "calendar") {
                homeState.navigator.openUrl(homeState.context, shortcut.url)
            } else {
                homeState.navigateToSearch(shortcut.query, shortcut.filter, shortcut.title)
            }
            // Sent for every shortcut type, not only for searches.
            homeEventsHandler.sendSearchEvent(shortcut.query)
        })
        .add(ActionBinder { filterItem ->
            homeEventsHandler.sendFilterEvent()
            viewModel.notifyHomeOptionClicked()
            // Is null when the fragment has no context, and the search is still started with that
            // null title.
            val title = context?.localizedString(R.string.deep_link_filter_topic)
            homeState.navigateToSearch(
                filter = filterItem.filter,
                title = title,
                sort = SearchFilter.FILTER_SORT_BY_RECENT.value,
            )
        })
        .add(NoOpBinder())
        .add(
            BackBinder {
                // Moving back clears the feed and reattaches this fragment as listener, then
                // decrements page so the previous page is reloaded.
                FeedAdapter.reset(adapter)
                adapter.listener = this
                viewModel.page--
                viewModel.loadHomeData()
            }
        )
        .add(
            StateBinder { option ->
                val model = viewModel
                // A logged-out user gets the login alert through showLogin, and the option waits
                // in aiToolOption; a logged-in user is sent to the tool through navigateToAiTool.
                if (!model.userRepository.isLoggedIn()) {
                    // Keep the chosen option until the user has logged in
                    model.aiToolOption = option
                    model.mutableUiState.update { it.copy(showLogin = true) }
                } else {
                    model.mutableUiState.update { it.copy(navigateToAiTool = option) }
                }
            }
        )
        .build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the fragment itself is destroyed, so a pending option survives view
        // recreation but not the fragment.
        viewModel.aiToolOption = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            // Both the prompt container and its icon lead to the same image-creation action.
            promptRepository.root.setOnClickListener { viewModel.notifyAiImageCreationClicked() }
            promptRepository.icon.setOnClickListener { viewModel.notifyAiImageCreationClicked() }
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = null
                adapter = this@HomeFragment.adapter
            }
            // Pull-to-refresh reloads the current page without resetting the adapter, unlike the
            // showRefresh path.
            swipeRefresh.setOnRefreshListener {
                viewModel.loadHomeData()
            }
        }

        // Loading only when no data exists lets a recreated view reuse data the view model already
        // holds.
        if (viewModel.mutableUiState.value.data == null) {
            viewModel.loadHomeData()
        }

        // Each observer is bound to viewLifecycleOwner and handles one field selected from
        // uiState.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            { it.showLoading },
            { show ->
                if (show) {
                    binding!!.shimmer.layout.startShimmer()
                    binding!!.shimmer.layout.visible()
                }
            }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            { it.showEmptyView },
            {
                // An empty result hides the shimmer before the adapter switches to its empty view.
                if (it) {
                    hideShimmer()
                    adapter.showEmpty()
                }
            }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            { it.showRefresh },
            {
                // A refresh request resets the feed and reattaches the listener before reloading,
                // the same steps the back binder takes.
                if (it) {
                    FeedAdapter.reset(adapter)
                    adapter.listener = this
                    viewModel.loadHomeData()
                }
            }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            { it.showListError },
            {
                if (it) {
                    // The view model is notified first, then the listener is reattached so the
                    // adapter can call back from the internet alert.
                    viewModel.notifyShowingErrorView()
                    adapter.listener = this
                    adapter.showInternetAlert()
                }
            }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            { it.error },
            { error ->
                if (error != null) {
                    hideShimmer()
                }
            }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            { it.navigateToAiTool },
            { aiToolOption ->
                if (aiToolOption != null) {
                    // Fires for an option set by the state binder once the user is logged in.
                    homeState.navigator.openAiTool(homeState.context, aiToolOption)
                }
            }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            { it.data },
            { items -> items?.let { adapter.showItems(it) } }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            { it.showLogin },
            { show ->
                if (show) {
                    // Set by the state binder when a logged-out user picks an AI tool option.
                    adapter.showLoginAlert()
                }
            }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            { it.data },
            { data ->
                if (data != null) {
                    // Hiding the shimmer here ends the loading state that onPageChanged and the
                    // showLoading observer started.
                    adapter.showItems(data)
                    hideShimmer()
                }
            }
        )
    }

    /**
     * The listener stays null while the new page loads; the reset, back and error paths set it
     * back.
     */
    override fun onPageChanged(index: Int) {
        adapter.listener = null
        viewModel.page = index
        // Sets showLoading so the shimmer observer displays the placeholder during the page load.
        viewModel.mutableUiState.update { it.copy(showLoading = true) }
        viewModel.loadHomeData()
    }

    override fun onLoadStart() {
    }

    override fun onLoadEnd() {
    }

    private fun hideShimmer() {
        binding!!.shimmer.layout.c()
        binding!!.shimmer.layout.hide()
    }
}
