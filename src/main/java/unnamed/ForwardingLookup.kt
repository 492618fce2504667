/*
 * Implements ResultCallback8 by passing each request to delegate and returning its result
 * unchanged.
 */
package unnamed

class ForwardingLookup(val delegate: ResultCallbackDelegate) : ResultCallback8 {

    override fun handle(request: LoadAvailableModelsContinuation): Any? = delegate.handle(request)
}
