/*
 * Mutable holder of two optional IntValueParcelable slots, both starting null.
 */
package unnamed

class SlotPair : ModalRouterState {

    var first: IntValueParcelable? = null
    var second: IntValueParcelable? = null
}
