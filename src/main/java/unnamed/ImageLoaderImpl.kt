/*
 * Runs image load requests. Each request is rebuilt with the loader defaults and sent through a
 * chain of interceptors that ends in a fetch step. The success or failure is then delivered to the
 * request's target and listener. The constructor registers mappers, keyers, fetchers and a decoder
 * into one component set. enqueue starts the work in the loader's own main-thread scope and
 * returns a disposable at once, while execute suspends until the result is ready. Both paths go
 * through executeMain, which drives the lifecycle delegate and marks it complete in its finally
 * block.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.request.NullRequestDataException
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

internal class ImageLoaderImpl(
    val context: Context,
    override val defaults: RequestDefaults,
    val memoryCacheLazy: LazyValue<MemoryCacheStore?>,
    diskCacheLazy: LazyValue<*>,
    callFactoryLazy: LazyValue<*>,
    componentRegistry: LoaderComponents,
    options: LoaderOptions
) : ImageLoaderApi {
    /**
     * SupervisorJob keeps one failing request from cancelling its siblings in this scope, and the
     * empty handler drops any uncaught exception.
     */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> }
    )
    val requestSupport: RequestSupport
    val components: LoaderComponents
    val interceptors: List<RequestInterceptor>

    init {
        val callbacks = LoaderCallbacks(this)
        // The same callbacks object and requestSupport are handed to FetchInterceptor below, so
        // the end of the chain shares them with executeMain.
        requestSupport = RequestSupport(this, callbacks)

        val builder = LoaderComponents.Builder(componentRegistry)
        // Mappers
        builder.add(RemoteUrlMapper(), RemoteUrl::class.java)
        builder.add(DataMapper(2), String::class.java)
        builder.add(UriFileMapper(), Uri::class.java)
        builder.add(DataMapper(1), Uri::class.java)
        builder.add(IntegerMapper(), Int::class.javaObjectType)
        builder.add(DataMapper(0), ByteArray::class.java)
        // Keyers
        builder.keyers.add(Pair(UriKeyProvider(), Uri::class.java))
        builder.keyers.add(Pair(FileKeyProvider(), File::class.java))
        // Fetchers
        builder.add(NetworkFetcher.Factory(callFactoryLazy, diskCacheLazy), Uri::class.java)
        builder.add(LocalFileFetcher.Factory(), File::class.java)
        builder.add(AssetSourceFetcher.Factory(), Uri::class.java)
        builder.add(ContentSourceFetcher.Factory(), Uri::class.java)
        builder.add(ResourceSourceFetcher.Factory(), Uri::class.java)
        builder.add(DrawableSourceFetcher.Factory(), Drawable::class.java)
        builder.add(BitmapSourceFetcher.Factory(), Bitmap::class.java)
        builder.add(ByteBufferSourceFetcher.Factory(), ByteBuffer::class.java)
        // Decoders
        builder.decoders.add(BitmapSourceDecoder.Factory())
        components = builder.build()

        // The fetch interceptor is appended after every registered interceptor, so it always runs
        // as the final link of the chain.
        interceptors = components.interceptors + FetchInterceptor(this, callbacks, requestSupport)
    }

    private val shutdownFlag = AtomicBoolean(false)

    /**
     * Read through the lazy holder on every access, so it is null whenever the holder yields null.
     */
    val memoryCache: MemoryCacheStore?
        get() = memoryCacheLazy.value

    override fun enqueue(request: LoadRequest): LoadDisposable {
        // Start executing the request on the main thread.
        val job = scope.async {
            executeMain(request, REQUEST_TYPE_ENQUEUE)
        }
        val target = request.target
        return if (target is ViewLoadTarget) {
            // For a view target, the view's request manager supplies the disposable for this job.
            target.view.requestManager.getDisposable(job)
        } else {
            // Non-view targets get a disposable that holds the job, so disposing it cancels the
            // request.
            OneShotDisposable(job)
        }
    }

    override suspend fun execute(request: LoadRequest): LoadResult {
        if (request.target is ViewLoadTarget) {
            return coroutineScope {
                // Passing 1 instead of REQUEST_TYPE_ENQUEUE means executeMain does not wait for
                // the lifecycle to start.
                val job = async(Dispatchers.Main.immediate) { executeMain(request, 1) }
                (request.target as ViewLoadTarget).view.requestManager.getDisposable(job)
                job.await()
            }
        }
        // Non-view targets register no job and simply run executeMain on the main dispatcher.
        return withContext(Dispatchers.Main.immediate) {
            executeMain(request, 1)
        }
    }

    /** This method must be called on [Dispatchers.Main.immediate]. */
    private suspend fun executeMain(initialRequest: LoadRequest, type: Int): LoadResult {
        // The running coroutine's job is handed to the delegate together with the request's
        // lifecycle.
        val job = coroutineContext.job
        val support = requestSupport
        val lifecycle = initialRequest.lifecycle
        val initialTarget = initialRequest.target
        val requestDelegate = if (initialTarget is ViewLoadTarget) {
            ViewLoadDelegate(support.imageLoader, initialRequest, initialTarget, lifecycle, job)
        } else {
            BaseLoadDelegate(lifecycle, job)
        }
        // Checks the delegate before any work starts.
        requestDelegate.assertActive()

        // Builds a copy of the request with the loader defaults applied and resolvedScale cleared.
        // Everything after this line uses the copy, not initialRequest.
        val builder = initialRequest.newBuilder()
        builder.defaults = defaults
        builder.resolvedScale = null
        val request = builder.build()
        val eventListener = LoadEventListener.NONE

        try {
            // Fail before starting if data is null.
            if (request.data == NoRequestData) {
                throw NullRequestDataException()
            }

            // Runs before the lifecycle wait, so the delegate is already started while an enqueued
            // request waits.
            requestDelegate.start()

            // Enqueued requests wait until their lifecycle is started.
            if (type == REQUEST_TYPE_ENQUEUE) {
                request.lifecycle.awaitStarted()
            }

            // The memory cache is created here; no placeholder bitmap is taken from it.
            val placeholderBitmap: Bitmap? = memoryCache?.let { null }

            // The placeholder is resolved from its resource id and shown on the target before the
            // size is awaited.
            val placeholder = resolveDrawable(request, request.placeholderResId)
            request.target?.onStart(placeholder)

            // The size is resolved once here and passed into the chain.
            val size = request.sizeResolver.size()

            // Execute the interceptor chain.
            val result = withContext(request.interceptorDispatcher) {
                // The chain starts at index 0 with the same request as both its initial and
                // current request. The last argument is false, because placeholderBitmap is null.
                RequestChain(
                    request,
                    interceptors,
                    0,
                    request,
                    size,
                    eventListener,
                    placeholderBitmap != null
                ).proceed(request)
            }

            // The result goes to the target and listener on the main thread, after withContext has
            // returned from the interceptor dispatcher.
            when (result) {
                is LoadSuccess -> onSuccess(result, request.target, eventListener)
                is LoadFailure -> onError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so that disposing the job stops the request instead of
            // turning it into an error result.
            if (throwable is CancellationException) {
                throw throwable
            } else {
                // Any other exception becomes a failure result and is delivered exactly like a
                // failure returned by the chain.
                val result = requestSupport.errorResult(request, throwable)
                onError(result, request.target, eventListener)
                return result
            }
        } finally {
            // Mark the request as complete.
            requestDelegate.complete()
        }
    }

    /**
     * A non-transition target receives the drawable directly, and nothing is called on it when it
     * is null. A transition target runs the created transition, or gets onSuccess when the factory
     * returns NoImageTransition. The request listener is notified last in every case.
     */
    private fun onSuccess(
        result: LoadSuccess,
        target: LoadTarget?,
        eventListener: LoadEventListener
    ) {
        val request = result.request
        val drawable = result.drawable
        if (target !is TransitionLoadTarget) {
            target?.onSuccess(drawable)
        } else {
            val transition = request.transitionFactory.create(target, result)
            if (transition !is NoImageTransition) {
                transition.transition()
            } else {
                target.onSuccess(drawable)
            }
        }
        request.listener?.onSuccess()
    }

    /**
     * Mirrors onSuccess with the error drawable: a transition runs if one is created, otherwise
     * the target's onError is called, and the request listener always hears last.
     */
    fun onError(
        result: LoadFailure,
        target: LoadTarget?,
        eventListener: LoadEventListener
    ) {
        val request = result.request
        val drawable = result.drawable
        if (target !is TransitionLoadTarget) {
            target?.onError(drawable)
        } else {
            val transition = request.transitionFactory.create(target, result)
            if (transition !is NoImageTransition) {
                transition.transition()
            } else {
                target.onError(drawable)
            }
        }
        request.listener?.onError()
    }

    private companion object {
        /**
         * Only this value makes executeMain wait for the lifecycle to start; any other type, such
         * as 1 from execute, skips the wait.
         */
        const val REQUEST_TYPE_ENQUEUE = 0
    }
}
