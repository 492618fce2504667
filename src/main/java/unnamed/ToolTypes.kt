package unnamed

/** The generator tools that remember the model the user picked last. */
enum class ToolTypes {
    AI_SONGS,
}
