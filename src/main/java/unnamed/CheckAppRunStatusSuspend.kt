/*
 * Fetches a family's run status through the notifier context, else null.
 */
package unnamed

suspend fun CreationJobStatusManager.checkAppRunStatusSuspend(family: String): kotlin.Any? {
    return notifier?.context?.fetchAppRunStatus(family)
}
