/*
 * A suspending error handler that logs the throwable at debug level and then emits false to the
 * collector.
 */
package unnamed

import timber.log.Timber

class ReadSessionErrorHandler : suspend (ValueCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(collector: ValueCollector<Boolean>, e: Throwable) {
        Timber.tag("Freepik Debug").d(e, "Freepik debug - Failed to read session tracking DB")
        collector.emit(false)
    }
}
