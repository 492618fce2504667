/*
 * Models a playback position as either a time in seconds or a point within an image of a given
 * size.
 */
package unnamed

sealed interface PlaybackPosition {
  data class MediaTime(val seconds: Int) : PlaybackPosition
  data class ImagePosition(val x: Int, val y: Int, val imageWidth: Int, val imageHeight: Int) : PlaybackPosition
}
