package unnamed

import timber.log.Timber

/** Error log of the paywall screens: a message and the detail of the failure, if any. */
object HashUtilsLog {
    @JvmStatic
    fun error(message: String, detail: String?) {
        Timber.e("%s%s", message, detail.orEmpty())
    }
}
