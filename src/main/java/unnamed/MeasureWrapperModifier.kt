/*
 * wrap places the context inside a MaxMeasurePolicy together with provider, which is lateinit and
 * must be set before wrap runs.
 */
package unnamed

class MeasureWrapperModifier() : ProfileHolder() {

    lateinit var provider: MeasureProvider

    override fun wrap(connection: RequestContext): RequestContext {
        return MaxMeasurePolicy(connection, provider)
    }
}
