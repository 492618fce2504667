/*
 * Exposes a zero constant; class initialization also fetches and discards its class loader.
 */
package unnamed;

public final class ClassLoaderHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
