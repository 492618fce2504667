package unnamed

/** One question of an ask-input prompt with the user's answer; a null answer means skipped. */
data class QuestionAnswer(
    @JvmField val question: String,
    @JvmField val answer: String?,
)
