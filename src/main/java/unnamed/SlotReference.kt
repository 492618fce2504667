package unnamed

/**
 * One slot of a [CarouselItemSlots]: the item [target], the [offset] from it, and the [owner]
 * holding the slot. [Backward] slots sit before the target, [Forward] ones at or after it.
 */
sealed class SlotReference(val target: Any, val offset: Int, val owner: CarouselItemSlots) {
    class Backward(target: Any, offset: Int, owner: CarouselItemSlots) : SlotReference(target, offset, owner)

    class Forward(target: Any, offset: Int, owner: CarouselItemSlots) : SlotReference(target, offset, owner)
}
