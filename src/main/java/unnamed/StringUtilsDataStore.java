/*
 * Supplies a data store whose file name is a fixed constant; getDataStore looks up a cache suffix
 * under that same constant, falling back to CacheSuffixProvider.DEFAULT_SUFFIX, and passes the
 * suffix as a one-element list to the base class's createOrGetDataStore.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.datastore.core.DataStore;

public final class StringUtilsDataStore extends DataStoreBase {

    public StringUtilsDataStore(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final String getDataStoreFileName() {
        return USER_COUNT_KEY_DATA_STORE_FILE_NAME;
    }

    // Data store file name, also passed as the key when looking up the cache suffix
    private static final String USER_COUNT_KEY_DATA_STORE_FILE_NAME =
            "com.appboy.support.stringutils.cachefilesuffix";

    @Override
    public final DataStore getDataStore() {
        String suffix = CacheSuffixProvider.getSuffix(getContext(),
                USER_COUNT_KEY_DATA_STORE_FILE_NAME,
                CacheSuffixProvider.DEFAULT_SUFFIX);
        // The list always holds exactly one entry, the suffix found or the default.
        return createOrGetDataStore(CollectionUtils.listOf(suffix));
    }
}
