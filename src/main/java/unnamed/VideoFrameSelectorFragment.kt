/*
 * Bottom sheet that shows a first and a last video frame, taken from argument URIs. onCreateView
 * binds the required child views by hand and throws if any is missing. onViewCreated reads the two
 * URIs: with both present, bindFrames loads them and makes the cards clickable; otherwise both
 * cards show progress and stay disabled. The binding exists only between onCreateView and
 * onDestroyView.
 */
package unnamed

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView

class VideoFrameSelectorFragment : BaseBottomSheetDialogFragment() {

    /**
     * The binding getter throws NullPointerException while this is null, so binding may be used
     * only while the view exists.
     */
    var _binding: ImageGenerationOptionsModalBinding? = null
    private val binding get() = _binding!!

    var listener: AttachCallback? = null
    var firstFrameUri: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each lookup first records its id in missingId. When a lookup returns null, return@run
        // skips to the throw, whose message names that id. The text and guide views are checked
        // but not kept.
        val view = inflater.inflate(R.layout.fragment_video_frame_selector, container, false)
        // Id of the required child view currently being looked up, reported if it is missing.
        var missingId = R.id.closeButtonIv
        run {
            val closeButtonIv = ViewBindingUtils.findChildViewById(R.id.closeButtonIv, view) as View? ?: return@run
            missingId = R.id.firstFrameCard
            val firstFrameCard =
                ViewBindingUtils.findChildViewById(R.id.firstFrameCard, view) as MaterialCardView? ?: return@run
            missingId = R.id.firstFrameIv
            val firstFrameIv = ViewBindingUtils.findChildViewById(R.id.firstFrameIv, view) as ImageView? ?: return@run
            missingId = R.id.firstFrameProgress
            val firstFrameProgress =
                ViewBindingUtils.findChildViewById(R.id.firstFrameProgress, view) as ProgressBar? ?: return@run
            missingId = R.id.firstFrameTv
            ViewBindingUtils.findChildViewById(R.id.firstFrameTv, view) as View? ?: return@run
            missingId = R.id.lastFrameCard
            val lastFrameCard =
                ViewBindingUtils.findChildViewById(R.id.lastFrameCard, view) as MaterialCardView? ?: return@run
            missingId = R.id.lastFrameIv
            val lastFrameIv = ViewBindingUtils.findChildViewById(R.id.lastFrameIv, view) as ImageView? ?: return@run
            missingId = R.id.lastFrameProgress
            val lastFrameProgress =
                ViewBindingUtils.findChildViewById(R.id.lastFrameProgress, view) as ProgressBar? ?: return@run
            missingId = R.id.lastFrameTv
            ViewBindingUtils.findChildViewById(R.id.lastFrameTv, view) as View? ?: return@run
            missingId = R.id.titleTv
            ViewBindingUtils.findChildViewById(R.id.titleTv, view) as View? ?: return@run
            missingId = R.id.topGuide
            ViewBindingUtils.findChildViewById(R.id.topGuide, view) as View? ?: return@run

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            _binding = ImageGenerationOptionsModalBinding(
                root,
                closeButtonIv,
                firstFrameCard,
                firstFrameIv,
                firstFrameProgress,
                lastFrameCard,
                lastFrameIv,
                lastFrameProgress
            )
            // Returns from onCreateView itself, so the throw below runs only when a lookup failed.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Cleared so that the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument leaves its URI null.
        firstFrameUri = arguments?.getString(EXTRA_FIRST_FRAME_URI)?.let(Uri::parse)
        val lastFrameUri = arguments?.getString(EXTRA_LAST_FRAME_URI)?.let(Uri::parse)

        val firstUri = firstFrameUri
        // Both URIs are needed. If either one is missing, both cards show the loading state at 60%
        // alpha and ignore clicks.
        if (firstUri != null && lastFrameUri != null) {
            bindFrames(firstUri, lastFrameUri)
        } else {
            binding.firstFrameProgress.isVisible = true
            binding.lastFrameProgress.isVisible = true
            val context = requireContext().getColor(R.color.mc_surface_card)
            binding.firstFrameIv.setBackgroundColor(context)
            binding.lastFrameIv.setBackgroundColor(context)

            binding.firstFrameCard.isClickable = false
            binding.lastFrameCard.isClickable = false
            binding.firstFrameCard.alpha = 0.6f
            binding.lastFrameCard.alpha = 0.6f
        }
    }

    /**
     * Undoes the loading state set by onViewCreated, loads each URI into its image view, and gives
     * each card a click listener built from this fragment and that card's own URI.
     */
    fun bindFrames(firstFrame: Uri, lastFrame: Uri) {
        with(binding) {
            firstFrameProgress.isVisible = false
            lastFrameProgress.isVisible = false
            firstFrameIv.setBackgroundColor(Color.TRANSPARENT)
            lastFrameIv.setBackgroundColor(Color.TRANSPARENT)

            firstFrameCard.alpha = 1f
            lastFrameCard.alpha = 1f
            firstFrameCard.isClickable = true
            lastFrameCard.isClickable = true


            firstFrameIv.createImageViewTarget().load(firstFrame)
            lastFrameIv.createImageViewTarget().load(lastFrame)

            firstFrameCard.setOnClickListener(UriClickListener(this@VideoFrameSelectorFragment, firstFrame, 17))

            lastFrameCard.setOnClickListener(UriSelectClickListener(this@VideoFrameSelectorFragment, lastFrame, 6))
        }
    }


    companion object {
        /**
         * Argument keys; each value is a URI string that is parsed with Uri.parse.
         */
        const val EXTRA_FIRST_FRAME_URI = "freepik:first_frame_uri"
        const val EXTRA_LAST_FRAME_URI = "freepik:last_frame_uri"
    }

}
