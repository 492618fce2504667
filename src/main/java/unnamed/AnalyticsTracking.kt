package unnamed

/**
 * Gives the language code ("es", "en", ...) that requests and web links are made in; the folder,
 * project and tag calls send it beside the user id.
 */
interface AnalyticsTracking {
    fun getLanguage(): String

    /** The signed-in user's access token, sent as the bearer of account calls (plan, deletions). */
    fun getToken(): String
}
