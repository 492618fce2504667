/*
 * Notifies its parent on creation, and exactly once more when it stops being active, whether by
 * dispose or by apply. apply resolves conflicts against the parent's current and invalid ids.
 * Then, under SnapshotHandle.lock, it pushes its changes, id bookkeeping and held ids into the
 * parent before marking itself applied.
 */
package unnamed

/**
 * A snapshot nested in [delegate]; applying it merges its changes and ids into that parent.
 */
internal class ResumeScope(
    id: Long,
    invalid: SnapshotIds,
    readObserver: ((Any?) -> Unit)?,
    writeObserver: ((Any?) -> Unit)?,
    @JvmField val delegate: GlobalSnapshotManager
) : GlobalSnapshotManager(id, invalid, readObserver, writeObserver) {
    /**
     * Guards onNestedDeactivated, so dispose and apply together call it only once.
     */
    @JvmField
    var resumed: Boolean = false

    init {
        delegate.onNestedActivated()
    }

    override fun dispose() {
        if (disposed) return
        super.dispose()
        if (!resumed) {
            resumed = true
            delegate.onNestedDeactivated()
        }
    }

    override fun apply(): SnapshotManagerImpl {
        // A parent that is already applied or disposed receives nothing, and the result wraps this
        // snapshot.
        if (delegate.applied || delegate.disposed) {
            return SnapshotManagerImpl.Resumed(this)
        }

        val modified = modified
        val previousId = id
        // Merge candidates are computed before taking the lock, and only when something was
        // modified.
        val reconciledBlock = if (modified != null) {
            SnapshotHandle.mergeCandidates(delegate.currentId(), this, delegate.invalidIds())
        } else null

        synchronized(SnapshotHandle.lock) {
            SnapshotHandle.validateOpen(this)

            // Apply modifications to the parent, if any
            if (modified != null && modified.size != 0) {
                val result = mergeChanges(delegate.currentId(), modified, reconciledBlock, delegate.invalidIds())
                // Any result other than Resolved returns at once, so this snapshot stays
                // unapplied.
                if (result != SnapshotManagerImpl.Resolved) return result
                val nestedParent = delegate.pendingChanges()
                // If the parent still collects pending changes, they are added to its set;
                // otherwise the parent takes over this set and this snapshot drops its reference.
                if (nestedParent != null) {
                    nestedParent.addAll(modified)
                } else {
                    delegate.adoptModified(modified)
                    this.modified = null
                }
            } else {
                closeWithoutChanges()
            }

            if (delegate.currentId() < previousId) {
                delegate.advance()
            }
            // This snapshot's id and its previousIds stop counting as invalid for the parent.
            delegate.setInvalid(
                delegate.invalidIds().clear(previousId).andNot(previousIds)
            )

            delegate.releaseId(previousId)

            // Hand the held ids over to the parent
            val globalModified = heldId
            // Reset to -1 so that the held id now belongs to the parent alone.
            heldId = -1
            if (globalModified >= 0) {
                delegate.heldIds += globalModified
            }

            synchronized(SnapshotHandle.lock) {
                delegate.previousIds = delegate.previousIds.union(previousIds)
            }
            if (heldIds.isNotEmpty()) {
                // An empty parent set is replaced directly instead of merged.
                if (delegate.heldIds.isNotEmpty()) {
                    delegate.heldIds += heldIds
                } else {
                    delegate.heldIds = heldIds
                }
            }
        }

        applied = true
        if (!resumed) {
            resumed = true
            delegate.onNestedDeactivated()
        }

        return SnapshotManagerImpl.Resolved
    }
}
