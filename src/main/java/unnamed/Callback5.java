/*
 * Single-method callback that receives one camera2 CaptureResult.
 */
package unnamed;


import android.hardware.camera2.CaptureResult;
public interface Callback5 {
    void accept(CaptureResult result);
}
