/*
 * Adapts a DataService to Resolver: each method passes its arguments unchanged to one service call
 * (load, submit or save) and returns that call's result.
 */
package unnamed

class DelegatingResolver(val delegate: DataService) : Resolver {
    override fun resolve(childDescriptor: ChildDescriptor): Any? {
        return delegate.load(childDescriptor)
    }

    override fun resolveWithOptions(key: String, transferOptions: TransferOptions): Any? {
        return delegate.submit(key, transferOptions)
    }

    override fun resolveNamed(key: String, childDescriptor: ChildDescriptor): Any? {
        return delegate.save(key, childDescriptor)
    }
}
