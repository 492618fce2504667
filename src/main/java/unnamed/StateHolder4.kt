/*
 * Pairs a status flow provider with an int cache that starts at zero.
 */
package unnamed

class StateHolder4
    (state: DefaultStatusFlowProvider) {
    val state: StatusFlowProvider = state
    val cache: IntValueParcelable = IntValueParcelable(0)
}
