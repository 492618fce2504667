/*
 * Content item: either a media image reference or a piece of text.
 */
package unnamed

sealed interface ContentItem {
    data class Media(val ref: ImageReference) : ContentItem
    data class Text(val value: String) : ContentItem
}
