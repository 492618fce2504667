package unnamed;

/**
 * An abstract class with no members. It only gathers these listener interfaces for subclasses.
 */
public abstract class CompositeListenerBase implements AppInitializer2, ViewListener, CompositionHost.Listener, ContextHelper.Callback, ActivityHelper.ActivityListener, ConfigListener {
}
