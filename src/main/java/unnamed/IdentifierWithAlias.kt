/*
 * Equality, hash and text depend only on the constant id, so all instances compare equal. toString
 * gives "398591036 with alias 5".
 */
package unnamed

class IdentifierWithAlias(
    private val tags: Set<String>,
    private val dataSource: ValueSupplier
)  {

    private val id = 398591036
    private val alias: Int? = 5

    override fun equals(other: Any?): Boolean = other is IdentifierWithAlias && id == other.id

    override fun hashCode(): Int = id.hashCode()


    override fun toString(): String = id.toString() + (alias?.let { " with alias $it" } ?: " without alias")
}
