/*
 * Hands out CarouselItemSlots in call order and reuses one already in the list at that position.
 * SlotKey pairs a slot with a callback as a Layout whose node is a SlotNode.
 */
package unnamed

class ActionSlots : ActionSlotsBase(0) {
    var holder: Holder? = null
    val slots = ArrayList<CarouselItemSlots>()
    var nextIndex = 0

    fun nextSlot(): CarouselItemSlots {
        // The index is taken before the increment, so a new slot gets the next count. The first
        // call on an empty list reads index 0, builds CarouselItemSlots(1) and appends it.
        val i = nextIndex++
        return slots.getOrElse(i) { CarouselItemSlots(nextIndex).also { slots.add(it) } }
    }

    inner class Holder

    class SlotKey(
        val item: CarouselItemSlots,
        val callback: (SlotScope) -> Unit
    ) : Layout(15.toByte()), SlotElement {
        // Equality is by the identity of the callback only
        override fun equals(other: Any?): Boolean {
            return callback === (other as? SlotKey)?.callback
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }

        override fun createNode(): Any {
            return SlotNode(item, callback)
        }
    }
}
