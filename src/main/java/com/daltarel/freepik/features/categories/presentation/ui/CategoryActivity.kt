package com.daltarel.freepik.features.categories.presentation.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelLazy
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import unnamed.BackPressedHandler
import unnamed.BaseActivity
import unnamed.CategoryFragment
import unnamed.ClickDispatcher3
import unnamed.ClickHandler8
import unnamed.ErrorHelper
import unnamed.FieldGetter4
import unnamed.FragmentHostActivity
import unnamed.ItemBinding
import unnamed.PairBinding
import unnamed.SearchLauncher
import unnamed.UiActionHandler3
import unnamed.ViewLookup
import unnamed.collectWhenStarted
import unnamed.handleWindowInsets
import unnamed.replaceFragment
import unnamed.setToolbar

internal class CategoryActivity : BaseActivity() {
    /* Binding */

    private var binding: ItemBinding? = null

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

        // Inflate binding
        val view = layoutInflater.inflate(R.layout.activity_category, null, false)
        val layout = view as CoordinatorLayout
        // Starts as the outer search box ID and becomes R.id.toolbar only after the search box and
        // both of its children were found, so the final error names the lookup that failed.
        var missingId = R.id.searchBoxTb
        val searchBoxView = ViewLookup.findChildViewById(R.id.searchBoxTb, view)
        if (searchBoxView != null) {
            val searchByImageIv = ViewLookup.findChildViewById(R.id.searchByImageIv, searchBoxView) as ImageView?
            if (searchByImageIv == null) {
                // Failing here returns before setContentView, so the activity shows no layout and
                // binding stays null.
                ErrorHelper.fail("Missing required view with ID: " + searchBoxView.resources.getResourceName(R.id.searchByImageIv))
                return
            }
            if (ViewLookup.findChildViewById(R.id.searchInputTv, searchBoxView) as TextView? == null) {
                ErrorHelper.fail("Missing required view with ID: " + searchBoxView.resources.getResourceName(R.id.searchInputTv))
                return
            }
            val searchBox = PairBinding(searchBoxView as ConstraintLayout, searchByImageIv, 21)
            val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
            if (toolbar != null) {
                binding = ItemBinding(layout, searchBox, toolbar)

                // Content is set only after every required view resolved, so the binding!! reads
                // below cannot hit null.
                setContentView(layout)

                // Handle insets
                (binding!!.state as CoordinatorLayout).handleWindowInsets()

                // Handle back action
                onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 1))

                // Set toolbar
                (binding!!.holder as MaterialToolbar).setToolbar(activity = this)

                // Set click listeners
                ((binding!!.value as PairBinding).first as ConstraintLayout).setOnClickListener(ClickHandler8(this, 14))
                ((binding!!.value as PairBinding).second as ImageView).setOnClickListener(ClickDispatcher3(this, 7))

                // Set observers
                viewModel.state.collectWhenStarted(
                    owner = this,
                    collector = FieldGetter4(13),
                    action = UiActionHandler3(this, 22),
                )

                // Initialize fragment
                (categoryState.context as FragmentHostActivity).replaceFragment(
                    fragment = CategoryFragment(),
                    fragmentTag = "CategoryFragment",
                    viewResId = R.id.container,
                )
                // Skips the missing-view report below, which is meant only for failed lookups.
                return
            }
            missingId = R.id.toolbar
        }
        // Reached only when searchBoxTb or toolbar is absent; missing inner search views fail and
        // return earlier.
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the view references so this activity no longer holds the destroyed view hierarchy.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the back dispatcher, so the callback registered in
        // onCreate handles it the same as a system back press.
        if (item.itemId == android.R.id.home) {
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
