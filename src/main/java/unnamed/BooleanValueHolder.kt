/*
 * Wraps a fixed Boolean so ValueHolder4's value always returns it.
 */
package unnamed

class BooleanValueHolder(val flag: Boolean) : ValueHolder4<Boolean> {
    override val value get() = flag
}
