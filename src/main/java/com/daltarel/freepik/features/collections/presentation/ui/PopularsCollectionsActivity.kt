package com.daltarel.freepik.features.collections.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.BackStackRecord
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import unnamed.ActivityUiUtils
import unnamed.BackCallback
import unnamed.BasePopularsActivity
import unnamed.InternalUtils
import unnamed.PopularCollectionsFragment
import unnamed.ToolbarBinding
import unnamed.ViewFinder

class PopularsCollectionsActivity : BasePopularsActivity() {

    var binding: ToolbarBinding? = null
    private val backPressedCallback = BackPressedCallback()

    override val snackbarContainerView: View? get() = binding?.contentLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is already finishing after super.onCreate, nothing is set up: no back
        // callback, no layout, no fragment.
        if (isFinishing) return

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val view = layoutInflater.inflate(R.layout.activity_populars_collections, null, false)
        val layout = view as CoordinatorLayout
        val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
        if (toolbar == null) {
            InternalUtils.throwNullPointer(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
            return
        }
        binding = ToolbarBinding(layout, layout, toolbar)
        setContentView(layout)

        ActivityUiUtils.applyWindowInsets(15, binding!!.rootLayout)

        ActivityUiUtils.setupToolbar(
            this,
            binding!!.toolbar,
            getString(R.string.trending_collections),
            10
        )

        val tag = "PopularsCollectionsFragment"
        // After recreation the fragment manager restores the tagged fragment itself, so adding
        // another would stack a duplicate in the container.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            val transaction = BackStackRecord(supportFragmentManager)
            transaction.e(R.id.container, PopularCollectionsFragment(), tag)
            transaction.j()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so snackbarContainerView returns null after destruction instead of a detached
        // view.
        binding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        ActivityUiUtils.finishWithTransition(this)
        // Up navigation ends through the same finish() as the system back press.
        backPressedCallback.handleOnBackPressed()

        return true
    }

    private inner class BackPressedCallback : BackCallback(true) {

        override fun handleOnBackPressed() {
            finish()
        }
    }
}
