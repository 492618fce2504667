package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

suspend fun <T, S> withSessionCancellingPrevious(
    sessionInitializer: (CoroutineScope) -> S,
    mutex: AtomicReference<EngineHolder<S>?>,
    session: suspend (S) -> T,
): T = coroutineScope {
    // The new engine is created before the previous session is cancelled, so both can exist
    // briefly.
    val engine = sessionInitializer(this)
    val holder = EngineHolder(coroutineContext.job, engine)

    // Become the active holder, then cancel the previous session and wait for it.
    val previous = mutex.getAndSet(holder)
    previous?.engineJob?.cancelAndJoin()

    try {
        session(engine)
    } finally {
        // Only reset the slot if no one else has already taken it.
        // Using compareAndSet avoids clobbering a replacement holder.
        while (!mutex.compareAndSet(holder, null)) {
            if (mutex.get() != holder) break
        }
    }
}
