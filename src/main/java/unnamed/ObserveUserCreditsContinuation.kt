package unnamed

import kotlinx.coroutines.flow.filterNotNull

/**
 * Suspends for as long as the userCredits flow keeps emitting values.
 */
internal suspend fun VideoGenerationViewModel.observeUserCredits() {
        // The source may emit null before credits are known; those emissions are skipped.
        videoSharer.flow().filterNotNull().collect(UserCreditsCollector(this))
    }
