/*
 * Holds one integer id, with data-class equality, hashing and copy.
 */
package unnamed

data class UserResourceCollectedEntity(
    val id: Int,
)
