package unnamed

/**
 * Suspends for as long as the userCredits flow keeps emitting values.
 */
internal suspend fun VideoGenerationViewModel.observeUserCredits() {
        videoSharer.userCredits().collect(UserCreditsCollector(this))
    }
