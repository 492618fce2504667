/*
 * Drives a category browsing screen: it inflates the layout, applies insets, back handling and the
 * toolbar, then puts a category list fragment in the container. A tap on the search box is passed
 * to categoryState, and a tap on the camera icon opens a dialog of search-by-image options. It
 * observes the view model state, and when a category destination appears it swaps in a topics
 * fragment for that category and then clears the destination. categoryState is read during
 * onCreate, so it must be assigned before then or the lateinit access throws.
 */
package com.daltarel.freepik.features.categories.presentation.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.daltarel.freepik.R
import unnamed.ActivityCategoryBinding
import unnamed.ActivityTransitions
import unnamed.BackPressedHandler
import unnamed.BaseActivity
import unnamed.CategoryFragment
import unnamed.CategoryTopicsTabsFragment
import unnamed.SearchByImageOptionsFragment
import unnamed.SearchLauncher
import unnamed.collectWhenStarted
import unnamed.setUpEdgeToEdge
import unnamed.setUpDefaultAppBar

internal class CategoryActivity : BaseActivity() {
    /* Binding */

    private var binding: ActivityCategoryBinding? = null

    /* ViewModel */

    private val viewModel by ViewModelLazy(
        viewModelClass = CategoryViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras },
    )

    /* Properties */

    override val snackbarContainerView: View?
        get() = null

    /* Collaborators */

    lateinit var categoryState: SearchLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate binding: the binding throws at once (before setContentView) if a required view
        // of the layout is absent.
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Handle insets
        binding!!.root.setUpEdgeToEdge()

        // Handle back action
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 1))

        // Set toolbar
        setUpDefaultAppBar(this, binding!!.toolbar)

        // Set click listeners: the search box opens the search, the camera icon the search by image
        binding!!.searchBoxTb.setOnClickListener { categoryState.openSearch() }
        // The camera icon builds a new options dialog on each tap and shows it through the support
        // fragment manager.
        binding!!.searchByImageIv.setOnClickListener {
            val dialog = SearchByImageOptionsFragment()
            dialog.show(supportFragmentManager, dialog.tag)
        }

        // Set observers
        viewModel.state.collectWhenStarted(
            lifecycleOwner = this,
            transform = { it.categoryDestiny },
            onEach = { category ->
                // A chosen category opens its topics in the container, then the destination is cleared.
                if (category != null) {
                    val fragment = CategoryTopicsTabsFragment()
                    // The chosen category reaches the topics fragment as a string argument under
                    // the key category.
                    fragment.arguments = Bundle().apply { putString("category", category) }
                    ActivityTransitions.replaceFragment(categoryState.context as BaseActivity, fragment, "CategoryDetailFragment", R.id.container, 240)
                    // A StateFlow hands its current value to each new collector, so clearing the
                    // destination stops a later collection from opening the same topics again.
                    viewModel.uiState.value = CategoryViewModel.UiState(null)
                }
            },
        )

        // Initialize fragment
        ActivityTransitions.replaceFragment(
            categoryState.context as FragmentActivity,
            CategoryFragment(),
            "CategoryFragment",
            R.id.container,
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping the binding releases the view hierarchy once the activity is destroyed.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button goes through the dispatcher, so the registered
            // BackPressedHandler decides what back does.
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /* Companion */

    internal companion object {
        /* Constants */

        internal const val INITIAL_VALUE: Int = 0
    }
}
