/*
 * Contract for turning captured frames into results tied to a processing session, for creating
 * sessions ahead of time and for releasing one by id.
 */
package unnamed

import androidx.camera.core.ImageProxy

/** Processes captured images. */
interface ImageCaptureProcessor {

    /**
     * Returns the results paired with the session that produced them.
     */
    suspend fun process(
        imageProxies: List<ImageProxy>,
        imageRotation: Int,
        imageOutputConfig: androidx.camera.core.impl.i,
        postviewWidth: Int,
        postviewHeight: Int,
        postviewFormat: Int
    ): Pair<List<ProcessingResult>, ProcessingSession>

    fun createSession(postviewWidth: Int, postviewHeight: Int, postviewFormat: Int): ProcessingSession

    fun release(sessionId: Int)
}
