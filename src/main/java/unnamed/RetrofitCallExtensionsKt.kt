/*
 * Bridges callback-based network calls to coroutines. Each await function enqueues the call,
 * cancels it if the coroutine is cancelled, and resumes with the body or an exception. reportError
 * rethrows an exception after a dispatch.
 */
package unnamed

import kotlin.KotlinNullPointerException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException

/**
 * Espere la respuesta de la invocación. Si la respuesta tiene éxito y el cuerpo es nulo, o si
 * recibe un error, el proceso se reanudará con una excepción.
 */
suspend fun <T : Any> NetworkCall<T>.awaitNonNullBody(): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { this.cancel() }
    // A non-successful response resumes with an HttpException. A successful response with a null
    // body also fails, because the return type is non-null.
    this.enqueue(
        object : NetworkCallback<T> {
            override fun onResponse(call: NetworkCall<T>, response: ApiResponse<T>) {
                if (!response.raw().isSuccessful) {
                    continuation.resumeWithException(HttpException(response))
                } else {
                    val body = response.body()
                    if (body == null) {
                        // The request's MethodInvocation tag supplies the owner class and method
                        // names for the message, giving for example "Response from Owner.method
                        // was null but…".
                        val invocation = call.request().tag(MethodInvocation::class.java)!!
                        val clazz = invocation.owner
                        val method = invocation.method
                        val e = KotlinNullPointerException(
                            "Response from " +
                                clazz.name +
                                '.' +
                                method.name +
                                " was null but response body type was declared as non-null",
                        )
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(body)
                    }
                }
            }

            override fun onFailure(call: NetworkCall<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        },
    )
}

/**
 * Same flow as awaitNonNullBody, except that a successful null body resumes with null instead of
 * failing.
 */
suspend fun <T : Any> NetworkCall<T>.awaitBody(): T? = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { this.cancel() }
    this.enqueue(
        object : NetworkCallback<T> {
            override fun onResponse(call: NetworkCall<T>, response: ApiResponse<T>) {
                if (!response.raw().isSuccessful) {
                    continuation.resumeWithException(HttpException(response))
                } else {
                    continuation.resume(response.body())
                }
            }

            // A transport failure is passed through unchanged as the resumed exception.
            override fun onFailure(call: NetworkCall<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        },
    )
}

/** Suspends, then rethrows [e] from a dispatch on the default dispatcher. */
suspend fun reportError(e: Throwable): Nothing {
    // Returning COROUTINE_SUSPENDED keeps the coroutine suspended until the Default dispatcher
    // runs the block. That block resumes the intercepted continuation with e, so e is thrown
    // through the coroutine's own dispatcher.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(e)
        }
        COROUTINE_SUSPENDED
    }
}
