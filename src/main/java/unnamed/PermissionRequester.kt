package unnamed

/** Asks the user for a runtime permission (implemented by NotificationPermissionChecker). */
interface PermissionRequester {
    fun requestPermission()
}
