/*
 * Runs e() on the stored androidx.camera.core.e instance; mode 0 skips the call when the instance
 * is null, while every other mode calls it without checking.
 */
package unnamed;

public final class CameraShutdownRunnable implements Runnable {
    @Override
    public final void run() {
        byte caseId = this.mode;
        androidx.camera.core.e cameraInstance = this.camera;
        switch (caseId) {
            case 0:
                if (cameraInstance != null) {
                    cameraInstance.e();
                }
                return;
            // Any non-zero mode requires a non-null instance, or run throws NullPointerException
            // here.
            default:
                cameraInstance.e();
        }
    }

    public CameraShutdownRunnable(androidx.camera.core.e instance, byte mode) {
        this.mode = mode;
        this.camera = instance;
    }

    public final byte mode;

    public final androidx.camera.core.e camera;
}
