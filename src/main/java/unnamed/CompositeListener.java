/*
 * Abstract class with no body that only declares the listed interfaces, leaving their
 * implementation to subclasses.
 */
package unnamed;

public abstract class CompositeListener implements j45, SessionProvider, FolderLockPresenter.Dependencies, ContextHelper.a, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, a85 {
}
