/*
 * Lets a modifier chain carry factory elements that are expanded later inside a composition.
 * appendModifier stores the factory. resolveModifier folds the chain and replaces each factory
 * element with what it produces.
 */
package unnamed

fun ComposeModifier.appendModifier(
    fn: OneArgFunction<ComposeModifier, ComposeModifier>
): ComposeModifier {
    return this.then(ComposedFactoryModifier(fn))
}

fun composeModifier(
    composer: ComposeHost,
    modifier: ComposeModifier
): ComposeModifier {
    // A fixed group key wraps the resolution, so its composition slots stay in place.
    composer.startReplaceGroup(439770924)
    val result = composer.resolveModifier(modifier)
    composer.endReplaceGroup()
    return result
}

fun ComposeHost.resolveModifier(modifier: ComposeModifier): ComposeModifier {
    // Nothing to resolve when no element was added through appendModifier
    val alreadyResolved = modifier.all { it !is ComposedFactoryModifier }
    if (alreadyResolved) {
        return modifier
    }
    startReplaceableGroup(1219399079)
    // The factory output is resolved recursively, so factories that add further factories are
    // expanded too.
    val result = modifier.foldIn(ComposeModifier) { acc, element ->
        acc.then(
            if (element is ComposedFactoryModifier) resolveModifier(element.factory.invoke(ComposeModifier)) else element
        )
    }
    endReplaceableGroup()
    return result
}
