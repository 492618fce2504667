package unnamed

/** Why a prompt was refused by moderation: content involving minors, or sexual content. */
enum class ForbiddenPromptType {
    MINORS,
    SEXUAL_CONTENT,
}
