/*
 * Opens a named asset from an AssetManager as an InputStream and closes it again, supplying the
 * stream-specific steps to the shared path-based fetcher base.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamLoader extends AssetPathFetcher<InputStream> {

    public AssetStreamLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public final Object openAssetFd(AssetManager assetManager, String assetPath)
            throws IOException {
        return assetManager.open(assetPath);
    }

    /**
     * The cast relies on data being the stream opened by openAssetFd; any other type fails with a
     * ClassCastException.
     */
    @Override
    public final void closeResource(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
