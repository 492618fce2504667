/*
 * Turns an item index into a measured entry. measurePolicy supplies the key and content type, and
 * getOrDecodeList on itemsProvider supplies the placeables. Subclasses build the result in
 * createMeasuredItem. newDecoder and measureItem follow the same path, but measureItem passes the
 * shared constraints where newDecoder passes its timestamp.
 */
package unnamed

/**
 * Measures lazy layout items by index, limiting the item constraints on one axis only.
 */
abstract class MeasuredItemBase(
        constraint: Long, horizontal: Boolean, val measurePolicy: ScreenStateProvider,
        val itemsProvider: MeasureInput
) : ValueEncoder(4.toByte()) {
    /**
     * When horizontal, width keeps the limit from constraint and height is Int.MAX_VALUE;
     * otherwise height keeps the limit and width is Int.MAX_VALUE.
     */
    val constraints = ConstraintsFactory.create(
            maxWidth = if (horizontal) PackedConstraints.maxWidth(constraint) else Int.MAX_VALUE,
            maxHeight = if (horizontal) Int.MAX_VALUE else PackedConstraints.maxHeight(constraint)
    )

    override fun newDecoder(offset: Int, drawableId: Int, size: Int, timestamp: Long): MeasuredItem {
        val measurePolicy = measurePolicy
        return createMeasuredItem(
                offset, measurePolicy.createItem(offset), measurePolicy.getItem(offset),
                getOrDecodeList(itemsProvider, offset, timestamp), timestamp
        )
    }

    abstract fun createMeasuredItem(
            index: Int, key: Any, contentType: Any?, placeables: List<MeasuredElement>,
            constraints: Long
    ): ItemScrollEntry

    companion object {
        @JvmStatic
        fun measureItem(provider: HorizontalMeasuredItemProvider, index: Int): ItemScrollEntry {
            val constraints = provider.constraints
            val measurePolicy = provider.measurePolicy
            return provider.createMeasuredItem(
                    index, measurePolicy.createItem(index), measurePolicy.getItem(index),
                    provider.getOrDecodeList(provider.itemsProvider, index, constraints), constraints
            )
        }
    }
}
