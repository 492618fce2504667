/*
 * One shared ImageReader listener. It passes the reader to a static member of SharedCamera each
 * time an image becomes available.
 */
package unnamed;

import android.media.ImageReader;

import com.google.ar.core.SharedCamera;

public final class FrameAvailableListener implements ImageReader.OnImageAvailableListener {
    public static final FrameAvailableListener INSTANCE = new FrameAvailableListener();

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        SharedCamera.a(imageReader);
    }
}
