package unnamed

import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity

/**
 * The "use image" sheet (tag UseImageBottomSheetFragment): what an image can be used for next —
 * edited in the image editor, turned into a video, or recreated from its prompt when it has one.
 * Arguments: the image data (ImageMetadata) and, optionally, the prompt (ARG_IMAGE_DATA, ARG_PROMPT).
 */
class UseImageBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private var binding: ReferenceActionsBottomSheetBinding? = null

    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply { put(0, ActionItemDelegate(onAction = ::onActionClick)) },
    )

    private val image: ImageMetadata?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_IMAGE_DATA, ImageMetadata::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_IMAGE_DATA)
        }

    private val prompt: String? get() = arguments?.getString(ARG_PROMPT)?.takeIf { it.isNotBlank() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReferenceActionsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.title.setText(R.string.use_image)
        binding.closeButtonIv.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.submitList(
            listOfNotNull(
                UseImageActionView(KEY_EDIT, R.drawable.ic_edit_ai, getString(R.string.edit_with_ai_title), UseImageActionView.Kind.TOOL, null),
                UseImageActionView(KEY_VIDEO, R.drawable.ic_edit_video, getString(R.string.videos), UseImageActionView.Kind.TOOL, null),
                // Recreating needs the prompt the image was made from.
                prompt?.let { UseImageActionView(KEY_RECREATE, R.drawable.ic_refresh, getString(R.string.recreate), UseImageActionView.Kind.RECREATE, it) },
            )
        )
    }

    private fun onActionClick(view: UseImageActionView) {
        val context = requireContext()
        val image = image
        when (view.key) {
            KEY_EDIT -> if (image != null) startActivity(
                ImageEditorActivity.IntentFactory.newIntent(
                    context, image.sourceUri.toString(), creationId = image.creationId,
                    creationSqid = image.identifier, family = image.family,
                )
            )
            KEY_VIDEO -> if (image != null) startActivity(
                VideoGeneratorActivity.IntentFactory.createIntent(context, image.sourceUri, null, null, null, false)
            )
            KEY_RECREATE -> startActivity(TextToImageActivity.createIntent(context, prompt))
        }
        attachSlideDismiss()
    }

    companion object {
        private const val ARG_IMAGE_DATA = "freepik:image_data"
        private const val ARG_PROMPT = "freepik:prompt"
        private const val KEY_EDIT = "edit"
        private const val KEY_VIDEO = "video"
        private const val KEY_RECREATE = "recreate"
    }
}
