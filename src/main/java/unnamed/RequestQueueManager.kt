/*
 * Coalesces requests to push a computed AE mode to a RequestListener, completing every waiting
 * future when one submission succeeds or failing them all when it throws. setListener, reset and
 * non-empty mode changes each call submitAsync, which queues a future and launches work on the
 * CameraCoroutines scope. Only the launch holding the latest sequence number submits. Shared
 * fields are guarded by lock.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet
import kotlinx.coroutines.launch

class RequestQueueManager(
    private val metadataProvider: MetadataProvider,
    private val cfg: FlashConfig,
    private val onAeModeChanged: CameraCoroutines
                         ) : RequestController, AeModeMonitor.Listener {

    private val lock = Object()
    private val pending = ArrayList<ListenableFuture2<Nothing?>>()

    private var listener: RequestListener? = null
    private var sequence: Long = 0L

    /**
     * The preference is read by resolveCode: 0 takes the config's auto-flash mode, 1 maps to 3,
     * and any other code maps to 1; reset restores 2.
     */
    private var flashModePreference: Int = 2
    private var activeMode: Int = 1
    private var isAutoSessionPending = false
    private var autoFocusResult: Int? = null
    private var lastCode: Int? = null

    /**
     * An empty mode set triggers no submission.
     */
    override fun onModesChanged(modes: LinkedHashSet<Int>) {
        val snapshot = modes.toSet()
        onAeModeChanged.scope.launch {
            if (snapshot.isNotEmpty()) {
                submitAsync()
            }
        }
    }

    override fun setListener(listener: RequestListener) {
        this.listener = listener
        submitAsync()
    }

    fun failPending(error: Exception) {
        val snapshot: List<ListenableFuture2<Nothing?>>
        synchronized(lock) {
            snapshot = pending.toList()
            pending.clear()
        }
        snapshot.forEach { it.setException(error) }
    }

    // An explicit value wins; otherwise the mode is derived from the flash preference
    fun resolveCode(code: Int, isAutoSession: Boolean, value: Int?): Int {
        // Example: code 1 with value null gives 3, while value 4 gives 4 whatever the code.
        var result = value ?: when (code) {
            0 -> cfg.autoFlashAeMode()
            1 -> 3
            else -> 1
        }
        // An auto session overrides both the explicit value and the derived mode when the metadata
        // supports external-flash AE mode.
        if (isAutoSession && supportsExternalFlashAeMode(metadataProvider.getMetadata())) {
            isLoggable(3, "CXCP")
            result = 5
        }
        isLoggable(3, "CXCP")
        return result
    }

    fun computeState(): Int {
        synchronized(lock) {
            return chooseAeMode(
                metadataProvider.getMetadata(),
                resolveCode(flashModePreference, isAutoSessionPending, autoFocusResult)
            )
        }
    }

    fun submitAsync(): ListenableFuture2<Nothing?> {
        val result = ListenableFuture2<Nothing?>()
        val key: Long
        synchronized(lock) {
            pending.add(result)
            sequence += 1L
            key = sequence
        }
        onAeModeChanged.scope.launch {
            // Only the most recent request is sent
            val activeListener = synchronized(lock) {
                // A stale key, or no listener yet, returns without completing anything, so the
                // futures wait for a later launch.
                if (key != sequence) null else listener
            } ?: return@launch
            try {
                activeListener.submit(computeState())
            } catch (e: Exception) {
                // Every pending future fails, including any queued after this launch began.
                failPending(e)
                return@launch
            }
            val completed: List<ListenableFuture2<Nothing?>>
            synchronized(lock) {
                completed = pending.toList()
                pending.clear()
            }
            // Futures queued while submit ran are also completed, even though the submitted state
            // was computed before they arrived.
            completed.forEach { it.set(null) }
        }
        return result
    }

    override fun reset() {
        synchronized(lock) {
            isAutoSessionPending = false
            autoFocusResult = null
            lastCode = null
            flashModePreference = 2
            activeMode = 1
        }
        submitAsync()
    }
}
