/*
 * Base type that carries one nullable value of any type.
 */
package unnamed

abstract class ValueHolder(val value: Any?)
