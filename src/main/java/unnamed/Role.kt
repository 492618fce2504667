package unnamed

/** Access a person has to a shared project. */
enum class Role {
    EDITOR,
    VIEWER,
    NO_ACCESS,
}
