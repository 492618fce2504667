/*
 * Runs the session refresh on the IO dispatcher. Only if the result is Rejected does it launch
 * handleRejectedSession in the owner's scope, and invoke returns without waiting for that handler
 * to finish.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RefreshUserTokenContinuation(
	private val owner: SessionLifecycleObserver
) {

	suspend operator fun invoke() {
		val result = withContext(Dispatchers.IO) { FetchUserTokenContinuation(owner).invoke() }

		if (result is SessionRefreshResult.Rejected) {
			owner.coroutineScope.launch { handleRejectedSession(owner) }
		}
	}
}
