/*
 * Wraps a camera image reader so that each acquired image carries its own size and a tag bundle.
 * Most calls go straight to the delegate. The two acquire methods pass the delegate's image
 * through wrapImage, and listener registration wraps the caller's listener before handing it on.
 * The public pendingInfo field is read by the next wrapped image and then cleared.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageReaderWrapper implements CameraImageReader {
    public final CameraImageReader delegate;
    /**
     * This request tags only the next wrapped image; while it is null, images get the empty tag
     * bundle.
     */
    public ProcessingRequest pendingInfo;


    public ImageReaderWrapper(final CameraImageReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getMaxImages() {
        return delegate.getMaxImages();
    }

    /**
     * The returned image is wrapped in a {@link SizedImageProxy} with its {@link Size} and image info set.
     */
    @Override
    public androidx.camera.core.c acquireNextImage() {
        androidx.camera.core.c Image = delegate.acquireNextImage();
        return wrapImage(Image);
    }

    /**
     * The returned image is wrapped in a {@link SizedImageProxy} with its {@link Size} and image info set.
     */
    @Override
    public androidx.camera.core.c acquireLatestImage() {
        androidx.camera.core.c Image = delegate.acquireLatestImage();
        return wrapImage(Image);
    }

    @Override
    public int getImageFormat() {
        return delegate.getImageFormat();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void clearOnImageAvailableListener() {
        delegate.clearOnImageAvailableListener();
    }

    public final SizedImageProxy wrapImage(final androidx.camera.core.c Image) {
        // A null image from the delegate is returned as null and leaves pendingInfo untouched.
        if (Image == null) {
            return null;
        }

        final TagBundle tagBundle;
        if (pendingInfo == null ) {
            tagBundle = TagBundle.EMPTY;
        } else {
            // Only the first tag value is used, so tagValues must be non-empty or get(0) throws;
            // the resulting bundle holds a single entry, tagKey mapped to that value.
            final Pair<String, Object> pair =
                    new Pair<>(this.pendingInfo.tagKey, this.pendingInfo.tagValues.get(0));
            final TagBundle currentTagBundle = TagBundle.EMPTY;
            final ArrayMap<String, Object> tags = new ArrayMap<>();
            tags.put(pair.first, pair.second);
            tagBundle = new TagBundle(tags);
        }

        // Clearing here means one request tags at most one image; later images get the empty
        // bundle until pendingInfo is set again.
        pendingInfo = null;
        // The size comes from the image's own width and height, and the timestamp is read through
        // Image.O1().
        return new SizedImageProxy(Image, new Size(Image.getWidth(), Image.getHeight()),
                new ImageInfoHolder(
                        new CaptureImageInfo(null, tagBundle,
                                Image.O1().getTimestamp())));
    }

    @Override
    public void setOnImageAvailableListener(final CameraImageReader.OnImageAvailableListener listener,
                                            final Executor executor) {
        // The delegate receives a TabConfigurator built from this wrapper, the caller's listener
        // and selector 16, not the caller's listener itself.
        delegate.setOnImageAvailableListener(
                new TabConfigurator(this, listener, (byte) 16), executor);
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public Surface getSurface() {
        return delegate.getSurface();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }
}
