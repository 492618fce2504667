/*
 * Wraps each outgoing call so that, when it starts, a fixed set of extra headers is merged into
 * the call's headers before the start goes on to the next call.
 */
package unnamed;

import io.grpc.CallOptions;

public final class HeaderClientInterceptor implements ClientCallInterceptor {
    public final HeaderMetadata extraHeaders;

    // Forwards a call and adds the extra headers when it is started.
    public final class HeaderForwardingCall<ReqT, RespT> extends ForwardingRpcCalls.ForwardingCallBase<ReqT, RespT> {
        public HeaderForwardingCall(RpcClientCall<ReqT, RespT> delegate) {
            super(delegate);
        }

        @Override
        public final void start(RpcClientCall.Listener<RespT> responseListener, HeaderMetadata headers) {
            // The merge happens before delegating, so the next call already sees the extras. One
            // extras object is shared by every call this interceptor creates.
            headers.merge(HeaderClientInterceptor.this.extraHeaders);
            this.delegate.start((RpcClientCall.Listener) responseListener, headers);
        }
    }

    public HeaderClientInterceptor(HeaderMetadata extraHeaders) {
        // Rejects a missing header set at construction rather than failing later at a call start.
        ValidationHelpers.requireNonNullOrThrow(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final HeaderForwardingCall interceptCall(RpcMethodDescriptor method, CallOptions callOptions, RpcInvoker next) {
        return new HeaderForwardingCall<>(next.newCall(method, callOptions));
    }
}
