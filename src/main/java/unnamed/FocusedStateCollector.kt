/*
 * Collects source.b(), appending each dn4 and removing the entry in an en4's a. isFocused becomes
 * true while the list is non-empty.
 */
package unnamed

class FocusedStateCollector(
    private val source: zs6,
    private val isFocused: l48<Boolean>,
) {
    public suspend fun collectFocused() {
        val list = ArrayList<Any?>()

        source.b().collect(
            FocusCollector(list, isFocused),
        )
    }

    class FocusCollector(
        private val list: ArrayList<Any?>,
        private val isFocused: l48<Boolean>,
    ) : tj4<Any?> {
        override suspend fun emit(value: Any?) {
            val interaction = value
            if (interaction is dn4) list += interaction
            else if (interaction is en4) list -= interaction.a

            // Duplicates are kept, so each copy needs its own removal.
            isFocused.value = list.isNotEmpty()
        }
    }

}
