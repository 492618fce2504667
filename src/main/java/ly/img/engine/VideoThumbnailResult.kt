/*
 * Carries one video thumbnail: its frame index, width, height and image bytes.
 */
package ly.img.engine

import androidx.annotation.Keep

import java.nio.ByteBuffer

@Keep
class VideoThumbnailResult(val frameIndex: Int, val width: Int, val height: Int, val imageData: ByteBuffer)
