/*
 * Holds a generator title plus nullable icon and tint; only icon defaults to null.
 */
package unnamed

data class GeneratorInfo(
    val title: String,
    val icon: Int? = null,
    val tint: Int?
)
