/*
 * Value holder with data-class equality and copy. Every field except tags is nullable, so values
 * that are absent stay null.
 */
package unnamed

data class FileMeta(
    val mode: String?,
    val tags: List<String>,
    val width: Int?,
    val height: Int?,
    val prompt: String?,
    val seed: Long?,
    val aspectRatio: String?,
    val status: String?,
    val model: String?,
    val family: String?,
    val duration: Int?,
    val creationId: Long?
)
