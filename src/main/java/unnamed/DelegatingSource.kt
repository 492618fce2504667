/*
 * Produces values by handing input and context straight to its delegate.
 */
package unnamed

class DelegatingSource(
    val delegate: SourceDelegate,
) : ValueSource {
    override fun produce(input: SourceInput, context: SourceContext): Any? =
        delegate.compute(input, context)
}
