/*
 * Publishes the remaining seconds into state once a second, then 0; zero or negative input sets 0
 * at once.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun TwoFactorViewModel.startResendCooldown(seconds: Long) {
    var remaining = seconds
    while (remaining > 0L) {
        mutableState.update {
            it.copy(resendAvailableInSeconds = remaining)
        }
        delay(1000)
        remaining--
    }
    mutableState.update {
        it.copy(resendAvailableInSeconds = 0)
    }
}
