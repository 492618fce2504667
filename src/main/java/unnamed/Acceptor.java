/*
 * Declares a callback type whose single method receives another Acceptor.
 */
package unnamed;

public interface Acceptor {
    void accept(Acceptor acceptor);
}
