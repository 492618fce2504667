package unnamed

/**
 * Reads the reply the agent screen sends for an ask-input prompt: one "q: <question>\na: <answer>"
 * block per question, blocks separated by a blank line.
 */
object AnswerParser {
    /** Empty when the text holds no such block. */
    fun parseAnswers(text: String): List<QuestionAnswer> =
        text.split("\n\n").mapNotNull { block ->
            if (!block.startsWith("q: ")) return@mapNotNull null
            val split = block.indexOf("\na: ")
            if (split < 0) return@mapNotNull null
            QuestionAnswer(block.substring(3, split), block.substring(split + 4))
        }
}
