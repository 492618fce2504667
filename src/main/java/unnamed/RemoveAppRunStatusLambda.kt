/*
 * Signals a status change by emitting Unit on the manager's statusChangeEvents flow.
 */
package unnamed

internal suspend fun CreationJobStatusManager.removeAppRunStatus() {
    statusChangeEvents.emit(Unit)
}
