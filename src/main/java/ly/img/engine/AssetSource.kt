/*
 * Base class for asset providers: subclasses implement the public suspend and open methods, while
 * private kept entry points, not called from Kotlin here, run them and report back through
 * AssetNativeApi. Each asynchronous entry point passes its ubqId and handle to runJob. runJob
 * launches the work on the calling thread's Looper, under a SupervisorJob shared by all sources
 * with that ubqId. It sends a success or error callback first, then the matching release callback
 * once the job completes, unless the engine stopped. addAsset and removeAsset run synchronously
 * and return a failure as a message string.
 */
package ly.img.engine

import android.os.Handler
import android.os.Looper

import androidx.annotation.Keep

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch

import ly.img.engine.internal.api.asset.AssetNativeApi

/**
 * Implement this class to provide assets to apps.
 *
 * @property sourceId Identifier of this asset source.
 * @property supportedMimeTypes MIME types of the assets provided by this source.
 * @property credits Credits for third party licensed assets
 * @property license License for the underlying assets
 */
@Keep
abstract class AssetSource(
    val sourceId: String,
) {
    /**
     * Defaults to an empty list; subclasses override it to advertise their MIME types.
     */
    open val supportedMimeTypes: List<String> = listOf()
    open val credits: AssetCredits? = null
    open val license: AssetLicense? = null

    /**
     * Returns the assets matching the given query.
     */
    abstract suspend fun findAssets(query: FindAssetsQuery): FindAssetsResult

    abstract suspend fun getGroups(): List<String>

    /**
     * No-op by default; an exception thrown by an override reaches the caller as its message
     * through internalAddAsset.
     */
    open fun addAsset(asset: AssetDefinition) {
    }

    open fun removeAsset(assetId: String) {
    }

    /**
     * Apply an asset to the given block. Does nothing by default.
     */
    open suspend fun applyAsset(
        asset: Asset,
        block: Int,
    ) {
    }

    /**
     * Apply an asset. Returns null by default.
     */
    open suspend fun applyAsset(asset: Asset): Int? = null

    @Keep
    private fun internalIsApplyAssetImplemented(): Boolean {
        // A suspend fun compiles to a method with an extra Continuation parameter, so this looks
        // it up by that signature; declaringClass stays AssetSource unless a subclass overrides
        // it.
        return this::class.java.getMethod("applyAsset", Asset::class.java, Continuation::class.java)
            .declaringClass != AssetSource::class.java
    }

    @Keep
    private fun internalIsApplyAssetToBlockImplemented(): Boolean {
        return this::class.java.getMethod(
            "applyAsset",
            Asset::class.java,
            Int::class.java,
            Continuation::class.java,
        ).declaringClass != AssetSource::class.java
    }

    @Keep
    private fun internalAddAsset(asset: AssetDefinition): Any? =
        try {
            addAsset(asset)
        } catch (exception: Exception) {
            // Returns Unit on success and the exception message on failure, or an empty string
            // when that message is null.
            exception.message ?: ""
        }

    @Keep
    private fun internalRemoveAsset(assetId: String): Any? =
        try {
            removeAsset(assetId)
        } catch (exception: Exception) {
            exception.message ?: ""
        }

    @Keep
    private fun internalApplyAsset(
        ubqId: Int,
        handle: Int,
        asset: Asset,
    ) {
        runJob(ubqId, {
            // The result may be null, which is what the default applyAsset returns.
            val applyAssetResult = applyAsset(asset)
            AssetNativeApi.instance.onApplyAssetSuccess(ubqId, handle, applyAssetResult)
        }, {
            AssetNativeApi.instance.onApplyAssetError(ubqId, handle, it.message ?: "")
        }, {
            AssetNativeApi.instance.releaseApplyAssetCallback(ubqId, handle)
        })
    }

    @Keep
    private fun internalApplyAssetToBlock(
        ubqId: Int,
        handle: Int,
        block: Int,
        asset: Asset,
    ) {
        runJob(ubqId, {
            applyAsset(asset, block)
            AssetNativeApi.instance.onApplyAssetToBlockSuccess(ubqId, handle)
        }, {
            AssetNativeApi.instance.onApplyAssetToBlockError(ubqId, handle, it.message ?: "")
        }, {
            AssetNativeApi.instance.releaseApplyAssetToBlockCallback(ubqId, handle)
        })
    }

    @Keep
    private fun internalFindAssets(
        ubqId: Int,
        handle: Int,
        query: FindAssetsQuery,
    ) {
        runJob(ubqId, {
            val result = findAssets(query)
            AssetNativeApi.instance.onFindAssetsResultSuccess(ubqId, handle, result)
        }, {
            AssetNativeApi.instance.onFindAssetsResultError(ubqId, handle, it.message ?: "")
        }, {
            AssetNativeApi.instance.releaseFindAssetsCallback(ubqId, handle)
        })
    }

    @Keep
    private fun internalGetGroups(
        ubqId: Int,
        handle: Int,
    ) {
        runJob(ubqId, {
            val groups = getGroups()
            AssetNativeApi.instance.onGetGroupsSuccess(ubqId, handle, groups)
        }, {
            AssetNativeApi.instance.onGetGroupsError(ubqId, handle, it.message ?: "")
        }, {
            AssetNativeApi.instance.releaseGetGroupsCallback(ubqId, handle)
        })
    }

    private fun runJob(
        ubqId: Int,
        block: suspend () -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: (Throwable?) -> Unit,
    ) {
        // All sources with the same ubqId share one parent job.
        if (!::coroutineScope.isInitialized) {
            // putIfAbsent settles a race: if another thread stored a job for this ubqId first,
            // that job is adopted so every source with the ubqId shares one parent.
            var scope = jobMapping[ubqId]
            if (scope == null) {
                // A SupervisorJob keeps one failing or cancelled child from cancelling the other
                // jobs of the same ubqId.
                scope = SupervisorJob()
                val existingScope = jobMapping.putIfAbsent(ubqId, scope)
                if (existingScope != null) {
                    scope = existingScope
                }
            }

            coroutineScope = CoroutineScope(scope)
        }

        // Throws IllegalArgumentException when the calling thread has no Looper.
        val looper = requireNotNull(Looper.myLooper()) {
            "AssetSource api triggered from a non-engine thread. This is an internal error. Please report."
        }

        // Run the job on the looper of the calling engine thread.
        val dispatcher = Handler(looper).asCoroutineDispatcher().immediate

        // With the immediate dispatcher on the caller's own Looper, block starts at once on this
        // thread and runs until its first suspension.
        val job = coroutineScope.launch(dispatcher) {
            try {
                block()
            } catch (throwable: Throwable) {
                // Errors caused by the engine stopping are not reported as errors to the native
                // side.
                if (throwable !is EngineStoppedCancellationException) {
                    onError(throwable)
                }
            }
        }
        // Runs after success, a reported error or cancellation; block catches its own failures, so
        // the release callback is skipped only when the engine stopped.
        job.invokeOnCompletion {
            if (it !is EngineStoppedCancellationException) {
                onComplete(it)
            }
        }
    }

    /**
     * Set on the first runJob call and reused for every later job of this instance.
     */
    private lateinit var coroutineScope: CoroutineScope

    companion object {
        /**
         * Shared by all instances and keyed by ubqId; nothing in this class removes entries.
         */
        internal val jobMapping = ConcurrentHashMap<Int, Job>()
    }
}
