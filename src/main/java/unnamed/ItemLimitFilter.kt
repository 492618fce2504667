package unnamed

object ItemLimitFilter {

    /**
     * Keeps the items whose type is allowed by the restrictions' referenceTypes, as long as the
     * running reference count (images count 1, characters count their images, at least 1) stays
     * within maxReferences - 1. Without restrictions or maxReferences there is no count limit.
     *
     * @param items The items to filter
     * @param restrictions Restrictions containing maxReferences and referenceTypes
     * @return Filtered list respecting the limits, or an empty list if nothing fits
     */
    fun filterByLimit(
        items: List<IdentifiableItem>,
        restrictions: EditModel?,
    ): List<IdentifiableItem> {
        if (items.isEmpty()) return emptyList()

        val maxReferences = restrictions?.maxReferences
        // One slot is held back: maxReferences 4 gives a limit of 3, and maxReferences 1 or 0
        // gives 0.
        val limit = if (restrictions != null && maxReferences != null) {
            (maxReferences - 1).coerceAtLeast(0)
        } else {
            Int.MAX_VALUE
        }

        // A zero limit lets nothing through, so the loop is skipped.
        if (limit <= 0) return emptyList()

        val filteredItems = ArrayList<IdentifiableItem>()
        var currentCount = 0

        for (item in items) {
            // Chequeo de Tipo
            val referenceTypes = restrictions?.referenceTypes ?: emptySet()
            // An empty set of referenceTypes means any type is allowed.
            if (referenceTypes.isNotEmpty()) {
                val allowedByType = when (item) {
                    is IdentifiableItem.Image -> "image" in referenceTypes
                    is IdentifiableItem.Character -> "character" in referenceTypes
                }
                if (!allowedByType) continue
            }

            // Chequeo de Límite
            val itemReferenceCount = when (item) {
                is IdentifiableItem.Image -> 1
                is IdentifiableItem.Character -> maxOf(1, item.imageIds.size)
            }

            // An item that does not fit is skipped, but smaller later ones can still fit: with a
            // limit of 3, counts 2, 2, 1 keep the first and third.
            if (currentCount + itemReferenceCount <= limit) {
                filteredItems.add(item)
                currentCount += itemReferenceCount
            }
        }

        return filteredItems
    }
}
