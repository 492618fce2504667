/*
 * Hosts the apps list screen. onCreate inflates the section host layout, pads the toolbar below
 * the system bars and adds the list fragment once. System back and toolbar up both finish through
 * one callback.
 */
package com.daltarel.freepik.features.apps.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import com.daltarel.freepik.R
import unnamed.ActivityTransitions
import unnamed.AppsListFragment
import unnamed.BaseActivity
import unnamed.SectionHostBinding

class FlowsActivity : BaseActivity() {
    private var binding: SectionHostBinding? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override val snackbarContainerView: View?
        get() = binding?.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If finish has already been requested, building the layout is skipped.
        if (isFinishing) return
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Assigns the binding before setContentView, so snackbarContainerView can already resolve
        // the coordinator layout.
        val b = binding.run {
            SectionHostBinding.inflate(layoutInflater).also {
                binding = it
                setContentView(it.rootView)
            }
        }
        val coordinatorLayout = b.rootView
        ActivityTransitions.setupRootView(14, coordinatorLayout)
        val toolbar = b.toolbar
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top system-bar inset becomes padding, keeping the toolbar below the status
            // bar. The insets are returned so they still reach other views.
            view.updatePadding(top = systemBar.top)

            insets
        }
        ActivityTransitions.setupToolbar(this, toolbar, null, 14)

        // The tag check avoids adding a second list fragment when the fragment manager has
        // restored one after recreation.
        if (supportFragmentManager.findFragmentByTag("AppsListFragment") == null) {
            supportFragmentManager.commit {
                val fragmentContent = AppsListFragment()
                add(R.id.container, fragmentContent, "AppsListFragment")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the destroyed views are no longer referenced. After this,
        // snackbarContainerView returns null.
        binding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        ActivityTransitions.prepareNavigateUp(this)
        backPressedCallback.handleOnBackPressed()
        return true
    }
}
