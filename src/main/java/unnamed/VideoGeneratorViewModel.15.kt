package unnamed

import android.net.Uri

class VideoGeneratorViewModel(
    val analytics3: AnalyticsTracker
) : BaseViewModel() {

    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int
    )

    /**
     * trim is optional; null means no TrimRange is attached.
     */
    data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?
    )

}
