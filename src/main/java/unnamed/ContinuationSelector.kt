/*
 * Declares an abstract selector that tells whether a match request applies and picks nullable
 * continuations for it.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Selects suspended continuations for a request.
 */
public abstract class ContinuationSelector<out R> {
    public abstract fun selectContinuations(requests: MatchRequest<@UnsafeVariance R>): Array<Continuation<*>?>

    public abstract fun matches(request: MatchRequest<@UnsafeVariance R>): Boolean
}
