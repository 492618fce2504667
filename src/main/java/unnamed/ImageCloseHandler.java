/*
 * Callback that receives an image once it has been closed and then closes the post-processed image
 * it was built with, so closing the first image leads to closing the second.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloseHandler implements androidx.camera.core.b.a {
    public final androidx.camera.core.c val$image;
    public final androidx.camera.core.c val$postProcessedImage;

    public ImageCloseHandler(androidx.camera.core.c image, androidx.camera.core.c postProcessedImage) {
        this.val$image = image;
        this.val$postProcessedImage = postProcessedImage;
    }

    @Override
    public final void e(androidx.camera.core.b closedImage) {
        // Read only so that ImageProcessingUtil is initialised.
        int processingFlag = ImageProcessingUtil.a_4;
        this.val$postProcessedImage.close();
    }
}
