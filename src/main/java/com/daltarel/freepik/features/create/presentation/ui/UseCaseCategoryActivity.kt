/*
 * Displays use-case categories as one text tab per category over a ViewPager2, with a search bar
 * that filters the page on screen. onCreate binds the views by hand and reads the category list
 * and the selected category from Intent extras into the ItemListState. It then builds the pages
 * and tabs from that list and opens the selected category's tab, or the first one when that
 * category isn't found. A TabListener keeps the tab colors, both through selection events and
 * through one pass after layout. Search text goes to the visible page's fragment and, while
 * non-empty, hides the tabs and locks swiping.
 */
package com.daltarel.freepik.features.create.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.widget.ImageView
import unnamed.ActivityTransitions
import unnamed.ActivityUsecaseCategoryBinding
import unnamed.BaseActivity
import unnamed.CategoriesAdapter
import unnamed.ItemListState
import unnamed.TabLayoutHelper
import unnamed.TabListener
import unnamed.UseCaseCategoryFragment
import unnamed.UseCaseCategorySection
import unnamed.ViewBindingUtils

/**
 * Shows use case categories as horizontal tabs backed by a [ViewPager2].
 *
 * The categories and the initially selected one are passed via Intent extras.
 */
class UseCaseCategoryActivity : BaseActivity() {

    /**
     * Null, so this screen offers no view to anchor snackbars.
     */
    override val snackbarContainerView: View? get() = null

    /**
     * Holds the category list and the selected category; onCreate fills both before the adapter
     * reads items.
     */
    private val viewModel: ItemListState by viewModels()

    private lateinit var categoriesAdapter: CategoriesAdapter
    private lateinit var binding: ActivityUsecaseCategoryBinding
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = layoutInflater.inflate(R.layout.activity_usecase_category, null, false)
        val root = content as ConstraintLayout
        // Bind the required child views; the first one that is missing gets reported
        var missingId = R.id.searchBar
        val searchBar = ViewBindingUtils.findChildViewById<View>(R.id.searchBar, content) as SearchView?
        if (searchBar != null) {
            missingId = R.id.tabLayout
            val tabLayout = ViewBindingUtils.findChildViewById<View>(R.id.tabLayout, content) as TabLayout?
            if (tabLayout != null) {
                missingId = R.id.titleTv
                if (ViewBindingUtils.findChildViewById<View>(R.id.titleTv, content) as TextView? != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindingUtils.findChildViewById<View>(R.id.toolbar, content) as MaterialToolbar?
                    if (toolbar != null) {
                        missingId = R.id.viewPager
                        val viewPager = ViewBindingUtils.findChildViewById<View>(R.id.viewPager, content) as ViewPager2?
                        if (viewPager != null) {
                            // Built only once all five lookups succeeded; titleTv is checked for
                            // presence only, and the binding gets the root and the other four
                            // views.
                            binding = ActivityUsecaseCategoryBinding(root, searchBar, tabLayout, toolbar, viewPager)
                            setContentView(root)

                            ActivityTransitions.applyWindowInsets(15, binding.root)
                            // Enabled from the start, so back always closes this screen instead of
                            // using the default handling.
                            backPressedCallback = object : OnBackPressedCallback(true) {
                                override fun handleOnBackPressed() = finish()
                            }
                            onBackPressedDispatcher.addCallback(this, backPressedCallback)
                            val navigationToolbar = binding.toolbar
                            ActivityTransitions.setupToolbar(this, navigationToolbar, null, 12)

                            // Goes through the dispatcher, so the toolbar's navigation button ends
                            // in the same finish as the system back.
                            navigationToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

                            // From Android 13 the typed getter is used; older versions use the
                            // deprecated untyped one with a safe cast, so a missing or wrongly
                            // typed extra gives null.
                            val selectedCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getParcelableExtra("freepik:selected_category", UseCaseCategorySection::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                intent.getParcelableExtra("freepik:selected_category") as? UseCaseCategorySection
                            }
                            // filterIsInstance drops entries of any other type, and a missing
                            // extra gives an empty list, leaving the pager with no pages and no
                            // tabs.
                            val categoriesList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getParcelableArrayListExtra("freepik:categories", UseCaseCategorySection::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                intent.getParcelableArrayListExtra<Parcelable>("freepik:categories")
                            })?.filterIsInstance<UseCaseCategorySection>() ?: emptyList()

                            viewModel.selected = selectedCategory
                            viewModel.items = categoriesList

                            categoriesAdapter = CategoriesAdapter(this)
                            // Tab titles index into this same list, so tabs and pages match by
                            // position.
                            categoriesAdapter.items = viewModel.items
                            binding.viewPager.adapter = categoriesAdapter

                            val tabListener = TabListener(this)
                            TabLayoutMediator(
                                binding.tabLayout,
                                binding.viewPager,
                            ) { tab, position ->
                                // A text-only tab: the icon is hidden, so only the label shows.
                                val tabView = layoutInflater.inflate(R.layout.item_ai_tools_tab, binding.tabLayout, false)
                                tabView.findViewById<ImageView>(R.id.iconIv)?.visibility = View.GONE
                                tabView.findViewById<TextView>(R.id.titleTv)?.text = categoriesAdapter.items[position].title
                                tab.customView = tabView
                            }.attach()
                            TabLayoutHelper.resetTabLayoutHeights(binding.tabLayout)
                            // Added after attach, so only selection changes from here on recolor
                            // tabs; reselecting a tab keeps the selected colors.
                            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab) = tabListener.updateTabColors(tab, true)

                                override fun onTabUnselected(tab: TabLayout.Tab) = tabListener.updateTabColors(tab, false)

                                override fun onTabReselected(tab: TabLayout.Tab) = tabListener.updateTabColors(tab, true)
                            })

                            // Matched by id. For items with ids 4, 7, 9 and a selected id 7 this
                            // gives 1; no selection, a null id or no match gives -1, which falls
                            // back to DEFAULT_TAB_INDEX.
                            val initialIndex = viewModel.selected?.id?.let { selectedId ->
                                viewModel.items.indexOfFirst { it.id == selectedId }
                            } ?: -1
                            val targetTab = if (initialIndex >= 0) initialIndex else DEFAULT_TAB_INDEX
                            // Without smooth scroll, so the screen opens directly on the target
                            // page.
                            binding.viewPager.setCurrentItem(targetTab, false)
                            // Posted so it runs after the tabs are laid out; it also colors the
                            // start tab when the target is 0, where the pager doesn't move and no
                            // select event reaches the listener.
                            binding.tabLayout.post {
                                // The target tab gets the selected colors and every other tab the
                                // unselected ones.
                                for (i in 0 until binding.tabLayout.tabCount) {
                                    val tab = binding.tabLayout.getTabAt(i) ?: continue
                                    if (i == targetTab) tabListener.applySelectedTab(tab) else tabListener.applyUnselectedTab(tab)
                                }
                            }

                            // Typing and submitting both go to onSearchQuery; returning true marks
                            // the event as handled.
                            binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                                override fun onQueryTextChange(newText: String?): Boolean {
                                    onSearchQuery(newText.orEmpty())
                                    return true
                                }

                                override fun onQueryTextSubmit(query: String?): Boolean {
                                    onSearchQuery(query.orEmpty())
                                    return true
                                }
                            })
                            // Returning here is the only way past the throw below.
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId is set just before each lookup, so
        // it names the first view that wasn't found.
        throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(missingId))
    }

    /**
     * An empty query shows the tabs and lets the pages swipe; any text hides the tabs (keeping
     * their space) and locks paging. The query goes to the page on screen, found by the "f" +
     * position tag FragmentStateAdapter gives its pages; a page not added yet drops it.
     */
    private fun onSearchQuery(query: String) {
        val showTabs = query.isEmpty()
        binding.tabLayout.visibility = if (showTabs) View.VISIBLE else View.INVISIBLE
        binding.viewPager.isUserInputEnabled = showTabs
        val page = supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
        (page as? UseCaseCategoryFragment)?.onSearchQuery(query)
    }

    companion object {
        /**
         * Used when no category was selected or the selected one isn't in the list.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
