/*
 * Lists the two media kinds, each paired with its apiValue string.
 */
package unnamed

enum class MediaType3(val apiValue: String) {
    IMAGE("image"),
    VIDEO("video")
}
