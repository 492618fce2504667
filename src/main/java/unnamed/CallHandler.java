/*
 * Base class for call callbacks: every hook has an empty default, so subclasses override only the
 * events they need, while the nested Listener must handle messages and close, with headers
 * optional.
 */
package unnamed;

public abstract class CallHandler<ReqT, RespT> {
    public void onError(String str, Throwable th) {
    }

    public void onComplete() {
    }

    public void onCancel() {
    }

    public void onMessage(Object message) {
    }

    public void onStart(Listener<Object> listener, Metadata2 metadata) {
    }

    public static abstract class Listener<T> {
        public void onHeaders(Metadata2 metadata) {
        }

        public abstract void onClose(Status2 status2, Metadata2 metadata);

        public abstract void onMessage(T t);
    }
}
