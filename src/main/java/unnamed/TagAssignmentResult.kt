package unnamed

/** Result of a tag assignment operation. */
data class TagAssignmentResult(
    val added: UserTag,
    val removed: UserTag?
)
