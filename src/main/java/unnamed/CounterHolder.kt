/*
 * Holds one shared ReferenceCounter made by createIntState with initial value 0.
 */
package unnamed

object CounterHolder {
    val defaultValue: ReferenceCounter = createIntState(0)
}
