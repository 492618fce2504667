/*
 * Attaches an optional decoration, tied to an event source, to a modifier chain. It also defines
 * the DefaultLocal static.
 */
package unnamed

val DefaultLocal: StaticLocal = StaticLocal(DefaultProvider(10.toByte()), 0.toByte())

fun ModifierChain.then(source: EventSource, decoration: Decoration?): ModifierChain {
    if (decoration == null) {
        return this
    }

    // A node factory becomes a DecorationElement, any other decoration is composed, and a null
    // decoration leaves the chain unchanged.
    if (decoration is DecorationNodeFactory) {
        return this.then(DecorationElement(source, decoration))
    }

    return ModifierComposer.compose(this, ComposedDecoration(decoration, source, 0.toByte()))
}
