/*
 * Shows search results with a toolbar and a filter action in the options menu. State lives in
 * SearchResultActivityViewModel. onCreate seeds the query and an optional category filter from
 * intent extras, and it observes the LiveData that drive the filter badge and the filter action's
 * activated state. Tapping the filter action opens the filters dialog. Liked resources collected
 * in the view model are handed back to the caller as a result bundle when the user goes back or
 * up.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import attribution.AttributionDialogFragment

import base.setupToolbar

import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.SearchResultActivityBinding
import com.daltarel.freepik.features.common.presentation.model.ResourceLikedView

import unnamed.FiltersFragment as FiltersDialogFragment

import filtermodel.FilterKey
import filtermodel.FilterState

import javax.inject.Inject

import navigation.Navigator

import searchresult.SearchResultActivityBase

class SearchResultActivity : SearchResultActivityBase() {

    /**
     * Both menu views stay null until onCreateOptionsMenu runs, so the badge and filter handlers
     * change nothing before then.
     */
    var menuBadgeView: View? = null
    var filterItemView: ConstraintLayout? = null
    @Inject
    lateinit var navigator: Navigator
    var binding: SearchResultActivityBinding? = null

    val viewModel by viewModels<SearchResultActivityViewModel>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is set here, and getSnackbarParent later dereferences it with !!.
        binding = SearchResultActivityBinding.inflate(layoutInflater)
        binding!!.apply {
            setContentView(root)
            onContentViewReady()

            setupToolbar(
                this@SearchResultActivity,
                toolbarWrapper.toolbar,
            )

            viewModel.query.observe(this@SearchResultActivity, Observer(::onQueryChanged))

            // Tapping the search text goes through showSearchBar, which performs a back press and
            // so leaves this screen, passing the liked results back.
            toolbarWrapper.searchTextView.setOnClickListener { view ->
                showSearchBar()
            }

            viewModel.showFilterBadge.observe(this@SearchResultActivity, Observer(::onShowFilterBadgeChanged))
            viewModel.filtersApplied.observe(this@SearchResultActivity, Observer(::onFiltersApplied))
            viewModel.sortOrder.observe(this@SearchResultActivity, Observer(::onOrderChanged))

            // A category extra becomes a content type map with that single key set to true.
            // filtersApplied is then set to true so the filter action shows as activated.
            intent.let { intent ->
                intent.getStringExtra("freepik:query")?.let {
                    viewModel.query.value = it
                }

                if (intent.hasExtra("freepik:category")) {
                    (intent.getParcelableExtra<FilterKey>("freepik:category"))?.let {
                        val contentType = LinkedHashMap<FilterKey, Boolean>()
                        contentType[it] = true
                        viewModel.filters.value = FilterState(contentType = contentType)
                        viewModel.filtersApplied.value = true
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_result_action_bar_menu, menu)

        filterItemView = (menu.findItem(R.id.filter_item)?.actionView) as ConstraintLayout
        // A custom action view does not route taps to onOptionsItemSelected, so the click is
        // forwarded by hand to open the dialog.
        filterItemView?.setOnClickListener { onOptionsItemSelected(menu.findItem(R.id.filter_item)) }
        menuBadgeView = filterItemView?.findViewById(R.id.menuBadgeV)
        // Values set in onCreate may already have been delivered while the menu views were null,
        // so the current values are replayed onto the newly created views.
        viewModel.filtersApplied.value?.let { onFiltersApplied(it) }
        viewModel.showFilterBadge.value?.let { onShowFilterBadgeChanged(it) }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.filter_item -> {
                FiltersDialogFragment().show(supportFragmentManager, "FiltersDialogFragment")
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onResume() {
        super.onResume()
        recordScreenView()
    }

    override fun onStop() {
        super.onStop()
        cancelTasks()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTasks()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A result is set only when a liked list exists. Otherwise the back press finishes without
        // setting one.
        viewModel.likedResources.value?.let {
            val returnIntent = Intent().apply {
                buildResultBundle()?.let { extras ->
                    putExtras(extras)
                }
            }
            setResult(RESULT_OK, returnIntent)
        }
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation passes the same result bundle, which is null when no liked list has been
        // set.
        navigator.finishWithResult(this, buildResultBundle())
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        return true
    }

    override fun getSnackbarParent(): CoordinatorLayout {
        return binding!!.rootLayout
    }

    override fun showAttributionDialog(delayTime: Int) {
        val dialog = AttributionDialogFragment.newInstance(1, delayTime, "/search-results")
        dialog.show(supportFragmentManager, "AttributionDialogFragment")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Check if the like status has been modified or not
        if (intent?.hasExtra("com.daltarel.freepik.likes") == true) {
            // The likes extra replaces the whole liked list in the view model instead of merging
            // with it.
            intent.extras?.let { extras ->
                // Update the like properly
                viewModel.likedResources.value =
                    extras.getParcelableArrayList<ResourceLikedView>("com.daltarel.freepik.likes") as ArrayList<ResourceLikedView>
            }
        }
    }

    /**
     * Wraps the liked list under the same likes key that onNewIntent reads. Returns null while no
     * list has been set.
     */
    fun buildResultBundle(): Bundle? {
        if (viewModel.likedResources.value != null) {
            return Bundle().apply {
                putParcelableArrayList(
                    "com.daltarel.freepik.likes",
                    viewModel.likedResources.value
                ) }
        }

        return null
    }

    //region Private functions
    private fun showSearchBar() {
        onBackPressed()
    }

    private fun onQueryChanged(newQuery: String?) {

    }

    /**
     * Null and false both hide the badge.
     */
    private fun onShowFilterBadgeChanged(show: Boolean?) {
        if (show == true) {
            menuBadgeView?.isVisible = true
        } else {
            menuBadgeView?.isVisible = false
        }
    }

    /**
     * Marks the filter action view as activated while filters are applied.
     */
    private fun onFiltersApplied(filtersApplied: Boolean) {
        filterItemView?.isActivated = filtersApplied
    }

    private fun onOrderChanged(newSortOrder: String?) {

    }
    //endregion
}
