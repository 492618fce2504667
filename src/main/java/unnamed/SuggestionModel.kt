package unnamed

/**
 * Search suggestion outcomes: a suggested text, or the error the local search history store
 * reports instead of throwing.
 */
sealed class SuggestionModel {

    /** A suggested search text. */
    data class Suggestion(@JvmField val text: String) : SuggestionModel()

    /** The search history store failed. */
    object Error : SuggestionModel()
}
