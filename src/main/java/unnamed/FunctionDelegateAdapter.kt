/*
 * Wraps a property reference as a color producer, so packedValue reads the property again on every
 * access. Equality and hash follow the wrapped reference.
 */
package unnamed

import kotlin.reflect.KProperty0

internal class FunctionDelegateAdapter(
    private val delegate: KProperty0<ColorValue>,
) : ColorValueProducer, FunctionDelegate {
    override val packedValue: Long
        get() = delegate.get().packedValue

    override fun getFunctionDelegate(): Function<*> = delegate

    // Equal to any other producer that wraps the same delegate
    override fun equals(other: Any?): Boolean {
        if (other is ColorValueProducer && other is FunctionDelegate) {
            return delegate == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the same reference that equals compares, so equal adapters get equal hash codes.
     */
    override fun hashCode(): Int = delegate.hashCode()
}
