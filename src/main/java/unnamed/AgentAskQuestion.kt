/*
 * Holds a question, its answer options and the question's type.
 */
package unnamed

public data class AgentAskQuestion(
    val question: String,
    val options: ArrayList<*>,
    val type: AgentQuestionType,
)
