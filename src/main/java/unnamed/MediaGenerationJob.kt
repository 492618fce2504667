/*
 * Immutable record of one media generation job; only jobId is required, and timestamp defaults to
 * creation time.
 */
package unnamed

import android.net.Uri

data class MediaGenerationJob(
    val jobId: String,
    val timestamp: Long = System.currentTimeMillis(),
    val prompt: String? = null,
    val referenceUri: Uri? = null,
    val queueTimeMs: Long = 0L,
    val generationTimeMs: Long = 0L,
    val family: String? = null
)
