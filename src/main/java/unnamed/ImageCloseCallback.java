/*
 * Listener that closes the stored target image when its e method is called with an image proxy.
 * Both images are fixed at construction. Any throwable from closing is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloseCallback implements androidx.camera.core.b.a {
    public final androidx.camera.core.c sourceImage;
    public final androidx.camera.core.c targetImage;

    public ImageCloseCallback(androidx.camera.core.c sourceImage, androidx.camera.core.c targetImage) {
        this.sourceImage = sourceImage;
        this.targetImage = targetImage;
    }

    @Override
    public final void e(androidx.camera.core.b imageProxy) {
        try {
            int state = ImageProcessingUtil.a_4;
            // Only targetImage is closed here; sourceImage is left as it is.
            this.targetImage.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure drops the cast to T, so checked exceptions pass through e without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
