package unnamed

/**
 * Resources for the references section, the row it builds per reference type, and the count of
 * references selected in a generator state.
 */
class StateReferences(val resources: ResourceProvider) {

    /** One reference type row before it becomes a featured or a normal item. */
    data class Row(
        val type: String,
        val iconRes: Int,
        val label: String,
        val disabled: Boolean,
        val locked: Boolean,
        val disabledMessage: String?,
    )

    companion object {
        /** Tagged images, the style, characters and products selected in [state]. */
        fun countOf(state: ImageGeneratorWrapperView): Int =
            (state.references?.imagesTagged?.size ?: 0) +
                (if (state.style != null) 1 else 0) +
                state.characters.size +
                state.products.size
    }
}
