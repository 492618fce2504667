/*
 * Receiver for start, stop and reset notifications, each taking no arguments.
 */
package unnamed;

public interface LifecycleCallbacks {
  void onStart();

  void onStop();

  void onReset();
}
