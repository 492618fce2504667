package unnamed

/** Where a message is shown on the screen. */
enum class MessagePosition { TOP, BOTTOM }
