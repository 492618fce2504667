/*
 * Groups the collaborators handed to request handling: config, authenticator, cookie jar, optional
 * cache, dispatcher and event listener.
 */
package unnamed

import okhttp3.CookieJar

class RequestDependencies(
    listener: EventListener,
    val config: TextValue,
    val authenticator: Authenticator,
    val cookieJar: CookieJar,
    val cache: Cache?,
    val dispatcher: Dispatcher,
    val eventListener: EventListener
)
