/*
 * Reads the video id, options, preview, license and image from the fragment arguments into the
 * view model, then shows the view model's items in a list. Clicking a row stores the selected
 * option, while clicking the empty row starts the storage permission check. When permission is
 * granted or not needed, showSelectionDialog warns if that option is already downloading, opens a
 * download dialog for the selected option, or opens the preview dialog when nothing is selected.
 * After opening a dialog it dismisses the parent dialog. The image, loading flag and items are
 * collected from categoryRecord against the view lifecycle.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

@Suppress("SameParameterValue")
class VideoDownloadsOptionsFragment : BaseFragment() {

    /**
     * Must be assigned by the host before showSelectionDialog runs, because both dialogs are shown
     * with its fragmentManager; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var state: VideoDetailNavigator

    private val viewModel by viewModels<VideoDownloadOptionsViewModel>()

    /**
     * The row callbacks reach the lazily created viewModel only when invoked, which lets this
     * adapter be built in a field initializer before the fragment is attached.
     */
    private val adapter = CompositeAdapter.Builder()
        .add(VideoDownloadOptionAdapter { selectedOption ->
            viewModel.selectedOption = selectedOption
        })
        .add(EmptyViewAdapter {
            // When no option is selected, this path ends in the preview dialog branch of
            // showSelectionDialog.
            checkStoragePermission()
        })
        .build()

    // ViewBinding
    private var binding: VideoDownloadsOptionsBinding? = null

    // Permissions
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing id falls back to 0 and a missing license to an empty string, while options and
        // preview stay null.
        viewModel.videoId = arguments?.getInt("freepik:videoId") ?: 0

        viewModel.options = arguments?.getVideoOptionItems("freepik:options")

        viewModel.preview = arguments?.getParcelableItem("freepik:preview")

        viewModel.license = arguments?.getString("freepik:license").orEmpty()

        viewModel.addImage(
            image = arguments?.getString("freepik:image")
        )

        // Registered in onCreate because result launchers must be registered before the fragment
        // is started; a denied permission leaves the screen as it is.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                showSelectionDialog()
            }
        }

        viewModel.initializeView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = VideoDownloadsOptionsBinding.bind(
            inflater.inflate(R.layout.video_downloads_options, container, false)
        )

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            dataListRv.layoutManager = LinearLayoutManager(dataListRv.context)
            dataListRv.adapter = adapter
        }

        // Each image value taken from the state is loaded with Glide into imagePreviewIv.
        viewModel.categoryRecord.collectState(viewLifecycleOwner, { state -> state.image }) { image ->
            Glide.with(this).load(image).into(binding!!.imagePreviewIv)
        }

        // Lifecycle.State.STARTED is passed as the lifecycle state for this collection.
        viewModel.categoryRecord.collectStateAt(
            viewLifecycleOwner,
            { state -> state.isLoading },
            Lifecycle.State.STARTED
        ) { isLoading ->
            binding!!.loadingView.isVisible = isLoading
        }

        viewModel.categoryRecord.collectStateAt(
            viewLifecycleOwner,
            { state -> state.items },
            Lifecycle.State.STARTED
        ) { items ->
            adapter.submitList(items)
        }
    }

    //endregion

    //region Actions

    private fun showSelectionDialog() {
        // The let yields null when nothing is selected, so comparing with true skips the warning.
        // A duplicate download shows a toast and returns without dismissing the parent dialog.
        if (viewModel.selectedOption?.let { viewModel.downloadContainsDownloadId(it.videoId) } == true) {
            Toast.makeText(requireContext(), getString(R.string.already_downloading_message), Toast.LENGTH_LONG).show()

            return
        }

        if (viewModel.selectedOption != null) {
            // A selected option opens the download dialog for that option
            viewModel.selectedOption?.let { selectedOption ->
                DownloadingFragment.newVideoInstance(
                    directory = "/author-page",
                    textTitle = viewModel.videoId,
                    image = viewModel.categoryRecord.value.image.orEmpty(),
                    optionType = "video",
                    license = viewModel.license,
                    videoOptionId = selectedOption.videoId
                ).let { dialog -> dialog.show(state.fragmentManager, dialog.tag) }
            }

            // Cleared after the dialog opens so that a later empty-row click takes the preview
            // branch instead of reusing this option.
            viewModel.selectedOption = null
        } else {
            // Without a selected option, show the download preview
            viewModel.preview?.let { preview ->
                DownloadingPreviewFragment.newInstance(
                    previewId = preview.itemId,
                    imageUrl = preview.text,
                    image = viewModel.categoryRecord.value.image.orEmpty()
                ).let { dialog -> dialog.show(state.fragmentManager, dialog.tag) }
            }
        }

        // Reached from both branches but never from the already-downloading return above.
        finishSelection()
    }

    private fun checkStoragePermission() {
        // Below API 29, writing to shared storage requires the runtime WRITE_EXTERNAL_STORAGE
        // permission, so it is checked first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showSelectionDialog()
            } else {
                // The answer arrives in the callback registered in onCreate, which calls
                // showSelectionDialog only when the permission is granted.
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            // On API 29 and above, no permission is requested here.
            showSelectionDialog()
        }
    }

    /** Once a download dialog is open, the options sheet hosting this page closes. */
    private fun finishSelection() {
        (parentFragment as? DialogFragment)?.dismiss()
    }

    //endregion

}

/** The download options stored under [key] (VideoDetailNavigator.showOptionsDialog puts them as a list). */
private fun Bundle.getVideoOptionItems(key: String): List<VideoOptionItem>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayList(key, VideoOptionItem::class.java)
    else @Suppress("DEPRECATION") getParcelableArrayList<Parcelable>(key)?.filterIsInstance<VideoOptionItem>()

/** The preview stored under [key], when it is a ParcelableItem. */
private fun Bundle.getParcelableItem(key: String): ParcelableItem? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, ParcelableItem::class.java)
    else @Suppress("DEPRECATION") getParcelable<Parcelable>(key) as? ParcelableItem

