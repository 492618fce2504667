/*
 * Interface for opening a stream from a method, headers, options and tracers.
 */
package unnamed;

public interface StreamCreator extends InstrumentedComponent<Object> {
    public interface Listener {
        void onEvent();
    }

    StreamHandle newStream(MethodSpec<?, ?> method, RequestHeaders headers, io.grpc.b options, io.grpc.c[] tracers);
}
