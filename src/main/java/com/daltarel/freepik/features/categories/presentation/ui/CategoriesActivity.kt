/*
 * Shows CategoriesFragment under a toolbar titled with the popular string. Toolbar up and system
 * back both end in onBackPressed, which adds a slide transition. The fragment is added only on a
 * fresh start, and the base class is told when the screen resumes and stops.
 */
package com.daltarel.freepik.features.categories.presentation.ui

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import attribution.AttributionDialogFragment
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.CategoriesActivityBinding
import core.setupToolbar
import screens.BaseActivity
import screens.CategoriesFragment

/**
 * Categories
 */
class CategoriesActivity : BaseActivity() {
    /**
     * Null until onCreate inflates it; getRootLayout dereferences it with !!, so calling that
     * earlier throws.
     */
    private var binding: CategoriesActivityBinding? = null

    /**
     * Routed through onBackPressed so the toolbar arrow gets the same slide animation as the
     * system back button.
     */
    override fun navigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun getRootLayout(): CoordinatorLayout {
        return binding!!.rootLayout
    }

    /**
     * Opens the attribution dialog for the given list position, with a fixed first argument of 1
     * and the /discover path.
     */
    override fun showAttributionDialog(position: Int) {
        AttributionDialogFragment
            .instance(1, position, "/discover")
            .show(supportFragmentManager, "AttributionDialogFragment")
    }

    override fun onBackPressed() {
        // The transition is set after super so that it replaces the animation of the exit that
        // super starts.
        super.onBackPressed()
        // Apply transition
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply ViewBinding
        binding = CategoriesActivityBinding.inflate(layoutInflater).apply {
            // Change the view and register the toolbar
            setContentView(root)
            setupToolbar(
                this@CategoriesActivity,
                toolbarWrapper.toolbar
            )

            // Configure the ui
            toolbarWrapper.titleTextView.text = getString(R.string.popular)
        }

        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            // Add the fragment
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, CategoriesFragment())
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()

        onScreenResumed()
    }

    override fun onStop() {
        super.onStop()

        onScreenStopped()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
