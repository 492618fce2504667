/*
 * Shared closeable whose close does nothing; reuse INSTANCE.
 */
package unnamed;

public final class NoOpCloseable implements CloseableResource {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override // unnamed.CloseableResource
    public final void close() {
    }
}
