/*
 * Returns a new array of nulls, one slot per flow, on every call.
 */
package unnamed

class ArrayFactory(val elements: Array<Flow<*>>) : Function0<Array<FlowElement?>> {
    override fun invoke(): Array<FlowElement?> {
        return arrayOfNulls(elements.size)
    }
}
