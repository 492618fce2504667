package unnamed

/** How an agent question is answered: one option, several options, or all options in order. */
enum class AgentQuestionType {
    SINGLE_SELECT,
    MULTI_SELECT,
    RANK_PRIORITIES,
}
