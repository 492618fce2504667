/*
 * Callback contract with one method that receives a camera fragment.
 */
package unnamed;

public interface ResultHandler {
    void onResult(CameraFragment cameraFragment);
}
