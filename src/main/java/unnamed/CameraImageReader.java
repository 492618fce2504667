/*
 * Declares an image reader that hands out androidx ImageProxy frames, reports their width, height,
 * format and maximum image count, exposes an input Surface, and takes a listener to run on a given
 * Executor.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface CameraImageReader {

    interface OnImageAvailableListener {
        void onImageAvailable(CameraImageReader cameraImageReader);
    }

    int getImageFormat();

    androidx.camera.core.ImageProxy acquireNextImage();

    androidx.camera.core.ImageProxy acquireLatestImage();

    int getMaxImages();

    void close();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(OnImageAvailableListener onImageAvailableListener, Executor executor);

    int getHeight();

    Surface getSurface();

    int getWidth();
}
