// Written from its callers: CreationStyleScheme.toDomain (the four fields it fills).
package creations

data class CreationStyle(
    val color: String,
    val style: String,
    val framing: String,
    val lighting: String,
)
