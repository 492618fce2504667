/*
 * Base for objects that start gRPC client calls and report a service name.
 */
package unnamed;

public abstract class RpcInvoker {
    public abstract <RequestT, ResponseT> io.grpc.ClientCall<RequestT, ResponseT> newCall(io.grpc.MethodDescriptor<RequestT, ResponseT> method, io.grpc.CallOptions callOptions);

    public abstract String serviceName();
}
