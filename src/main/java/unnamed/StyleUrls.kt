package unnamed

/**
 * Preview image url of each image style, keyed by the style value. The app's own table is not
 * known here, so it is empty: callers treat a missing key as "no preview image".
 */
object StyleUrls {
    val map: Map<String, String> = emptyMap()
}
