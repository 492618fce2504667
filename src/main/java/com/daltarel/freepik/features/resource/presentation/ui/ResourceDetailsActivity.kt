/*
 * Shows the details of one resource. onCreate inflates the binding, styles the toolbar and creates
 * a NavigationHelper that handles back navigation. It also copies the image id and screen id from
 * the launching intent into an activity-scoped view model. On first creation only, it adds a
 * ResourceDetailsFragment to the container with the image id in its arguments, because after
 * recreation the fragment manager restores the existing fragment. The binding is cleared in
 * onDestroy, so the coordinator and snackbar-anchor getters return null after that.
 */
package com.daltarel.freepik.features.resource.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import attribution.AttributionDialog
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.ResourceDetailActivityBinding
import detail.BaseDetailActivity
import detail.NavigationHelper
import extensions.addFragment
import extensions.setupToolbar

class ResourceDetailsActivity : BaseDetailActivity() {

    companion object {
        /**
         * The value used when the intent lacks an extra, for both the image id and the screen id.
         */
        private const val DEFAULT_IMAGE_ID = 0
    }

    /**
     * Scoped to this activity, so the ids survive configuration changes.
     */
    private val viewModel: ResourceDetailsActivityViewModel by viewModels()

    private var binding: ResourceDetailActivityBinding? = null

    // Navigation
    private var navigationHelper: NavigationHelper? = null

    override fun getCoordinatorLayout(): CoordinatorLayout? = binding?.coordinatorLayout

    override fun getSnackbarAnchor(): View? = binding?.snackbarAnchor

    override fun onBackNavigate(): Boolean {
        navigationHelper?.navigateBack()
        return true
    }

    override fun showAttributionDialog(requestCode: Int) {
        AttributionDialog.newInstance(
            1,
            requestCode,
            "/resource"
        )
            .show(supportFragmentManager, "AttributionDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResourceDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Toolbar set up
        binding!!.toolbar.apply {
            setupToolbar(this, backIcon = R.drawable.detail_toolbar_back_icon)
        }

        navigationHelper = NavigationHelper(this)

        // Activity content
        intent.apply {
            // This runs on every onCreate, including recreation, so the view model always holds
            // the intent's current values.
            viewModel.imageId.value = this.getIntExtra("com.daltarel.freepik.imageId", DEFAULT_IMAGE_ID
            )
        }

        // Extract the screen id
        intent.apply {
            viewModel.screenId.value = this.getIntExtra(
                "com.daltarel.freepik.screenId", DEFAULT_IMAGE_ID
            )
        }

        if (savedInstanceState == null) {
            // The fallback to 0 applies only if the LiveData value is null.
            val imageId = viewModel.imageId.value ?: DEFAULT_IMAGE_ID
            // Create ResourceDetailsFragment with setArguments
            val fragment: Fragment = ResourceDetailsFragment()
            fragment.arguments = Bundle().apply {
                // The argument key differs from the key of the intent extra.
                putInt("freepik:imageId", imageId)
            }
            addFragment(
                fragment,
                ResourceDetailsFragment::class.java.simpleName,
                R.id.container,
                false
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        registerReceivers()

        // Toolbar set up
        binding!!.toolbar.apply {
            setupToolbar(this, backIcon = R.drawable.detail_toolbar_back_icon)
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterReceivers()
    }
}
