/*
 * Abstract base that joins the ListenerRegistry.Listener and ListenerHost contracts and declares
 * no members of its own.
 */
package unnamed;

public abstract class BaseListenerHost implements ListenerRegistry.Listener, ListenerHost {}
