/*
 * Callback that receives a work id together with a boolean result.
 */
package unnamed;

public interface ResultListener2 {
   void onResult(WorkGenerationalId id, boolean result);
}
