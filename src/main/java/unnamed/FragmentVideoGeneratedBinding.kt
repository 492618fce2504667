package unnamed

import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider

/**
 * View binding of layout fragment_video_generated. VideoGeneratedFragment looks the views up
 * itself and builds this holder with the ones it keeps.
 */
class FragmentVideoGeneratedBinding(
    private val rootView: ConstraintLayout,
    @JvmField val controlsContainer: MaterialCardView,
    @JvmField val currentTimeTv: TextView,
    @JvmField val forward15Button: ImageButton,
    @JvmField val loadingPb: CircularProgressIndicator,
    @JvmField val playPauseButton: ImageButton,
    @JvmField val playerView: PlayerView,
    @JvmField val processStatus: VideoProcessStatusBinding,
    @JvmField val rewind15Button: ImageButton,
    @JvmField val totalTimeTv: TextView,
    @JvmField val videoProgressSlider: Slider,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
