package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import com.daltarel.freepik.features.videos.presentation.ui.VideoDetailActivity

/**
 * What the video detail screen navigates with (its videoState): the app navigator and the screen
 * itself, so that going up reopens the screen it came from ([AppNavigator.openActivityIfCurrent]).
 */
class VideoDetailNavigator(
    val navigator: AppNavigator,
    val activity: Activity,
    val context: Context,
    val fragmentManager: FragmentManager,
) {
    /**
     * Opens the video detail screen of [videoId] with its preview; the screen this navigator
     * belongs to is sent as the previous one.
     */
    fun openVideoDetail(videoId: Int, preview: Parcelable?, originalScreenName: String) {
        val intent = Intent(context, VideoDetailActivity::class.java)
        intent.putExtra("freepik:videoId", videoId)
        intent.putExtra("freepik:videoPreview", preview)
        intent.putExtra("freepik:originalScreenName", originalScreenName)
        intent.putExtra("freepik:previousScreenName", activity.javaClass.name)
        context.startActivity(intent)
    }

    /**
     * Opens the download options of [videoId] as a sheet; [options] may be null (the page then
     * has none to list).
     */
    fun showOptionsDialog(videoId: Int, options: List<Parcelable>?, preview: Parcelable?, image: String, license: String) {
        val dialog = VideoOptionsDialog()
        dialog.arguments = Bundle().apply {
            putInt("freepik:videoId", videoId)
            putParcelableArrayList("freepik:options", ArrayList(options.orEmpty()))
            putParcelable("freepik:preview", preview)
            putString("freepik:image", image)
            putString("freepik:license", license)
        }
        dialog.show(fragmentManager, dialog.tag)
    }
}
