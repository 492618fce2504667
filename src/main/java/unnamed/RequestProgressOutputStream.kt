/*
 * Counts the bytes passed to it instead of storing them. Each write's size is added to a progress
 * object kept in progressMap for the key last given to onEvent.
 */
package unnamed

import android.os.Handler
import com.facebook.f
import com.facebook.n
import java.io.OutputStream

internal class RequestProgressOutputStream(
    private val callbackHandler: Handler,
) : OutputStream(), FacebookEventCallback {

    private val progressMap = HashMap<f, n>()
    private var currentRequest: f? = null
    private var currentProgress: n? = null
    private var batchProgress = 0

    override fun onEvent(request: f?) {
        currentRequest = request
        currentProgress = if (request != null) progressMap[request] else null
    }

    override fun write(buffer: ByteArray) {
        addProgress(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        addProgress(count.toLong())
    }

    override fun write(oneByte: Int) {
        addProgress(1)
    }

    private fun addProgress(size: Long) {
        // Writes made before any onEvent, or after onEvent(null), are not counted anywhere, not
        // even in batchProgress.
        val request = currentRequest ?: return

        // The entry is made on the first counted write, so keys that are never written to get
        // none.
        if (currentProgress == null) {
            currentProgress = n(callbackHandler, request)
            progressMap[request] = currentProgress!!
        }

        currentProgress?.let { it.f += size }
        batchProgress += size.toInt()
    }
}
