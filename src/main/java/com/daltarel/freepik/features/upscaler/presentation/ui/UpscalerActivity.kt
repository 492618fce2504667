/*
 * Hosts the upscaler screen. On creation it first copies the launch extras into the shared view
 * model and then inflates the layout. It then places an UpscalerFragment in the container, built
 * from the view model's url and creation id, so the fragment only sees values already set.
 */
package com.daltarel.freepik.features.upscaler.presentation.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.ActivityUpscalerBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityTransitions.replaceFragment
import unnamed.BaseActivity

@AndroidEntryPoint
class UpscalerActivity : BaseActivity() {

    private val viewModel: UpscalerViewModel by viewModels()

    override val snackbarContainerView: android.view.View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.extras?.let {
            viewModel.apply {
                url = it.getString("freepik:url")
                // Both a missing extra and a stored 0 become null, so only a nonzero id reaches
                // the fragment.
                creationId = it.getLong("freepik:creation_id", 0L).takeIf { id -> id != 0L }
            }
        }

        setContentView(ActivityUpscalerBinding.inflate(layoutInflater).root)

        val preloadImageUrl = viewModel.url
        replaceFragment(
            activity = this,
            fragment = UpscalerFragment.newInstance(preloadImageUrl, viewModel.creationId),
            tag = UpscalerFragment::class.java.simpleName,
            containerId = R.id.container
        )
    }
}
