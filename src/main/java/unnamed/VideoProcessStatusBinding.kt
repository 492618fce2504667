package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.daltarel.freepik.core.platform.views.OrbitalLoaderView
import com.google.android.material.button.MaterialButton

/**
 * View binding of layout video_process_status, the generation status panel included in
 * fragment_video_generated as processStatus; VideoGeneratedFragment builds it itself.
 */
class VideoProcessStatusBinding(
    private val rootView: ConstraintLayout,
    @JvmField val confirmButton: MaterialButton,
    @JvmField val infoTv: TextView,
    @JvmField val notificationBannerButton: TextView,
    @JvmField val notificationBannerContainer: LinearLayout,
    @JvmField val orbitalLoader: OrbitalLoaderView,
    @JvmField val statusTv: TextView,
    @JvmField val timeTitleTv: TextView,
    @JvmField val timeTv: TextView,
    @JvmField val videoBlur: ImageView,
    @JvmField val videoBlurScrim: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
