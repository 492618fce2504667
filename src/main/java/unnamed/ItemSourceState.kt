/*
 * View model holding a cookie sync source, a mapper and an optional cached index.
 */
package unnamed

class ItemSourceState(
    val source: WebViewCookieSync,
    val mapper: FileRepository
) : BaseViewModel() {
    internal var cachedIndex : Int? = null
}
