/*
 * Holds a video file's url and its width and height in integers.
 */
package unnamed

data class VideoFileView(
    val url: String,
    val width: Int,
    val height: Int,
)
