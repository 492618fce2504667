/*
 * Key whose instances all equal one another and share the hash code 1.
 */
package unnamed

class TypeOnlyKey {
    override fun equals(other: Any?) = other is TypeOnlyKey
    override fun hashCode() = 1.hashCode()
}
