package unnamed

/** A reference as it is sent with an edit request: a character, or a custom prompt/image. */
sealed class ReferenceInput {
    abstract val id: String

    data class Character(override val id: String, val characterIndex: Int, val name: String?) : ReferenceInput()

    data class Custom(override val id: String, val prompt: String?, val imageUrl: String?) : ReferenceInput()
}
