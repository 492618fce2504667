/*
 * Two image formats, each paired with its lowercase text value.
 */
package unnamed

enum class ImageFormat(val value: String) {
    PNG("png"),
    SVG("svg")
}
