/*
 * A suspending call that refreshes the owner's stored session through its dispatcher.
 */
package unnamed

internal class FetchUserTokenContinuation(private val owner: SessionLifecycleObserver) {
	suspend operator fun invoke(): SessionRefreshResult = owner.dispatcher.refreshStoredSession()
}
