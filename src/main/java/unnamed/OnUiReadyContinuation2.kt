/*
 * Fetches the voice result, credits and access decision one after another, then writes them into
 * the UI state and recomputes the cost estimate.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.VoiceChangerFragmentViewModel.Companion.withCostEstimate

internal suspend fun VoiceChangerFragmentViewModel.onUiReady() {
    val voiceResult = voiceRepository.fetchResult()
    val credits = uploadRepository.loadCredits()
    val syncDecision = resourceLoader.resolveAccess()
    // Every decision other than AllowState locks access.
    val hasSubscription = syncDecision !is SyncAccessDecision.AllowState
    // A result that is not FeatureLimits becomes null, as do missing credits.
    uiStateFlow.update {
        it.copy(
            feature = voiceResult as? FeatureLimits,
            accessLocked = hasSubscription,
            userCredits = credits?.let { c -> CreditsLeftView(c.current, c.total) },
        ).withCostEstimate()
    }
}
