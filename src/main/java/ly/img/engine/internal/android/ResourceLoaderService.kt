/*
 * Copies resources named by a path into private files for the engine and tracks each load by an
 * integer handle. loadResource stores Loading, copies on the IO dispatcher through executeLoad,
 * then writes Success or Error back on engineDispatcher, where the getters read it. freeLoadResult
 * drops an entry and deletes its file. The companion map holds one instance per engine hash.
 */
package ly.img.engine.internal.android

import util.ApplicationContextHolder
import model.FetchResult

import android.net.Uri

import androidx.annotation.Keep

import java.io.File
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class ResourceLoaderService private constructor() {

  private val coroutineScope = CoroutineScope(Xa.a_2.h())

  /**
   * Must be assigned before loadResource gets a non-null path, since each finished load writes its
   * result back on this dispatcher.
   */
  lateinit var engineDispatcher: MainCoroutineDispatcher

  private val loadMapping: MutableMap<Int, FetchResult> = LinkedHashMap()

  @Keep
  fun getLoadFullState(id: Int): FetchResult? {
    return loadMapping[id]
  }

  /**
   * Any failure, including a missing application context, is caught and returned as Error rather
   * than thrown.
   */
  private fun executeLoad(path: String): FetchResult {
    return try {
      val context =
          ApplicationContextHolder.context
              ?: throw RuntimeException(
                  "You need to call ApplicationContextHolder.init(applicationContext) first."
              )
      val inputStream =
          when {
            path.startsWith("bundle://") ->
                context.assets.open(
                    path.substring("bundle://".length),
                )
            path.startsWith("file:///android_asset/") ->
                context.assets.open(
                    path.substring("file:///android_asset/".length),
                )
            else -> context.contentResolver.openInputStream(Uri.parse(path))
          }

      if (inputStream == null) {
        FetchResult.Error(IllegalStateException("Could not open input stream to path $path."))
      } else {
        // The `use` block guarantees the input stream is closed.
        inputStream.use { input ->
          val dstFile = File(PlatformService.resourcesDirectory, UUID.randomUUID().toString())
          dstFile.outputStream().use { output -> input.copyTo(output) }
          FetchResult.Success(dstFile)
        }
      }
    } catch (e: Exception) {
      // Return the exception itself as the cause
      FetchResult.Error(e)
    }
  }

  @Keep
  fun loadResource(handle: Int, path: String?) {
    // A null path is recorded as Error at once, with no background work.
    if (path == null) {
      val exception = IllegalArgumentException("Resource path cannot be null.")
      loadMapping[handle] = FetchResult.Error(exception)
    } else {
      // Loading is stored before the launch, so a state query right after this call always finds
      // the handle.
      loadMapping[handle] = FetchResult.Loading()
      coroutineScope.launch(Dispatchers.IO) {
        val result = executeLoad(path)
        withContext(engineDispatcher) {
          loadMapping[handle] = result
        }
      }
    }
  }

  @Keep
  fun getLoadResult(handle: Int): String {
    // Only valid once the handle holds Success; any other entry makes this cast throw.
    val fetchResultSuccess = loadMapping[handle] as FetchResult.Success
    return fetchResultSuccess.file.absolutePath
  }

  @Keep
  fun getLoadState(id: Int): Int {
    // An unknown id reports 2 rather than the state of a stored result.
    val result = loadMapping[id] ?: return 2
    return result.state
  }

  @Keep
  fun freeLoadResult(id: Int) {
    // Unknown ids are ignored; only a Success owns a file to delete.
    val result = loadMapping.remove(id) ?: return
    if (result is FetchResult.Success) {
      val resultFile = result.file
      coroutineScope.launch(Dispatchers.IO) { resultFile.delete() }
    }
  }

  fun release() {
    androidx.datastore.preferences.b_2.g(coroutineScope.coroutineContext)
    loadMapping.clear()
  }

  companion object {

    private const val TAG = "ResourceLoaderService"

    private val instanceMapping: MutableMap<Int, ResourceLoaderService> = ConcurrentHashMap()

    @Keep
    @JvmStatic
    fun getInstance(engineHash: Int): ResourceLoaderService {
      return instanceMapping[engineHash]
          ?: run {
            val newInstance = ResourceLoaderService()
            // If another thread stored an instance first, putIfAbsent returns that one, so all
            // callers share one instance per hash.
            instanceMapping.putIfAbsent(engineHash, newInstance) ?: newInstance
          }
    }

    @Keep
    @JvmStatic
    fun removeInstance(engineHash: Int) {
      val nativeProcessor = instanceMapping.remove(engineHash) ?: return
      nativeProcessor.release()
    }
  }
}
