/*
 * A Density that exposes an AudioFileRef state and receives progress updates.
 */
package unnamed

import androidx.compose.ui.unit.Density

internal interface FrameCallback2 : Density {
    val state: AudioFileRef

    fun onProgress(progressState: ProgressState, progress: Float)
}
