package com.daltarel.freepik.features.bgremover.presentation.ui

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.daltarel.freepik.R
import java.io.File
import kotlinx.coroutines.launch
import unnamed.GeneratedComponentManager
import unnamed.ViewModelComponentOwner

/**
 * Shows the picture (a local Uri or a preview URL), then its cut-out once the service has removed
 * the background; the cut-out can be saved as a PNG.
 */
class BgRemoverFragment : Fragment() {

    private val viewModel: BgRemoverFragmentViewModel by viewModels()

    // Like ThemedActivity: the view model comes from the application's graph when it builds it.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((requireActivity().application as? GeneratedComponentManager<*>)?.generatedComponent()
                as? ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bg_remover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preview = view.findViewById<ImageView>(R.id.preview)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        val message = view.findViewById<TextView>(R.id.message)
        val download = view.findViewById<Button>(R.id.download_button)
        val args = requireArguments()
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("freepik:uri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION") args.getParcelable("freepik:uri")
        }
        viewModel.imageUri = uri
        viewModel.fallbackName = args.getString("freepik:preview_url").orEmpty()
        viewModel.downloadTarget = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: requireContext().filesDir,
            "bg_removed_${args.getInt("freepik:resource_id")}.png"
        )
        download.setOnClickListener { viewModel.onEvent(BgRemoverFragmentViewModel.UiEvent.DownloadFile) }

        if (savedInstanceState == null && viewModel.uiState.value.previewImg == null) {
            // The service reads no local Uri: a picked picture goes as base64.
            viewModel.imageBase64 = uri?.let { u ->
                requireContext().contentResolver.openInputStream(u)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
            }
            viewModel.onEvent(BgRemoverFragmentViewModel.UiEvent.UiReady)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    progress.visibility = if (state.loading) View.VISIBLE else View.GONE
                    val data = state.bgRemovedData
                    if (data != null) {
                        preview.setImageBitmap(BitmapFactory.decodeByteArray(data.image, 0, data.image.size))
                        if (state.loading) viewModel.onEvent(BgRemoverFragmentViewModel.UiEvent.OnBgResourceFetch)
                    } else if (state.previewImg != null) {
                        preview.load(state.previewImg)
                    }
                    download.isEnabled = data != null
                    message.visibility = if (state.error != null || state.downloadSuccess) View.VISIBLE else View.GONE
                    message.text = when {
                        state.error != null -> getString(R.string.error_generic_message)
                        state.downloadSuccess -> getString(R.string.download_status_title_complete)
                        else -> ""
                    }
                }
            }
        }
    }
}
