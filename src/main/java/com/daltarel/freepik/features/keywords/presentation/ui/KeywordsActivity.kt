/*
 * Hosts the keywords screen. onCreate inflates the view binding, sets the toolbar's back icon and
 * popular title, and adds a KeywordsFragment to the container. Back navigation goes through the
 * back dispatcher and then plays a slide-right transition.
 */
package com.daltarel.freepik.features.keywords.presentation.ui

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import attribution.AttributionDialog
import base.BaseActivity
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.ActivityKeywordsBinding
import extensions.setupToolbar

class KeywordsActivity : BaseActivity() {

    /**
     * Nullable and cleared in onDestroy, so getCoordinatorLayout returns null once the activity is
     * destroyed.
     */
    private var binding: ActivityKeywordsBinding? = null

    override fun getCoordinatorLayout(): CoordinatorLayout? = binding?.coordinatorLayout

    override fun showAttributionDialog(requestCode: Int) {
        // Opens the attribution dialog with 1, the given request code and the /discover path,
        // under a fixed tag in the fragment manager.
        AttributionDialog.newInstance(
            1,
            requestCode,
            "/discover"
        )
            .show(supportFragmentManager, "AttributionDialogFragment")
    }

    override fun onBackNavigate(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeywordsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Toolbar set up
        binding!!.toolbarWrapper.toolbar.apply {
            setupToolbar(this, backIcon = R.drawable.ic_back)
            binding!!.toolbarWrapper.title.text = getString(R.string.popular)
        }

        // Activity content
        if (savedInstanceState == null) {
            val fragment = KeywordsFragment()
            supportFragmentManager.beginTransaction().add(R.id.container, fragment, null).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        registerReceivers()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceivers()
    }
}
