package unnamed

/** How a tool prompt reached the screen: replayed from history, from a snapshot, or live. */
enum class ReplaySource { REPLAY, SNAPSHOT, LIVE }
