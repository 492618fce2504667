/*
 * Single shared instance for callers that need a LifecycleCallbacks3 whose start and stop are
 * ignored.
 */
package unnamed;

/**
 * Callbacks that do nothing.
 */
public final class NoOpLifecycleCallbacks implements LifecycleCallbacks3 {
  public static final NoOpLifecycleCallbacks INSTANCE = new NoOpLifecycleCallbacks();

  @Override
  public void onStart() {}

  @Override
  public void onStop() {}
}
