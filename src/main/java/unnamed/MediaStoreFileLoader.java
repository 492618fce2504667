/*
 * Glide model loader that turns a MediaStore content Uri into a File. It queries the content
 * resolver for the row's "_data" column and wraps that path. The Factory registers it for
 * Uri-to-File loads, handles() limits it to MediaStore Uris, and the nested fetcher does the query
 * when Glide asks for data.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreFileLoader implements ModelLoader {
    public final Context context;

    /**
     * Ignores the multi-model factory it receives; each build returns a new loader bound to the
     * stored context.
     */
    public static final class Factory implements Transformer6<Uri, File> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override // unnamed.Transformer6
        public final ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreFileLoader(this.context);
        }
    }

    public MediaStoreFileLoader(Context context) {
        this.context = context;
    }

    @Override // unnamed.ModelLoader
    public final ModelLoader.LoadResult buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        return new ModelLoader.LoadResult<>(new ObjectKey(uri), new MediaStoreFileFetcher(this.context, uri));
    }

    @Override // unnamed.ModelLoader
    public final boolean handles(Object obj) {
        return MediaStoreUris.isMediaStoreUri((Uri) obj);
    }

    public static final class MediaStoreFileFetcher implements DataFetcher<File> {
        /**
         * Only the "_data" column, which holds the file path, is requested.
         */
        public static final String[] projection = {"_data"};
        public final Context context;
        public final Uri uri;

        public MediaStoreFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override // unnamed.DataFetcher
        public final Class<File> getDataClass() {
            return File.class;
        }

        /**
         * Nothing to release or interrupt: the cursor is opened and closed within loadData.
         */
        @Override // unnamed.DataFetcher
        public final void cleanup() {
        }

        @Override // unnamed.DataFetcher
        public final void cancel() {
        }

        @Override // unnamed.DataFetcher
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override // unnamed.DataFetcher
        public final void loadData(Priority priority, DataFetcher.DataFetcherCallback<? super File> callback) {
            // A null cursor, an empty result or an empty path all end in the FileNotFoundException
            // below. A missing "_data" column throws from getColumnIndexOrThrow instead.
            Cursor cursorQuery = this.context.getContentResolver().query(this.uri, projection, null, null, null);
            String string = null;
            if (cursorQuery != null) {
                try {
                    if (cursorQuery.moveToFirst()) {
                        string = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    // Closed in finally so the cursor is released even when reading the column
                    // throws.
                    cursorQuery.close();
                }
            }
            if (TextUtils.isEmpty(string)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
                return;
            }
            // The File is built from the path string alone; whether it exists or can be read is
            // not checked here.
            callback.onDataReady(new File(string));
        }
    }
}
