/*
 * Abstract base implementing Listener that adds no members, so subclasses supply every behavior.
 */
package unnamed;

public abstract class AbstractListenerBase implements Listener {}
