/*
 * An internal ValueWrapper3 subclass that passes its value straight to the base constructor.
 */
package unnamed

internal class ObjectHolder(value: Any?) : ValueWrapper3(value)
