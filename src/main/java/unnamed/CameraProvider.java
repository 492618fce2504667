/*
 * Looks up camera details through the system CameraManager, fetched once from the Context given at
 * construction; each lookup wraps that manager and the requested camera id in a new
 * CameraCharacteristicsHolder.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public final class CameraProvider implements CameraCharacteristicsLookup {
    public final CameraManager cameraManager;

    public CameraProvider(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(CameraManager.class);
    }

    @Override
    public final CameraCharacteristicsHolder getCameraCharacteristics(String cameraId)
            throws CameraAccessException {
        // A new holder is built on every call, and nothing is cached here.
        return new CameraCharacteristicsHolder(cameraManager, cameraId);
    }
}
