/*
 * Suspending extension that forwards to the tracker's own notifyInvalidation member.
 */
package unnamed

suspend fun TriggerBasedInvalidationTracker.notifyInvalidation() = notifyInvalidation()
