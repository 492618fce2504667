/*
 * Shared scalar callable whose call() always yields null.
 */
package unnamed;

public final class EmptyCallable extends BaseObservable<Object> implements ScalarValueCallable<Object> {
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public final Object call() {
        return null;
    }
}
