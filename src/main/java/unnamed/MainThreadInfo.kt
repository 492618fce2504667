package unnamed

import android.os.Looper

/**
 * Helper class to provide information about the main thread.
 */
object MainThreadInfo {

    val MAIN_THREAD_ID: Long

    init {
        // -1 marks that the main thread id could not be read.
        MAIN_THREAD_ID = try {
            Looper.getMainLooper().thread.id
        } catch (_: Exception) {
            -1L
        }
    }
}
