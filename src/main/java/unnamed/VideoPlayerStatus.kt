package unnamed

/** Playback state of the render preview's video player, as the view model holds it. */
enum class VideoPlayerStatus { Idle, Playing, Completed, Error }
