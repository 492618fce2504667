/*
 * Single-method callback that receives an UpdatePayload through onUpdate.
 */
package unnamed;

public interface UpdateCallback {
    void onUpdate(UpdatePayload update);
}
