package unnamed;

/**
 * An abstract class with no members. It only gathers these listener interfaces for subclasses.
 * (The old build's other entry-point interfaces, listed here before, have no caller in the tree.)
 */
public abstract class CompositeListenerBase implements AppInitializer2, ContextHelper.Callback {
}
