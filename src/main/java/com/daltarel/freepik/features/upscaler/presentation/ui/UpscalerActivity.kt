package com.daltarel.freepik.features.upscaler.presentation.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.daltarel.freepik.R
import com.daltarel.freepik.core.extension.replaceFragment
import com.daltarel.freepik.databinding.ActivityUpscalerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpscalerActivity : BaseActivity() {

    private val viewModel: UpscalerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The URL is read before the fragment is created. With no extras, or no "freepik:url" key,
        // url stays null.
        intent?.extras?.let {
            viewModel.apply {
                url = it.getString("freepik:url")
            }
        }

        setContentView(ActivityUpscalerBinding.inflate(layoutInflater).root)

        // The fragment gets whatever the view model holds, including null.
        val preloadImageUrl = viewModel.url
        replaceFragment(
            activity = this,
            fragment = UpscalerFragment.newInstance(preloadImageUrl),
            tag = UpscalerFragment::class.simpleName,
            containerId = R.id.container
        )
    }
}
