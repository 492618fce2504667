/*
 * Wraps another image reader and forwards its calls to it, except that acquired images and the
 * image-available listener are wrapped. Each acquired image comes back as a sized proxy whose
 * image info carries the image's timestamp and a tag map. When a pending tag bundle is set, its
 * key and first value become the single entry of that map. The bundle is then cleared, so it
 * labels only that one image.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final  class MetadataAwareImageReader implements ImageReaderProxy {

    /**
     * Read and cleared only in wrapImage, so it is consumed by the next non-null image returned by
     * either acquire method.
     */
    public TagBundle pendingTag;
    public final ImageReaderProxy delegate;

    public MetadataAwareImageReader(ImageReaderProxy imageReaderProxy) {
        this.delegate = imageReaderProxy;
    }

    @Override
    public final Surface getSurface() {
        return this.delegate.getSurface();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getMaxImages() {
        return this.delegate.getMaxImages();
    }

    @Override
    public final androidx.camera.core.c acquireNextImage() {
        return wrapImage(this.delegate.acquireNextImage());
    }

    @Override
    public final androidx.camera.core.c acquireLatestImage() {
        return wrapImage(this.delegate.acquireLatestImage());
    }

    @Override
    public final int getImageFormat() {
        return this.delegate.getImageFormat();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void clearOnImageAvailableListener() {
        this.delegate.clearOnImageAvailableListener();
    }

    @Override
    public final void setOnImageAvailableListener(final ImageReaderProxy.OnImageAvailableListener
                                                          onImageAvailableListener, Executor executor) {
        // The delegate receives a wrapper built from this reader and the caller's listener, not
        // the listener itself.
        ListenerWrapper listenerWrapper = new ListenerWrapper(this, onImageAvailableListener, (byte) 18);
        this.delegate.setOnImageAvailableListener(listenerWrapper, executor);
    }

    /**
     * A null image returns null and leaves the pending tag in place for the next image.
     */
    public final SizedImageProxy wrapImage(androidx.camera.core.c image) {
        Pair pair;
        SizedImageProxy sizedImageProxy = null;
        if (image != null) {
            TagMap tagMap;
            if (this.pendingTag == null) {
                tagMap = TagMap.EMPTY;
            } else {
                TagBundle tagBundle = this.pendingTag;
                // Only the first of the bundle's values goes into the map.
                pair = new Pair<>(tagBundle.tagKey, tagBundle.tagValues.get(0));

                ArrayMap<String, Object> tagMapEntries = new ArrayMap<>();
                tagMapEntries.put((String) pair.first, pair.second);

                tagMap = new TagMap(tagMapEntries);
            }

            // The pending tag applies to a single image only.
            this.pendingTag = null;

            // The size is taken from the image at wrap time. The info object gets null as its
            // first argument, then the tag map and the timestamp read through Q1().
            sizedImageProxy = new SizedImageProxy(
                    image,
                    new Size(image.getWidth(), image.getHeight()),
                    new ForwardingSource2(
                            new ImageInfoImpl(null, tagMap, image.Q1().getTimestamp())
                    )
            );
        }
        return sizedImageProxy;
    }
}
