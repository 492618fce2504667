/*
 * Abstract base with no members that joins four interfaces for its subclasses.
 */
package unnamed;

public abstract class BaseFragmentHost implements z6, b5.a, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, ComponentOwner {
}
