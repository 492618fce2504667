package unnamed

/**
 * Result of an app update check together with the kind of update.
 */
data class FreepikAppUpdate(val updateResult: ResultState, val updateType: UpdateType)
