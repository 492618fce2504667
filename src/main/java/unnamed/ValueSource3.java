/*
 * Declares one getter that returns an ol4 over T.
 */
package unnamed;

public interface ValueSource3<T> {
    ol4<T> getFlow();
}
