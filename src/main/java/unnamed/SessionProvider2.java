/*
 * Contract for getting a Hub, creating a releasable session from a hub, and closing the provider.
 */
package unnamed;

public interface SessionProvider2 {
    Hub get();

    Releasable2 createSession(Hub hub);

    void close();
}
