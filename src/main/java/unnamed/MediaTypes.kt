/*
 * Four media type names, matched case-sensitively by Set.contains.
 */
package unnamed

object MediaTypes {
    val SUPPORTED_TYPES: Set<String> = setOf("image", "video", "audio", "svg")
}
