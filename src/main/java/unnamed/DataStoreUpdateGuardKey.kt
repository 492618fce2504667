package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context key of [DataStoreUpdateGuard].
 */
object DataStoreUpdateGuardKey : CoroutineContext.Key<DataStoreUpdateGuard>
