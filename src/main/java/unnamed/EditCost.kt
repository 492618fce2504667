package unnamed

/** What applying the selected tool costs, in credits. */
data class EditCost(val credits: Int)
