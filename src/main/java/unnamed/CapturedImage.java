/*
 * Immutable value holding an image proxy, its rotation in degrees and optional output file
 * options, with value equality and hashing over all three fields. The constructor rejects a null
 * proxy, while the output file options may be null, which equals, hashCode and toString handle
 * explicitly.
 */
package unnamed;

/**
 * Image proxy together with its rotation and output file options.
 */
public final class CapturedImage extends ImageCaptureModel.ImageCaptureResult {
    public final androidx.camera.core.c imageProxy;
    public final int rotationDegrees;
    public final ImageCaptureUseCase.OutputFileOptions outputFileOptions;

    public CapturedImage(
            androidx.camera.core.c imageProxy, int rotationDegrees,
            ImageCaptureUseCase.OutputFileOptions outputFileOptions) {
        if (imageProxy == null) {
            WindowInsetsHandler.throwNullPointer("Null imageProxy");
            // Ends the branch so the proxy field is never assigned null, even if the helper call
            // returned normally.
            throw null;
        }
        this.imageProxy = imageProxy;
        this.rotationDegrees = rotationDegrees;
        this.outputFileOptions = outputFileOptions;
    }

    @Override
    public androidx.camera.core.c getImageProxy() {
        return imageProxy;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public ImageCaptureUseCase.OutputFileOptions getOutputFileOptions() {
        return outputFileOptions;
    }

    @Override
    public String toString() {
        return "In{"
                + "imageProxy=" + imageProxy
                + ", rotationDegrees=" + rotationDegrees
                + ", outputFileOptions=" + outputFileOptions
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the base type's getters, so any ImageCaptureResult with the same proxy,
        // rotation and options counts as equal, not only another CapturedImage.
        if (o instanceof ImageCaptureModel.ImageCaptureResult) {
            ImageCaptureModel.ImageCaptureResult that = (ImageCaptureModel.ImageCaptureResult) o;
            return (this.imageProxy.equals(that.getImageProxy()))
                    && (this.rotationDegrees == that.getRotationDegrees())
                    && (this.outputFileOptions == null
                            ? that.getOutputFileOptions() == null
                            : this.outputFileOptions.equals(that.getOutputFileOptions()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field in turn by multiplying by 1000003 and then XORing that field's hash;
        // a null options field contributes 0 in the last step.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= imageProxy.hashCode();
        h$ *= 1000003;
        h$ ^= rotationDegrees;
        h$ *= 1000003;
        h$ ^= (outputFileOptions == null) ? 0 : outputFileOptions.hashCode();
        return h$;
    }
}
