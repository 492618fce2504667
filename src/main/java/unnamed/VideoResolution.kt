/*
 * Resolution choices, highest first, each carrying its lowercase label.
 */
package unnamed

enum class VideoResolution(val label: String) {
    _4K("4k"),
    _1080P("1080p"),
    _720P("720p"),
    _480P("480p")
}
