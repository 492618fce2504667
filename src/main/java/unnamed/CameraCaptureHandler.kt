package unnamed

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.e
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation

class CameraCaptureHandler(val activity: e) : CameraLauncher {

    var pendingContinuation: CancellableContinuation<Uri?>? = null
    var pendingUri: Uri? = null

    /**
     * Fixed keys let the registry route each result back to the matching launcher.
     */
    val photoLauncher: x6<Uri> = activity.activityResultRegistry.d(
        "freepik:camera:photo:request",
        r6(),
        zj2(this, 23.toByte())
    )

    val videoLauncher: x6<Uri> = activity.activityResultRegistry.d(
        "freepik:camera:video:request",
        i6(),
        o7(this, 24.toByte())
    )

    override suspend fun captureMedia(
        mediaType: CaptureType
    ): Uri? {
        return suspendCancellableCoroutine<Uri?> { cont ->
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val typeLabel = when (mediaType) {
                CaptureType.JPEG -> "JPEG"
                CaptureType.VIDEO -> "VIDEO"
            }
            val namePrefix = "${typeLabel}_${timestamp}_"

            val cameraDir = File(activity.externalCacheDir, "camera")
            cameraDir.mkdirs()
            val extension = when (mediaType) {
                CaptureType.JPEG -> ".jpg"
                CaptureType.VIDEO -> ".mp4"
            }
            // createTempFile inserts random characters before the extension, so two captures
            // within the same second still get distinct files.
            val tmp: File = File.createTempFile(namePrefix, extension, cameraDir)
            val uri = FileProvider.b(
                activity,
                activity.applicationContext.packageName + ".fileprovider"
            ).a(tmp)
            // Only one capture can be pending, and a second call overwrites the first one's
            // continuation and URI.
            pendingUri = uri
            pendingContinuation = cont

            cont.invokeOnCancellation(je3(this, 0.toByte()))

            // If the launch throws, the pending state is cleared and null is returned so the
            // caller does not suspend forever.
            try {
                when (mediaType) {
                    CaptureType.JPEG -> photoLauncher.a(uri)
                    CaptureType.VIDEO -> videoLauncher.a(uri)
                }
            } catch (e: Exception) {
                pendingContinuation = null
                pendingUri = null
                cont.resume(null)
            }
        }
    }
}
