/*
 * Bridges the platform ImageReader notification to a CameraImageReader listener. On each callback
 * it reads the adapter's closed flag under the adapter's lock and, if the adapter is still open,
 * posts a task carrying the adapter and the listener to the executor instead of running it inline.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableRelay implements ImageReader.OnImageAvailableListener {
    public final CameraImageReader.OnImageAvailableListener callback;
    public final Executor executor;
    public final ImageReaderAdapter processor;

    public ImageAvailableRelay(ImageReaderAdapter imageReaderAdapter, Executor executor, CameraImageReader.OnImageAvailableListener onImageAvailableListener) {
        this.processor = imageReaderAdapter;
        this.executor = executor;
        this.callback = onImageAvailableListener;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderAdapter adapter = this.processor;
        Executor executor = this.executor;
        CameraImageReader.OnImageAvailableListener onImageAvailableListener = this.callback;
        // The closed check and the execute call happen together while holding the adapter's lock;
        // once closed is true, notifications are dropped here and no task is queued.
        synchronized (adapter.lock) {
            if (!adapter.closed) {
                executor.execute(new TaskRunnable3(adapter, onImageAvailableListener, (byte) 2));
            }
        }
    }
}
