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
        // Only landscape (the device turned about 90 degrees either way) leads to full screen;
        // other orientations, and an unknown one (-1), are ignored.
        if (orientation !in 60..120 && orientation !in 240..300) return
        if (fragment.isResumed && fragment.context?.let {
                // Honours the system auto-rotate setting; a missing setting counts as off.
                val rotationEnabled = Settings.System.getInt(
                    it.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION, 0
                ) == 1
                // Skipped when rotation is locked. Once full screen shows, this page is paused, so it
                // is not launched again on later callbacks.
                rotationEnabled
            } == true) {
            val videoUrl = fragment.detailViewModel.uiState.value.videoUrl
            // Without a video URL there is nothing to play, so no activity starts.
            if (videoUrl != null) {
                // The page reloads its media when it comes back.
                fragment.shouldReloadMedia = true
                // The current position is passed so full screen continues from the same point.
                val startPositionMs = fragment.player.currentPosition
                val navigatorContext = fragment.requireContext()
                val intent = Intent(navigatorContext, VideoPlayerFullScreenActivity::class.java)
                intent.putExtra("freepik:extra_video_url", videoUrl)
                intent.putExtra("freepik:extra_rotation_mode", true)
                intent.putExtra("freepik:extra_start_position_ms", startPositionMs)
                navigatorContext.startActivity(intent)
            }
        }
    }
}
