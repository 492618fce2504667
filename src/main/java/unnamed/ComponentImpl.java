package unnamed;

/** The lifecycle a ComponentHolder keeps for its activity. */
public final class ComponentImpl implements ComponentInstance {
}
