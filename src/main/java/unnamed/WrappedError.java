/*
 * An Error that wraps any Throwable as its cause.
 */
package unnamed;

public class WrappedError extends Error {
    private static final long serialVersionUID = 0L;

    public WrappedError(Throwable th) {
        super(th);
    }
}
