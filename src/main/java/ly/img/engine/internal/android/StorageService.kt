/*
 * Stores strings in private shared preferences named "ly.img.engine", which are opened in the
 * background when the object is first used. Until that finishes, isReady returns false and the
 * other methods throw, because sharedPreferences is still unset.
 */
package ly.img.engine.internal.android

import util.ApplicationContextHolder

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
object StorageService {
  private lateinit var sharedPreferences: SharedPreferences

  init {
    val job = androidx.datastore.preferences.b_2.b()
    CoroutineScope(job + Dispatchers.IO).launch {
      // runCatching swallows any failure, such as a missing context, which leaves isReady false
      // for good.
      runCatching {
        val context =
            ApplicationContextHolder.context
                ?: throw RuntimeException(
                    "You need to call ApplicationContextHolder.init(applicationContext) first."
                )
        val sharedPreferences =
            context.getSharedPreferences("ly.img.engine", Context.MODE_PRIVATE)
        withContext(Dispatchers.Main) {
          StorageService.sharedPreferences = sharedPreferences
        }
      }
    }
  }

  @Keep
  @JvmStatic
  fun isReady(): Boolean {
    return this::sharedPreferences.isInitialized
  }

  @Keep
  @JvmStatic
  fun loadOrNull(key: String): String? {
    return sharedPreferences.getString(key, null)
  }

  @Keep
  @JvmStatic
  fun save(key: String, value: String) {
    // apply writes to disk asynchronously, while the new value is visible to loadOrNull at once.
    sharedPreferences.edit().putString(key, value).apply()
  }

  @Keep
  @JvmStatic
  fun clear(key: String) {
    sharedPreferences.edit().remove(key).apply()
  }
}
