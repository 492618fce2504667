/*
 * Lazy list content built from a single interval of count items, each keyed by keyProvider and
 * drawn by content, added once at construction.
 */
package unnamed

class LazyComposableList(
    val content: ComposeFunction4<ItemScope, Int, Composer2, Int, Unit>,
    val keyProvider: OneArgFunction<Int, Any?>,
    count: Int
) : LazyIntervalContent<ItemInterval>() {
    val items = IntervalList<ItemInterval>(1.toByte())

    init {
        items.addInterval(count, ItemInterval(keyProvider, content))
    }

    override fun intervals(): IntervalList<ItemInterval> {
        return items
    }
}
