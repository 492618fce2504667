/*
 * Returns the characteristics for a camera string identifier; camera2 access failures propagate to
 * the caller.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

public interface CameraCharacteristicsLookup {
    CameraCharacteristicsHolder getCameraCharacteristics(String str) throws CameraAccessException;
}
