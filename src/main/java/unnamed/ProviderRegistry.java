/*
 * Looks up a SessionInfo for a class, or tests whether one exists.
 */
package unnamed;

public interface ProviderRegistry
{
    SessionInfo findProvider(Class<?> type);

    boolean hasProvider(Class<?> type);
}
