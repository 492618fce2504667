package unnamed

/**
 * The looked-up views of a screen's layout, set one by one after each is found (the latest
 * creations modal's: close button, creations list, grabber, loading bar). Callers cast each to
 * its view type.
 */
class NameInputBinding {
    var closeBtn: Any? = null
    var creationsRv: Any? = null
    var grabber: Any? = null
    var loadingPb: Any? = null
}
