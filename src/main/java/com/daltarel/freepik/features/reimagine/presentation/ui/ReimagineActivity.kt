/*
 * Shows a ReimagineFragment for a URL passed in the intent. The "freepik:url" extra is stored on
 * the activity's view model, which survives configuration changes. The layout's root is used as a
 * CoordinatorLayout, and the fragment receives the URL under the same key.
 */
package com.daltarel.freepik.features.reimagine.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import com.daltarel.freepik.R
import unnamed.ActivityTransitions
import unnamed.ActivityReimagineBinding
import unnamed.InjectableReimagineActivity
import unnamed.ReimagineFragment

class ReimagineActivity : InjectableReimagineActivity() {

    private val viewModel : ReimagineActivityViewModel by viewModels()
    private lateinit var binding : ActivityReimagineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the intent has no extras, viewModel.url keeps its existing value, and the fragment
        // receives that, possibly null.
        intent?.extras?.let { extras ->
            viewModel.url = extras.getString("freepik:url")
        }

        ActivityTransitions.applyActivityInsets(this, 15)

        binding = ActivityReimagineBinding
            .inflate(layoutInflater)
            .also { this.binding = it }

        // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
        setContentView(binding.root as CoordinatorLayout)

        ActivityTransitions.applyWindowInsets(15, binding.root as CoordinatorLayout)

        ActivityTransitions.replaceFragment(
            this,
            ReimagineFragment().apply {
                arguments = bundleOf(
                    "freepik:url" to this@ReimagineActivity.viewModel.url
                )
            },
            "ReimagineFragment",
            R.id.container,
            504
        )
    }

    /**
     * Always null, so this activity supplies no snackbar container.
     */
    override val snackbarContainerView: View? = null
}
