/*
 * Ties one camera handle to a reference-counted session guard and at most one current capture
 * session. Construction starts a watcher coroutine on the given scope. initialize suspends until
 * the camera's state flow meets a predicate. acquire hands out references, swapSession installs a
 * session that keeps one, and release closes the guard and then shuts the camera down.
 */
package unnamed

class ActiveCamera(
    val camera: CameraHandle,
    val cameraIds: Set<CameraId>,
    scope: CoroutineScope,
    defaultVideoQuality: ReleaseHandler
) {

    var session: CaptureSession? = null

    /**
     * Built on scope with a dispatching action over defaultVideoQuality and this camera; acquire
     * and swapSession rely on its lock, refCount, releaseJob and isClosed.
     */
    val sessionGuard =
        ScopedResourceHolder(
            scope,
            DispatchingAction2(defaultVideoQuality, this, 0.toByte())
        )

    init {
        Coroutines.launch(scope, null, null, ActiveCameraWatcher(this, null), 3)
    }

    suspend fun initialize() {
        FlowWaits.awaitFirst(camera.stateFlow, CameraStatePredicate(2, null))
    }

    /**
     * Returns null once the guard is closed, so callers must treat null as a camera that is being
     * released; the count is changed only under the guard's lock so concurrent callers see a
     * consistent value.
     */
    fun acquire(): ScopedResourceHolder.ScopedResourceRef? {
        val guard = sessionGuard
        synchronized(guard.lock) {
            if (guard.isClosed) {
                return null
            }
            // The first reference cancels a pending release.
            if (++guard.refCount == 1) {
                guard.releaseJob?.cancel(null)
                guard.releaseJob = null
            }
        }
        return unnamed.ScopedResourceRef()
    }

    /**
     * The guard is closed first, and the camera is shut down afterwards.
     */
    fun release() {
        sessionGuard.closeAll()
        camera.shutdown()
    }

    /**
     * The previous session is closed before the new one is wired up. If newSession is already
     * closed, ref is released at once rather than kept; otherwise a collector of the camera state
     * flow runs in the session's scope and the session keeps ref, both set inside its lock so a
     * concurrent close sees them.
     */
    fun swapSession(newSession: CaptureSession, ref: ScopedResourceHolder.ScopedResourceRef) {
        val prev = session
        session = newSession
        prev?.close(null)

        val stateFlow = camera.stateFlow
        synchronized(newSession.lock) {
            if (newSession.isClosed) {
                ref.release()
                return
            }
            newSession.job = Coroutines.launch(
                newSession.scope,
                null,
                null,
                SessionCollector(stateFlow, newSession, null),
                3
            )
            newSession.resourceRef = ref
        }
    }

    override fun toString(): String {
        // Prints the prefixed camera id and the hash code in hex, e.g.
        // ActiveCamera(cameraId=...)@1a2b.
        return "ActiveCamera(cameraId=${CameraId.withPrefix(camera.cameraId)})@${hashCode().toString(16)}"
    }
}
