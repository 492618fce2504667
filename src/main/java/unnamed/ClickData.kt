package unnamed

/** A tap the agent screen hands on to navigation. */
sealed interface ClickData {
    data object OpenHistory : ClickData
    data object TopUpCredits : ClickData
}
