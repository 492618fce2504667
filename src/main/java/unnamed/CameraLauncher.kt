package unnamed

import android.net.Uri

/** Takes a photo or records a video with the camera app; null when nothing was captured. */
interface CameraLauncher {
    suspend fun captureMedia(mediaType: CaptureType): Uri?
}
