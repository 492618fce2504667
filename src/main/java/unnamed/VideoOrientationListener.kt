package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.OrientationEventListener

import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity

class VideoOrientationListener(
    val fragment: MyCreationVideoDetailFragment,
    context: Context
) : OrientationEventListener(context) {

    override fun onOrientationChanged(orientation: Int) {
        val position = fragment.holder.orientationFor(orientation)
        // Only landscape leads to full screen; other orientations are ignored.
        if (position != OrientationHelper.Orientation.LANDSCAPE) return
        if (fragment.isResumed && fragment.context?.let {
                // Honours the system auto-rotate setting; a missing setting counts as off.
                val rotationEnabled = Settings.System.getInt(
                    it.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION, 0
                ) == 1
                // Skipped when rotation is locked or full screen is already showing, so it is not
                // launched again on later callbacks.
                rotationEnabled && fragment.viewModel.isRotationLocked() == false &&
                    fragment.viewModel.isFullScreenShown() == false
            } == true) {
            val videoUrl = fragment.viewModel.state.flow.value.videoUrl
            // Without a video URL there is nothing to play, so no activity starts.
            if (videoUrl != null) {
                fragment.resumeRequested = true
                val navigator = fragment.navigator
                // The current position is passed so full screen continues from the same point.
                val startPositionMs = fragment.player.currentPosition
                val navigatorContext = navigator.context
                val intent = Intent(navigatorContext, VideoPlayerFullScreenActivity::class.java)
                intent.putExtra("freepik:extra_video_url", videoUrl)
                intent.putExtra("freepik:extra_rotation_mode", true)
                intent.putExtra("freepik:extra_start_position_ms", startPositionMs)
                navigatorContext.startActivity(intent)
            }
        }
    }
}
