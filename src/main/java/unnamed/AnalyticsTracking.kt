package unnamed

/**
 * Gives the language code ("es", "en", ...) that requests and web links are made in; the folder,
 * project and tag calls send it beside the user id.
 */
interface AnalyticsTracking {
    fun getLanguage(): String
}
