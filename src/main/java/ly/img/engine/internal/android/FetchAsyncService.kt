/*
 * Runs HTTP requests for a numeric fetch handle through one shared, disk-cached OkHttp client and
 * records each request's FetchResult under that handle, so callers can poll state, progress and
 * result. getInstance hands out one service per handle. Each fetchAsync overload builds a GET,
 * JSON POST or multipart POST, stores Loading(0) and enqueues the call with a FetchCallback.
 * Writes to the state map are funnelled onto engineLooper's thread, so engineLooper must be set
 * before any fetchAsync or the lateinit access throws. freeFetchResult drops one result and
 * removeInstance tears down the whole service.
 */
package ly.img.engine.internal.android

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import appcontext.ApplicationContextHolder
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import dispatch.DispatcherService
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.FetchResult
import okhttp3.Cache
import okhttp3.Call
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.internal.connection.RealCall

/**
 * Forwards fetch requests to OkHttp and keeps their state per fetch handle.
 */
class FetchAsyncService {
    /**
     * Kept per service so removeInstance can cancel it; launches from freeFetchResult add
     * NonCancellable and so still finish.
     */
    private val scope = CoroutineScope(DispatcherService.createContext())
    private val fetchMapping = mutableMapOf<Int, FetchResult>()
    /**
     * Every call created by newCall stays here until removeInstance cancels and clears them.
     */
    private val calls = mutableListOf<Call>()

    internal lateinit var engineLooper: Looper

    /**
     * Returns null when INTERNET is not granted, so callers can store an Error instead of
     * enqueueing. It throws if ApplicationContextHolder has no context.
     */
    private fun newCall(request: Request): RealCall? {
        val context = ApplicationContextHolder.context
            ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            null
        } else {
            (getSharedClient().newCall(request) as RealCall).apply {
                calls.add(this)
            }
        }
    }

    private fun putFetchState(
        fetchHandle: Int,
        fetchResult: FetchResult,
    ) {
        // Writes made off the engine thread are posted to its Handler, so they land in post order
        // on that thread rather than at once.
        if (engineLooper.thread == Thread.currentThread()) {
            fetchMapping[fetchHandle] = fetchResult
        } else {
            val task = object : Runnable {
                override fun run() = run {
                    fetchMapping[fetchHandle] = fetchResult
                }
            }
            Handler(engineLooper).apply {
                post(task)
            }
        }
    }

    @Keep
    fun fetchAsync(fetchHandle: Int, url: String, headerKeys: Array<String>, headerValues: Array<String>) {
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("GET", null)
        addHeaders(requestBuilder, headerKeys, headerValues)
        val call = newCall(requestBuilder.build())
        if (call != null) {
            // Loading(0) is stored before the enqueue, so a poll right after this call already
            // sees the handle as loading.
            putFetchState(fetchHandle, FetchResult.Loading(0))
            // Only this GET path passes isLoadAsFile = true; both POST overloads pass false.
            FirebasePerfOkHttpClient.enqueue(call, FetchCallback(this, fetchHandle, isLoadAsFile = true))
        } else {
            putFetchState(
                fetchHandle,
                FetchResult.Error(IllegalStateException("Manifest.permission.INTERNET permission is missing.")),
            )
        }
    }

    @Keep
    fun freeFetchResult(fetchHandle: Int) {
        val result = fetchMapping.remove(fetchHandle)
        if (result is FetchResult.Success) {
            // The file is deleted off the calling thread, and NonCancellable keeps the deletion
            // running if scope is cancelled meanwhile.
            scope.launch(Dispatchers.IO + NonCancellable) {
                result.file.delete()
            }
        }
    }

    @Keep
    fun getFetchFullState(fetchHandle: Int): FetchResult? {
        return fetchMapping[fetchHandle]
    }

    @Keep
    fun getFetchProgress(fetchHandle: Int): Int {
        // Gives 0 for an unknown handle and for any state other than Loading, including a finished
        // one.
        return (fetchMapping[fetchHandle] as? FetchResult.Loading)?.progress
            ?: 0
    }

    @Keep
    fun getFetchResult(fetchHandle: Int): String {
        // Only valid once the handle holds a Success; any other state or a missing entry makes the
        // cast throw.
        return (fetchMapping[fetchHandle] as FetchResult.Success).file.absolutePath
    }

    @Keep
    fun getFetchState(fetchHandle: Int): Int {
        // state reported for a handle without a result
        return fetchMapping[fetchHandle]?.ordinal ?: 2
    }

    @Keep
    fun fetchAsync(
        fetchHandle: Int, url: String, headerKeys: Array<String>, headerValues: Array<String>, body: String,
    ) {
        val requestBuilder = Request.Builder()
        // The body string is sent as is, with media type application/json.
        val requestBody = body.toRequestBody("application/json".toMediaType())
        requestBuilder.method("POST", requestBody)
        requestBuilder.url(url)
        addHeaders(requestBuilder, headerKeys, headerValues)
        val call = newCall(requestBuilder.build())
        if (call != null) {
            putFetchState(fetchHandle, FetchResult.Loading(0))
            FirebasePerfOkHttpClient.enqueue(call, FetchCallback(this, fetchHandle, isLoadAsFile = false))
        } else {
            putFetchState(
                fetchHandle,
                FetchResult.Error(IllegalStateException("Manifest.permission.INTERNET permission is missing.")),
            )
        }
    }

    @Keep
    fun fetchAsync(
        fetchHandle: Int,
        url: String,
        headerKeys: Array<String>,
        headerValues: Array<String>,
        mimeType: String,
        name: String,
        fileName: String?,
        data: ByteArray,
    ) {
        val body: RequestBody = data.toRequestBody(mimeType.toMediaType())
        // The multipart part carries this wrapper instead of the plain body, together with the raw
        // bytes, the service and the handle.
        val requestBody = ProgressRequestBody(body, data, this, fetchHandle)

        val requestBuilder = Request.Builder()
        requestBuilder.method("POST", MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addPart(
                MultipartBody.Part.createFormData(
                    name = name,
                    filename = fileName,
                    body = requestBody,
                ),
            )
        }.build())
        requestBuilder.url(url)
        addHeaders(requestBuilder, headerKeys, headerValues)

        val call = newCall(requestBuilder.build())
        if (call != null) {
            putFetchState(fetchHandle, FetchResult.Loading(0))
            FirebasePerfOkHttpClient.enqueue(call, FetchCallback(this, fetchHandle, isLoadAsFile = false))
        } else {
            putFetchState(
                fetchHandle,
                FetchResult.Error(IllegalStateException("Manifest.permission.INTERNET permission is missing.")),
            )
        }
    }

    companion object {
        private val instances = ConcurrentHashMap<Int, FetchAsyncService>()
        private var sharedClient: OkHttpClient? = null

        private fun addHeaders(
            requestBuilder: Request.Builder,
            headerKeys: Array<String>,
            headerValues: Array<String>,
        ) {
            // headerValues is read at the same index as each key, so it must be at least as long
            // as headerKeys. Repeated keys are added as separate headers.
            headerKeys.forEachIndexed { index, header ->
                requestBuilder.addHeader(header, headerValues[index])
            }
            // The check is exact and case-sensitive. Keys ["Accept"] give Accept plus User-Agent
            // "IMG.LY SDK", while "user-agent" would still get the default added.
            if (!headerKeys.contains("User-Agent")) {
                requestBuilder.addHeader("User-Agent", "IMG.LY SDK")
            }
        }

        /**
         * Builds the client lazily, at most once, under a lock, and every service instance shares
         * it. Its cache dir is httpCache in the working directory, limited to 50L * 1024 * 1024 =
         * 52,428,800 bytes.
         */
        @Synchronized
        private fun getSharedClient(): OkHttpClient {
            return sharedClient ?: run {
                OkHttpClient.Builder()
                    .cache(Cache(File(PlatformService.getCurrentWorkingDirectory(), "httpCache"), 50L * 1024 * 1024))
                    .build()
                    .also { sharedClient = it }
            }
        }

        @JvmStatic
        @Keep
        fun getInstance(fetchHandle: Int): FetchAsyncService {
            // If two threads race on a new handle, putIfAbsent keeps the first stored service and
            // the loser's fresh instance is dropped, so both callers get the same object.
            return instances[fetchHandle] ?: FetchAsyncService().let { service ->
                instances.putIfAbsent(fetchHandle, service) ?: service
            }
        }

        @JvmStatic
        @Keep
        fun removeInstance(fetchHandle: Int) {
            // File deletions started by freeFetchResult still run after scope is cancelled.
            instances.remove(fetchHandle)?.also { service ->
                service.scope.cancel()
                // Cancels every call this service created, including finished ones.
                service.calls.forEach { it.cancel() }
                service.calls.clear()
                service.fetchMapping.clear()
            }
        }
    }
}
