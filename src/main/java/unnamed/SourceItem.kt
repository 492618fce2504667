/*
 * A source item holds either plain text or an image reference.
 */
package unnamed

sealed interface SourceItem {
    data class Text(val value: String) : SourceItem
    data class Media(val ref: ImageReference) : SourceItem
}
