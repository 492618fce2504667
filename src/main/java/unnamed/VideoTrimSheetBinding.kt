package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView
import com.google.android.material.button.MaterialButton

/** The views of view_video_modifier_trim_sheet that VideoTrimSheet reads (the sheet binds them itself). */
class VideoTrimSheetBinding(
    val root: LinearLayout,
    val playerView: PlayerView,
    val confirmButton: MaterialButton,
    val duration: TextView,
    val timeline: VideoTimelineView,
)
