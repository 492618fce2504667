/*
 * Extends mj8 so that child snapshots are built by passing an observer-carrying factory, tagged
 * 12, to dxb.b. c runs o() while holding the dxb.c lock, k and l are unsupported, and w always
 * throws, pointing callers to Snapshot.advanceGlobalSnapshot.
 */
package unnamed

class GlobalSnapshot(
    id: Long,
    invalid: cxb,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?
) : mj8(id, invalid, readObserver, writeObserver) {

    override fun C(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): mj8 {
        val factory = ApplyObserverFactory(readObserver, writeObserver)
        return dxb.b(IndexedFunction(factory, 12.toByte())) as mj8
    }

    override fun c() {
        synchronized(dxb.c) {
            o()
        }
    }

    override fun k() {
        CoroutineScopes.unsupported()
    }

    override fun l() {
        CoroutineScopes.unsupported()
    }

    override fun m() {
        dxb.c()
    }

    override fun u(readObserver: ((Any) -> Unit)?): xwb {
        val factory = ReadOnlySnapshotFactory(readObserver)
        // The read-only child is cast to c8a and returned as xwb.
        return dxb.b(IndexedFunction(factory, 12.toByte())) as c8a
    }

    override fun w(): ywb {
        throw IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
    }
}
