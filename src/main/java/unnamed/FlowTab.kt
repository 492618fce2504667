package unnamed

/**
 * The tabs of the apps (workflow apps) list, stored by name under "apps_tab". The user's own apps
 * are paged by cursor; the other tabs name the service listing they show.
 */
enum class FlowTab(private val key: String?) {
    MY_FLOWS(null),
    PUBLIC("public"),
    ;

    /** The listing the tab pages through; null for the cursor-paged user apps. */
    fun apiKey(): String? = key
}
