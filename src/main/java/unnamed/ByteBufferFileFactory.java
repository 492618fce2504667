/*
 * Loads a File model as a ByteBuffer. The nested factory builds this loader, and buildLoadData
 * pairs a FileKey for the file with a fetcher. When loadData is called, the fetcher reads the
 * whole file through ByteBufferUtil.fromFile on the calling thread. It then hands either the
 * buffer or the IOException to the callback.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileFactory implements ModelLoader {

    public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFileFetcher(File file) {
            this.file = file;
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final DataSource getDataSource() {
            // Reported as LOCAL because the bytes come from a file on this device.
            return DataSource.LOCAL;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.FetcherCallback<? super ByteBuffer> fetcherCallback) {
            try {
                fetcherCallback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", 3);
                // A read failure goes to the callback instead of being thrown, so the caller
                // learns of it through onLoadFailed.
                fetcherCallback.onLoadFailed(e);
            }
        }
    }

    public static final class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public final ModelLoader<File, ByteBuffer> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new ByteBufferFileFactory();
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        File file = (File) model;
        return new ModelLoader.LoadData<>(new FileKey(file), new ByteBufferFileFetcher(file));
    }

    @Override
    public final boolean handles(Object model) {
        File file = (File) model;
        // Any model is accepted once it is cast, and a model that is not a File fails the cast
        // with a ClassCastException.
        return true;
    }
}
