/*
 * Shows the trending collections screen by hosting a popular-collections fragment under a toolbar.
 * onCreate registers the back callback, inflates the binding, applies insets and the toolbar, then
 * adds the fragment. The binding is shared with snackbarContainerView and set to null in
 * onDestroy. Up navigation runs prepareNavigateUp and then the same finish path as the back
 * button.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.daltarel.freepik.R
import unnamed.ActivityPopularsCollectionsBinding
import unnamed.ActivityTransitions
import unnamed.BasePopularsActivity
import unnamed.PopularCollectionsFragment

class PopularsCollectionsActivity : BasePopularsActivity() {

    var binding: ActivityPopularsCollectionsBinding? = null
    private val backPressedCallback = BackPressedCallback()

    override val snackbarContainerView: View? get() = binding?.contentLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips all setup if the activity is already finishing, so no layout or fragment gets
        // attached.
        if (isFinishing) return

        // The callback is tied to this activity's lifecycle, so the dispatcher drops it once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Throws naming the first missing view when the layout lacks the toolbar or the container.
        binding = ActivityPopularsCollectionsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        ActivityTransitions.applyWindowInsets(15, binding!!.root)

        ActivityTransitions.setupToolbar(
            this,
            binding!!.toolbar,
            getString(R.string.trending_collections),
            10
        )

        val tag = "PopularsCollectionsFragment"
        // After recreation the fragment manager restores the fragment under this tag, so adding it
        // again would stack a duplicate.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            ActivityTransitions.addFragment(this, PopularCollectionsFragment(), tag, R.id.container)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so snackbarContainerView returns null after destruction instead of a detached
        // view.
        binding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        ActivityTransitions.prepareNavigateUp(this)
        // Reuses the back handler so Up and back both finish the activity; returning true reports
        // Up as handled.
        backPressedCallback.handleOnBackPressed()

        return true
    }

    /**
     * Enabled from construction, so it takes every back press and finishes the activity.
     */
    private inner class BackPressedCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            finish()
        }
    }
}
