/*
 * Forwards all four offset calls to a wrapped delegate, which defaults to GenerationLazy(0) when
 * none is given. lazyOf holds an instance that is already created, so no creation is deferred.
 */
package unnamed

internal class LazyDelegate(delegate: GenericLazyDelegate) :
    GenericLazyDelegate {

    private val delegate: Lazy<GenericLazyDelegate> = lazyOf(delegate)

    constructor() : this(GenerationLazy(0))

    override fun firstOffset(
        textInput: TextInput
    ): Int = with(delegate.value) { firstOffset(textInput) }

    override fun firstDirectedOffset(
        textInput: TextInput,
        target: Direction
    ): Int = with(delegate.value) { firstDirectedOffset(textInput, target) }

    override fun secondOffset(
        textInput: TextInput
    ): Int = with(delegate.value) { secondOffset(textInput) }

    override fun secondDirectedOffset(
        textInput: TextInput,
        target: Direction
    ): Int = with(delegate.value) { secondDirectedOffset(textInput, target) }
}
