package unnamed;

/**
 * Builds calls for a typed method with call options, and names the service.
 */
public abstract class RpcInvoker {
    public abstract <RequestT, ResponseT> RpcCall<RequestT, ResponseT> newCall(RpcMethod<RequestT, ResponseT> method, io.grpc.b callOptions);

    public abstract String serviceName();
}
