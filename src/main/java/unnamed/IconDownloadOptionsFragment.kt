/*
 * Shows the download options for one icon, with a preview image, and opens the download dialog for
 * the option the user taps. onCreate copies the icon id, SVG flag and image URL from the arguments
 * into the view model, registers the permission launcher and asks the view model to load the
 * options. A tap goes through the adapter callback, which records the option, asks for storage
 * permission if needed and then calls showDownloadDialog, which reads the recorded option back
 * from the view model. The view binds the option list and the preview image to the view model's
 * state flow.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.daltarel.freepik.R
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

import kotlinx.coroutines.flow.update

class IconDownloadOptionsFragment : Hilt_IconDownloadOptionsFragment() {
    val viewModel by viewModels<IconDownloadOptionsViewModel>()

    lateinit var resultLauncher: ActivityResultLauncher<String>
    lateinit var state: IconDownloadOptionsState

    val adapter = CompositeAdapter.Builder()
        .add(IconDownloadOptionAdapter { option ->
            // The choice is kept before any permission request, so it is still there when the
            // result comes back; below Android 10 writing the file needs the storage permission.
            viewModel.getOption(option)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                resultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                showDownloadDialog()
            }
        })
        .build()

    var binding: IconDownloadOptionsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to icon id 0 and a non-free SVG.
        viewModel.iconId = arguments?.getInt("freepik:iconId") ?: 0
        viewModel.isFreeSvg =  arguments?.getBoolean("freepik:isFreeSvg") ?: false
        val image = arguments?.getString("freepik:image")
        viewModel.mutableState.update { it.copy(imageUrl = image) }
        // The callback ignores the grant result, so a denial still leads to showDownloadDialog.
        // Registration happens in onCreate because launchers must be registered before the
        // fragment is started.
        resultLauncher =  registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback { showDownloadDialog() }
        )
        viewModel.loadDownloadOptions()
    }

    fun showDownloadDialog() {
        // While a download is running, a second tap shows a toast instead of opening another
        // dialog.
        if (viewModel.isAlreadyDownloading) {
            val message = getString(R.string.already_downloading_message)
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            return
        } else {
            viewModel.selectedOption?.let {
                DownloadingFragment.Factory.newInstance(
                    screen = arguments?.getString("freepik:screen"),
                    id = it.iconId,
                    image = viewModel.state.value.imageUrl ?: "",
                    category = "icon",
                    size = it.iconSizes?.value(),
                    format = it.format.value,
                ).let { dialog -> dialog.show(state.fragmentManager, dialog.tag) }
                // Setting the flag and clearing the option means a repeated call hits the toast
                // branch or does nothing, instead of reopening the dialog.
                viewModel.isAlreadyDownloading = true

                viewModel.selectedOption = null
            }
        }

        // Reached on every path, including the toast branch and the case where no option was
        // recorded.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        IconDownloadOptionsBinding.inflate(inflater, container, false).apply {
            binding = this
        }
        // Non-null here because it was assigned in the apply block just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.dataListRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@IconDownloadOptionsFragment.adapter
        }
        // Only the data list is mapped out of the state and handed to the adapter.
        viewModel.state.collectWhenStarted(
            viewLifecycleOwner,
            { it.data }
        ) { adapter.submitList(it) }

        viewModel.state.collectMapped(
            viewLifecycleOwner,
            { it.imageUrl },
            Lifecycle.State.STARTED
        ) {
            binding?.imagePreviewIv?.load(it) {
                diskCacheKey(it)
                placeholder(R.drawable.image_placeholder)
                // When the view model has no image, a failed load shows the error icon; otherwise
                // the placeholder stays in place.
                error(
                    if (viewModel.image == null) {
                        R.drawable.ic_error
                    } else {
                        R.drawable.image_placeholder
                    }
                )
            }
        }
    }
}
