/*
 * Holds one pending download request, a handle with its listener, plus a request tracker.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * 持有当前的待处理请求。
 */
internal class PendingRequestHolder {
    val pendingRequest = AtomicReference<PendingRequest?>(null)
    val tracker = RequestTracker()

    class PendingRequest(val handle: RequestHandle, val listener: DownloadListener)
}
