package unnamed

/** Why the attached video's aspect ratio is refused: wider than 2:1 or taller than 1:2. */
enum class AspectState { TOO_WIDE, TOO_TALL }
