package unnamed

/** The coroutine dispatcher the stock picker's presenter is given (io and default). */
typealias AppDispatcher = kotlinx.coroutines.CoroutineDispatcher
