/*
 * Carries one chunk of audio thumbnail samples, identified by its chunk index.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
class AudioThumbnailResult(
    val chunkIndex: Int,
    val samples: List<Float>,
)
