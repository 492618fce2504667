package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.daltarel.freepik.R
import java.io.File

/**
 * The sheet that picks one image, from the camera or the gallery, for search by image. Its header
 * comes from the arguments SearchNavigator.showImageSelector puts ("freepik:icon", "freepik:title",
 * "freepik:description"; a missing or zero id shows the default); the picked image goes to
 * [callback] and the sheet closes. A cancelled pick keeps it open.
 */
class ImageSelectorBottomSheet : BaseBottomSheetDialogFragment() {

    var callback: ((Uri) -> Unit)? = null

    private var binding: BottomSheetImageSelectorBinding? = null
    private var photoUri: Uri? = null

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(::deliver)
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        photoUri?.takeIf { taken }?.let(::deliver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetImageSelectorBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val binding = binding!!
        binding.iconIv.setImageResource(args?.getInt("freepik:icon")?.takeIf { it != 0 } ?: R.drawable.ic_camera)
        binding.titleTv.setText(args?.getInt("freepik:title")?.takeIf { it != 0 } ?: R.string.image_selector_default_title)
        binding.descriptionTv.setText(args?.getInt("freepik:description")?.takeIf { it != 0 } ?: R.string.image_selector_default_description)
        binding.galleryBtn.setOnClickListener { galleryLauncher.launch("image/*") }
        binding.cameraBtn.setOnClickListener {
            // The photo is written to a cache file shared through the app's file provider.
            val dir = File(requireContext().cacheDir, "camera").apply { mkdirs() }
            val file = File.createTempFile("JPEG_", ".jpg", dir)
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
            photoUri = uri
            cameraLauncher.launch(uri)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun deliver(uri: Uri) {
        callback?.invoke(uri)
        dismiss()
    }
}
