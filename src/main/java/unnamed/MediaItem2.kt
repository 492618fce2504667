/*
 * UI media entry contract, flagging videos and carrying their duration.
 */
package unnamed

interface MediaItem: UiModel {
    val title: String
    val thumbnailUrl: String
    val isVideo: Boolean
    val duration: MediaDuration
}
