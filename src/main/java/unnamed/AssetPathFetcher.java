/*
 * Opens one asset by path through an AssetManager and reports it to a fetch callback. loadData
 * opens it with openAssetFd, stores it in data, then passes it to onDataReady; an IOException is
 * logged at debug level, only when that level is loggable, and is sent to onLoadFailed. cleanup
 * later closes whatever data holds via closeResource and swallows any close error. Subclasses can
 * override both hooks; the defaults open and close an AssetFileDescriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * Stays null until an open succeeds, so cleanup does nothing after a failed load or before any
     * load.
     */
    public T data;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        T obj = this.data;
        if (obj == null) {
            return;
        }
        try {
            closeResource(obj);
        } catch (IOException unused) {
        }
    }

    public void closeResource(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(DataSpec dataSpec, DataFetcher.DataFetcherCallback<? super T> dataFetcherCallback) {
        try {
            T openFd = (T) openAssetFd(this.assetManager, this.assetPath);
            this.data = openFd;
            dataFetcherCallback.onDataReady(openFd);
        } catch (IOException e) {
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            dataFetcherCallback.onLoadFailed(e);
        }
    }

    public Object openAssetFd(AssetManager assetManager, String str) throws IOException {
        return assetManager.openFd(str);
    }
}
