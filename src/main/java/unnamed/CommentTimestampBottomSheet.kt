package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets the user pick the second of the video a comment is pinned to. The video opens at the given
 * second; confirming hands the playback position back to the parent as the fragment result
 * "freepik:comment_timestamp_result" under [SECONDS_RESULT_KEY].
 */
class CommentTimestampBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        val startSeconds = args.getInt(ARG_SECONDS, 0)
        lateinit var confirm: Button
        val videoView = VideoView(context).apply {
            setVideoURI(Uri.parse(args.getString(ARG_VIDEO_URL)))
            setMediaController(MediaController(context).also { it.setAnchorView(this) })
            setOnPreparedListener { mp ->
                mp.setOnSeekCompleteListener {
                    confirm.text = getString(com.daltarel.freepik.R.string.comments_timestamp_add, formatSeconds(currentPosition / 1000))
                }
                seekTo(startSeconds * 1000)
            }
        }
        confirm = Button(context).apply {
            text = getString(com.daltarel.freepik.R.string.comments_timestamp_add, formatSeconds(videoView.currentPosition / 1000))
            setOnClickListener {
                parentFragmentManager.setFragmentResult(RESULT_REQUEST, bundleOf(SECONDS_RESULT_KEY to videoView.currentPosition / 1000))
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(videoView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(confirm)
        }
    }

    private fun formatSeconds(seconds: Int) = String.format("%02d:%02d", seconds / 60, seconds % 60)

    companion object {
        const val SECONDS_RESULT_KEY = "seconds"
        private const val RESULT_REQUEST = "freepik:comment_timestamp_result"
        private const val ARG_VIDEO_URL = "video_url"
        private const val ARG_SECONDS = "seconds"
        private const val TAG = "CommentTimestampBottomSheet"

        fun show(fragmentManager: FragmentManager, videoUrl: String, seconds: Int) {
            CommentTimestampBottomSheet().apply {
                arguments = bundleOf(ARG_VIDEO_URL to videoUrl, ARG_SECONDS to seconds)
            }.show(fragmentManager, TAG)
        }
    }
}
