/*
 * Abstract self-typed stub that passes its invoker and options to StubBase.
 */
package unnamed;

public abstract class GrpcStubBuilder<S extends GrpcStubBuilder<S>> extends StubBase<S> {
    public GrpcStubBuilder(RpcInvoker rpcInvoker, io.grpc.b options) {
        super(rpcInvoker, options);
    }
}
