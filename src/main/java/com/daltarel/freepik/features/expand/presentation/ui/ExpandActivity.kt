/*
 * Shows the expand screen. It copies the "freepik:url" extra into the activity's view model and
 * holds the enter transition until the image has loaded. On a first creation it adds
 * ExpandFragment to the container, with the same URL as its argument. The binding lives from
 * onCreate until onDestroy.
 */
package com.daltarel.freepik.features.expand.presentation.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.daltarel.freepik.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityExpandBinding
import unnamed.ExpandFragment
import unnamed.ExpandActivityBase
import unnamed.addFragment
import unnamed.delayEnterTransitionForImageLoading

@AndroidEntryPoint
class ExpandActivity : ExpandActivityBase() {

    /**
     * Kept across configuration changes, so the URL survives recreation.
     */
    private val viewModel: ExpandActivityViewModel by viewModels()
    private var binding: ActivityExpandBinding? = null

    override val snackbarContainerView = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras at all the view model's url is left as it was.
        intent?.extras?.let { viewModel.url = it.getString(ARGS_URL) }
        val view = layoutInflater.inflate(R.layout.activity_expand, null, false)
        binding = ActivityExpandBinding.bind(view).apply {
            setContentView(root)
            delayEnterTransitionForImageLoading(root)
            // Skipped when there is saved state, because the fragment manager restores the
            // ExpandFragment added on the first creation.
            if (savedInstanceState == null) addFragment(
                fragment = ExpandFragment().apply { arguments = bundleOf(ARGS_URL to this@ExpandActivity.viewModel.url) },
                tag = ExpandFragment::class.simpleName,
                R.id.container
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the inflated view tree once the activity is gone.
        binding = null
    }

    private companion object {
        /**
         * One key serves both the incoming intent extra and the fragment argument.
         */
        private const val ARGS_URL = "freepik:url"
    }
}
