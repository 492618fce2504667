/*
 * Wraps one target and makes slot references to it at offsets -2 and -1 going backward and 0 and 1
 * going forward, each linked back to this wrapper.
 */
package unnamed

class CarouselItemSlots(val target: Any) : ValueWrapper3<Any>(target) {
    val secondPrevSlot = SlotReference.Backward(target, -2, this)
    val currentSlot = SlotReference.Forward(target, 0, this)
    val prevSlot = SlotReference.Backward(target, -1, this)
    val nextSlot = SlotReference.Forward(target, 1, this)

    fun value(): Any = target
}
