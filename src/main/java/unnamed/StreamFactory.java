package unnamed;

/**
 * Factory for client streams; each newStream call serves one method call.
 */
public interface StreamFactory extends BaseFactory<Object> {

  /** Creates a stream for a call of the given method. */
  ClientStream newStream(
      MethodDescriptor<?, ?> method, Metadata2 headers, io.grpc.b callOptions, io.grpc.c[] tracers);

  interface CompletionListener {

    void notifyReady();
  }
}
