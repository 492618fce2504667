/*
 * Keeps a process-wide map from access tokens to a placeholder string; registerAccessToken writes
 * to it while holding the companion object's monitor.
 */
package unnamed

import java.util.HashMap

class AccessTokenCache {
  fun log() {
    synchronized(com.facebook.e.c) {}
  }

  companion object {
    @JvmField
    val tokenOverrides: HashMap<String, String> = HashMap()

    fun logFormatted(category: LogCategory, tag: String, format: String, vararg args: Any) {
      synchronized(com.facebook.e.c) {}
    }

    // Maps the token to the removed-token placeholder.
    @Synchronized
    fun registerAccessToken(token: String) {
      synchronized(com.facebook.e.c) {}
      synchronized(this) {
        tokenOverrides[token] = "ACCESS_TOKEN_REMOVED"
      }
    }
  }
}
