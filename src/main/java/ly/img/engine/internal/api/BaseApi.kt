/*
 * Shared base for API wrappers. Each wrapper holds an Engine and an object of native bindings, and
 * checks the engine's state before calls. It releases the native callback handles it recorded.
 * NativeCallbackImpl turns a native success or error into exactly one outcome: a resumed
 * continuation, a value sent to or closing a producer scope, or a plain error handler.
 */
package ly.img.engine.internal.api

import androidx.annotation.Keep
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import ly.img.engine.Engine
import ly.img.engine.EngineException

internal abstract class BaseApi<NativeAPI>(
    val engine: Engine,
    val nativeApi: NativeAPI
) {

    /**
     * Keys map to native callback handles. The handles stay registered with the engine until
     * releaseCallbacks runs.
     */
    val callbackHandles = HashMap<Any, Int>()


    /**
     * Releases every recorded handle with the engine's nativeCallbacks, then empties the map so
     * the same handle is not released twice.
     */
    fun releaseCallbacks() {
        callbackHandles.forEach { (_, handle) ->
            engine.nativeCallbacks.releaseCallback(engine.engineId(), handle)
        }
        callbackHandles.clear()
    }

    /**
     * Checks thread access before the started check. A stopped or unstarted engine fails through
     * require with an IllegalArgumentException.
     */
    fun checkEngineStarted() {
        engine.verifyAccess()
        require(engine.isStarted()) {
            "Api invocations must happen after the Engine.start() and before Engine.stop()."
        }
    }

    /**
     * Keep stops code shrinkers from removing or renaming this class, since native code calls
     * onSuccess and onError.
     */
    @Keep
    class NativeCallbackImpl<T, R>(
        private val continuation: Continuation<T>? = null,
        private val producerScope: ProducerScope<T>? = null,
        private val onError: ((exception: Exception) -> Unit)? = null,
        private val callback: (result: T) -> R
    ) : NativeCallback<T, R> {

        var handle: Int = 0

        // Delivers the value to the producer scope, ignoring a channel that is already closed or cancelled.
        @Suppress("TooGenericExceptionCaught")
        private fun safeOffer(o: T) {
            try {
                // Checking isClosedForSend skips sending once the consumer is gone. The result of
                // trySend is ignored, so a value the channel rejects is dropped.
                if (producerScope != null && !producerScope.isClosedForSend) {
                    @OptIn(ExperimentalCoroutinesApi::class)
                    producerScope.trySend(o)
                }
            } catch (e: CancellationException) {
            } catch (e: ClosedSendChannelException) {
            }
        }

        override fun onError(message: String) {
            val exception = EngineException(message)
            // Only the first non-null target handles the error, in the order continuation,
            // producer scope, onError. If all three are null, the error is lost.
            when {
                continuation != null -> continuation.resumeWithException(exception)
                producerScope != null -> producerScope.close(exception)
                onError != null -> onError(exception)
            }
        }

        /**
         * The callback runs after the continuation or channel is fed, and its value goes back to
         * the caller. An error never reaches the callback.
         */
        override fun onSuccess(o: T): R {
            when {
                continuation != null -> continuation.resume(o)
                producerScope != null -> safeOffer(o)
            }
            return callback(o)
        }
    }

}
