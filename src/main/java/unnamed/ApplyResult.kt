package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotApplyConflictException

internal sealed class ApplyResult {

    /** The apply failed: disposes [snapshot] and reports the conflict. */
    class Conflict(val snapshot: Snapshot) : ApplyResult() {
        /**
         * Disposes the snapshot before throwing, so the failed snapshot is released even though
         * the caller only sees the exception.
         */
        override fun apply() {
            snapshot.dispose()
            throw SnapshotApplyConflictException(snapshot)
        }
    }

    /** The apply succeeded. */
    internal object Success : ApplyResult()

    /** Apply resources associated with the result. Throw if the apply failed. */
    open fun apply() {}
}
