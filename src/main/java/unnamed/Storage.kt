/*
 * Loads and saves cookie lists per host, and offers a shared default implementation.
 */
package unnamed

import okhttp3.Cookie

interface Storage {
    fun load(ip: HttpHostInfo): List<Cookie>
    fun save(ip: HttpHostInfo, cookies: List<Cookie>)
    companion object {
        val defaultInstance: Storage = ViewCompositionUtils()
    }
}
