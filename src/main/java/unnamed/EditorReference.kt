package unnamed

/**
 * A reference the image editor's prompt can use: an image (by [imageUrl], optionally with a
 * [prompt]) or a character ([characterIndex], [name]).
 */
data class EditorReference(
    val id: String,
    val type: Type = Type.IMAGE,
    val name: String? = null,
    val prompt: String? = null,
    val imageUrl: String? = null,
    val characterIndex: Int? = null,
) {
    enum class Type {
        IMAGE,
        CHARACTER,
    }
}
