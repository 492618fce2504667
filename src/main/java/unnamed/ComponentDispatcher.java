package unnamed;

/**
 * Module instance the graph keeps for the application-wide coroutine scope; the kind is the tag
 * the application passes when it builds the graph.
 */
public final class ComponentDispatcher {
    public final byte kind;

    public ComponentDispatcher(byte kind) {
        this.kind = kind;
    }
}
