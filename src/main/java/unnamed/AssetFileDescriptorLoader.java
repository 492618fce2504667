/*
 * Specializes the asset path fetcher for AssetFileDescriptor results: the asset manager and path
 * go up to the parent unchanged, and AssetFileDescriptor is reported as the data class.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

public final class AssetFileDescriptorLoader extends AssetPathFetcher<AssetFileDescriptor> {
    public AssetFileDescriptorLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
