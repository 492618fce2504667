package unnamed

/**
 * What the rating sheet tells its host when it closes: whether the store's own review flow should
 * be launched now (a high rating was sent).
 */
fun interface DfpEventTracker {
    operator fun invoke(launchReviewFlow: Boolean)
}
