/*
 * Stateless class whose only member is a shared singleton instance.
 */
package unnamed;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
