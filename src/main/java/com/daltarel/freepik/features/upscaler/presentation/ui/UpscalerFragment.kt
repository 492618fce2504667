package com.daltarel.freepik.features.upscaler.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.daltarel.freepik.R
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.GeneratedComponentManager
import unnamed.ViewModelComponentOwner

/**
 * Shows the image to upscale and, once the upscale job is done, the upscaled picture in its place.
 */
class UpscalerFragment : Fragment() {

    val viewModel: UpscalerFragmentViewModel by viewModels()

    // Like ThemedActivity: the view model comes from the application's graph when it builds it.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((requireActivity().application as? GeneratedComponentManager<*>)?.generatedComponent()
                as? ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_upscaler, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preview = view.findViewById<ImageView>(R.id.preview)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        val message = view.findViewById<TextView>(R.id.message)
        val button = view.findViewById<Button>(R.id.upscale_button)
        val url = arguments?.getString(ARG_URL)
        // Without a creation id there is nothing the service can upscale.
        val creationId = arguments?.getLong(ARG_CREATION_ID, 0L)?.takeIf { it != 0L }
        url?.let { preview.load(it) }
        button.isEnabled = creationId != null
        button.setOnClickListener {
            creationId?.let { viewModel.upscale(it, "2x", "", Locale.getDefault().language) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    progress.visibility = if (state.loading) View.VISIBLE else View.GONE
                    button.isEnabled = creationId != null && !state.loading
                    state.resultUrl?.let { preview.load(it) }
                    message.visibility = if (state.error != null) View.VISIBLE else View.GONE
                    if (state.error != null) message.setText(R.string.error_generic_message)
                }
            }
        }
    }

    companion object {
        private const val ARG_URL = "freepik:url"
        private const val ARG_CREATION_ID = "freepik:creation_id"

        fun newInstance(url: String?, creationId: Long? = null) = UpscalerFragment().apply {
            arguments = bundleOf(ARG_URL to url, ARG_CREATION_ID to (creationId ?: 0L))
        }
    }
}
