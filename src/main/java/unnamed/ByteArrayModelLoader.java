/*
 * Turns a raw byte array model into a loadable resource. buildLoadData pairs an ObjectKey made
 * from the array with a ByteArrayFetcher, and that fetcher passes the array to a
 * ByteArrayConverter when loadData is called. The converter sets both the output type and how the
 * bytes become it, and the two nested factories plug in a ByteBuffer or an InputStream converter.
 * Loading happens in the calling thread and reports LOCAL as its source, so cancel and cleanup
 * have nothing to release.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteArrayModelLoader<Data> implements ModelLoader<byte[], Data> {
    public final ByteArrayConverter<Data> decoder;

    public interface ByteArrayConverter<Data> {
        Class<Data> getDataClass();
        Data convert(byte[] bytes);
    }

    public static final class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] data;
        public final ByteArrayConverter<Data> decoder;
        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
        }

        @Override
        public Class<Data> getDataClass() {
            return this.decoder.getDataClass();
        }

        @Override
        public DataSourceKind getDataSource() {
            return DataSourceKind.LOCAL;
        }

        @Override
        public void loadData(LoadPriority priority, DataFetcher.DataFetcherCallback<? super Data> callback) {
            // The result goes straight to onDataReady and onLoadFailed is never called here, so an
            // exception thrown by convert propagates to whoever called loadData.
            callback.onDataReady(this.decoder.convert(this.data));
        }

        public ByteArrayFetcher(byte[] data, ByteArrayConverter<Data> decoder) {
            this.data = data;
            this.decoder = decoder;
        }
    }

    public static final class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        public ModelLoader<byte[], ByteBuffer> build(ModelLoaderRegistry registry) {
            return new ByteArrayModelLoader<>(new ByteBufferConverter());
        }
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        public ModelLoader<byte[], InputStream> build(ModelLoaderRegistry registry) {
            return new ByteArrayModelLoader<>(new InputStreamConverter());
        }
    }

    public ByteArrayModelLoader(ByteArrayConverter<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean handles(byte[] model) {
        // Every byte array is accepted, including an empty one, because no content is checked.
        return true;
    }

    @Override
    public ModelLoader.LoadResult<Data> buildLoadData(byte[] model, int width, int height, DecodeOptions2 options) {
        // Width, height and options are ignored. The key is built from the array itself, and that
        // same array goes to the fetcher.
        return new ModelLoader.LoadResult<>(new ObjectKey(model), new ByteArrayFetcher<>(model, this.decoder));
    }
}
