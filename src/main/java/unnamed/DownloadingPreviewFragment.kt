/*
 * Shows an image preview in a dialog while a file download runs, then switches the same view to a
 * greyed-out error state if the download fails. onCreate copies the id, URL and image from the
 * arguments into the view model. onCreateView binds the views, and onViewCreated subscribes to the
 * image URL, status, error and progress in the view model state before it validates the URL and
 * launches the download. DownloadManager status codes drive the text, progress colour and one-time
 * download event. binding exists only between onCreateView and onDestroyView, so every binding!!
 * relies on the collectors being tied to viewLifecycleOwner.
 */
package unnamed

import android.app.DownloadManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DownloadingPreviewFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment, so the id and URL set in onCreate are still there when the view is
     * created.
     */
    private val viewModel: DownloadPreviewViewModel by viewModels()

    /**
     * Must be injected before the first successful status arrives, because updateState tracks
     * through it.
     */
    @Inject
    lateinit var eventsController: EventsController

    private var binding: FragmentDownloadingPreviewBinding? = null

    /**
     * Makes sure the download event fires once per fragment instance, even if SUCCESSFUL is
     * applied again.
     */
    private var downloadTracked = false

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the view model keeps its defaults; a missing id reads as 0 and
        // missing strings become empty.
        arguments?.apply {
            viewModel.id = getInt("freepik:id")
            viewModel.url = getString("freepik:url").orEmpty()
            val image = getString("freepik:image").orEmpty()
            viewModel.mutableState.update { it.copy(imageUrl = image) }
        }
    }

    // Binds the layout's views by hand, failing on the first one that is missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_downloading_preview, container, false)
        // missingId always holds the id being looked up, so the exception names the first absent
        // view. The two error text views are checked but not kept in the binding.
        var missingId = R.id.downloadErrorMessageTv
        if (ViewFinder.findChildViewById(R.id.downloadErrorMessageTv, view) as TextView? != null) {
            missingId = R.id.downloadErrorTv
            if (ViewFinder.findChildViewById(R.id.downloadErrorTv, view) as TextView? != null) {
                missingId = R.id.downloadGroup
                val downloadGroup = ViewFinder.findChildViewById(R.id.downloadGroup, view) as Group?
                if (downloadGroup != null) {
                    missingId = R.id.downloadProgressPb
                    val downloadProgress =
                        ViewFinder.findChildViewById(R.id.downloadProgressPb, view) as LinearProgressIndicator?
                    if (downloadProgress != null) {
                        missingId = R.id.downloadStateTv
                        val stateText = ViewFinder.findChildViewById(R.id.downloadStateTv, view) as TextView?
                        if (stateText != null) {
                            missingId = R.id.errorGroup
                            val errorGroup = ViewFinder.findChildViewById(R.id.errorGroup, view) as Group?
                            if (errorGroup != null) {
                                missingId = R.id.imagePreviewIv
                                val imagePreview =
                                    ViewFinder.findChildViewById(R.id.imagePreviewIv, view) as ShapeableImageView?
                                if (imagePreview != null) {
                                    missingId = R.id.imagePreviewMaskIv
                                    val imageMask =
                                        ViewFinder.findChildViewById(R.id.imagePreviewMaskIv, view) as ShapeableImageView?
                                    if (imageMask != null) {
                                        val root = view as ConstraintLayout
                                        binding = FragmentDownloadingPreviewBinding(
                                            root,
                                            downloadGroup,
                                            downloadProgress,
                                            stateText,
                                            errorGroup,
                                            imagePreview,
                                            imageMask
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)

        val state = viewModel.state
        state.collectWhenStarted(viewLifecycleOwner, DownloadPreviewViewModel.State::imageUrl) {
            Glide.with(requireContext()).load(it).into(binding!!.imagePreview)
        }
        state.collectMapped(viewLifecycleOwner, DownloadPreviewViewModel.State::status, Lifecycle.State.STARTED) {
            updateState(it)
        }
        state.collectMapped(viewLifecycleOwner, DownloadPreviewViewModel.State::error, Lifecycle.State.STARTED) {
            // ApiError.None means no error; any other value switches to the error preview.
            if (it != ApiError.None) {
                showErrorPreview()
            }
        }
        state.collectMapped(viewLifecycleOwner, DownloadPreviewViewModel.State::progress, Lifecycle.State.STARTED) {
            binding!!.downloadProgress.progress = it
        }
        // Shows the preparing text and colour before any status has been reported.
        updateState(DownloadManager.STATUS_PENDING)

        dialog?.setCancelable(true)
        val model = viewModel
        val url = model.url
        // The URL must use an http, https or ftp scheme and contain no whitespace. Otherwise
        // nothing is downloaded, and the InvalidRequest error drives the error preview through the
        // collector above.
        if (Regex("^(https?|ftp)://[^\n\\s/\$?#].[^\n\\s]*\$").matches(url)) {
            val lastSlash = url.lastIndexOf("/")
            val lastDot = url.lastIndexOf(".")
            val fileName = if (lastDot >= 0 && lastDot > lastSlash) url.substring(lastSlash + 1) else ""
            val id = model.id
            // Runs in the view model scope, so it is cancelled only when the view model is
            // cleared, not when the view is destroyed.
            model.viewModelScope.launch {
                model.downloadFile(url, fileName, id)
            }
            // Skips the InvalidRequest update below.
            return
        }
        // An invalid url is an invalid request.
        model.mutableState.update { it.copy(error = ApiError.InvalidRequest) }
    }

    fun updateState(status: Int) {
        // Statuses not listed, such as STATUS_PAUSED, leave the view unchanged.
        when (status) {
            DownloadManager.STATUS_RUNNING -> {
                with(binding!!) {
                    stateText.text = getString(R.string.download_status_title_downloading)
                    downloadProgress.visibility = View.VISIBLE
                }
            }

            DownloadManager.STATUS_PENDING -> {
                with(binding!!) {
                    stateText.text = getString(R.string.download_status_title_preparing)
                    downloadProgress.visibility = View.VISIBLE
                    downloadProgress.setIndicatorColor(
                        requireContext().getColor(R.color.download_complete_color)
                    )
                }
            }

            DownloadManager.STATUS_SUCCESSFUL -> {
                with(binding!!) {
                    stateText.text = getString(R.string.download_status_title_complete)
                    // Fills the bar on success whatever progress was last reported.
                    downloadProgress.progress = 100
                    downloadProgress.setIndicatorColor(
                        requireContext().getColor(R.color.download_complete_color)
                    )
                    // The event is logged the first time a successful status is applied.
                    if (!downloadTracked) {
                        downloadTracked = true
                        eventsController.track("download", mapOf("type" to EventType.IMAGE.name.lowercase(), "category" to null))
                    }
                }
            }

            DownloadManager.STATUS_FAILED -> {
                showErrorPreview()
            }

            else -> { }
        }
    }

    fun showErrorPreview() {
        // Lets the user dismiss the dialog once the error is shown.
        dialog?.setCancelable(true)
        with(binding!!) {
            downloadGroup.visibility = View.INVISIBLE
            errorGroup.visibility = View.VISIBLE
            val matrix = ColorMatrix()
            // A saturation of 0 turns the preview greyscale, and the mask is shown over it.
            matrix.setSaturation(0F)
            val filter = ColorMatrixColorFilter(matrix)
            imagePreview.colorFilter = filter
            imageMask.visibility = View.VISIBLE
        }
    }

    companion object {
        /** The download dialog of [imageUrl] (the file) for resource [previewId], showing [image]. */
        fun newInstance(previewId: Int, imageUrl: String, image: String): DownloadingPreviewFragment =
            DownloadingPreviewFragment().apply {
                // These keys must match the ones onCreate reads.
                arguments = Bundle().apply {
                    putInt("freepik:id", previewId)
                    putString("freepik:url", imageUrl)
                    putString("freepik:image", image)
                }
            }
    }
}
