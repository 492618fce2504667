/*
 * Holds a video's address together with its width and height.
 */
package unnamed

data class VideoFile(val url: String, val width: Int, val height: Int)
