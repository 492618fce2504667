/*
 * Immutable record of one generation job: prompt, reference uri, family and timings.
 */
package unnamed

import android.net.Uri

data class MediaGenerationJobEntity(
    val jobId: String,
    val timestamp: Long,
    val prompt: String?,
    val referenceUri: Uri?,
    val queueTimeMs: Long,
    val generationTimeMs: Long,
    val family: String?,
)
