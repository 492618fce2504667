/*
 * Takes a photo or records a video with the system camera into a new temp file under the app's
 * external cache, and suspends the caller until the camera app answers. captureMedia creates the
 * file, turns it into a FileProvider content uri, and stores that uri and its continuation in the
 * two shared fields. It then launches the matching registered launcher. Both launchers report back
 * through onCaptured, which clears the fields and resumes with the uri or null. A newer call ends
 * any earlier pending capture with null, and cancellation clears the fields only while they still
 * belong to the cancelled call.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation

class CameraCaptureHandler(val activity: FragmentActivity) : CameraLauncher {

    /**
     * Non-null only while a capture waits for the camera's answer. onCaptured, cancellation and a
     * failed launch all set it back to null together with pendingUri.
     */
    var pendingContinuation: CancellableContinuation<Uri?>? = null
    var pendingUri: Uri? = null

    /**
     * Each launcher takes the file's uri as input. Its callback gets whether the camera app saved
     * something, and both launchers go through the same onCaptured.
     */
    val photoLauncher: ActivityResultLauncher<Uri> = activity.activityResultRegistry.register(
        "freepik:camera:photo:request",
        ActivityResultContracts.TakePicture(),
    ) { saved -> onCaptured(saved) }

    val videoLauncher: ActivityResultLauncher<Uri> = activity.activityResultRegistry.register(
        "freepik:camera:video:request",
        ActivityResultContracts.CaptureVideo(),
    ) { saved -> onCaptured(saved) }

    /** The camera app's answer: the pending capture resumes with its file's uri, or null when nothing was saved. */
    private fun onCaptured(saved: Boolean) {
        // An answer that arrives with no pending capture, because it was cancelled or replaced, is
        // ignored.
        val cont = pendingContinuation ?: return
        val uri = pendingUri
        // The fields are cleared before resuming, so the shared state never points at a finished
        // call.
        pendingContinuation = null
        pendingUri = null
        // A continuation that is no longer active, for example cancelled, is not resumed again.
        if (cont.isActive) cont.resume(if (saved) uri else null)
    }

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
            // createTempFile adds a unique number between the type-and-time prefix and the
            // extension, so two captures in the same second still get distinct files.
            val tmp: File = File.createTempFile(namePrefix, extension, cameraDir)
            val uri = FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".fileprovider",
                tmp
            )
            // Only one capture can be pending, and a second call ends the first one with null
            // and takes over its continuation and URI.
            pendingContinuation?.let { previous -> if (previous.isActive) previous.resume(null) }
            pendingUri = uri
            pendingContinuation = cont

            // A cancelled capture drops the pending state, so a late answer resumes nothing.
            cont.invokeOnCancellation {
                if (pendingContinuation === cont) {
                    pendingContinuation = null
                    pendingUri = null
                }
            }

            // If launching throws, for example because no camera app handles the request, the
            // caller gets null instead of waiting forever.
            try {
                when (mediaType) {
                    CaptureType.JPEG -> photoLauncher.launch(uri)
                    CaptureType.VIDEO -> videoLauncher.launch(uri)
                }
            } catch (e: Exception) {
                pendingContinuation = null
                pendingUri = null
                cont.resume(null)
            }
        }
    }
}
