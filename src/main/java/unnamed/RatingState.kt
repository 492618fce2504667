package unnamed

/** What the rating sheet shows after a choice: the stars alone, or the stars with a feedback box. */
enum class RatingState {
    RATING_ONLY,
    RATING_WITH_FEEDBACK,
}
