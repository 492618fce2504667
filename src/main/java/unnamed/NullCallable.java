/*
 * Singleton, reached through the instance field, whose call returns null every time.
 */
package unnamed;

public final class NullCallable extends FallbackSingleSource<Object> implements Callable2<Object> {
    public static final NullCallable instance = new NullCallable();

    @Override
    public final Object call() {
        return null;
    }
}
