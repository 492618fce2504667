/*
 * Gives a preference store its own file name and builds it with one migration that reads an older
 * shared-preferences cache, so entries from that cache can carry over into the new store.
 */
package unnamed;

import android.content.Context;

import app.data.me;
import app.data.ne;

public final class BrazeConfigurationDataStore extends DataStoreBase {
    public static final me cacheSerializer = new me();

    public BrazeConfigurationDataStore(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public final String getDataStoreFileName() {
        return "com.braze.override.runtime_config";
    }

    @Override
    public final PreferenceStore getDataStore() {
        // The migration list has exactly one element: a SharedPreferencesMigration over the older
        // cache file name, with the null, the ne instance and 12 passed straight into its
        // constructor.
        return createOrGetDataStore(UiHelpers.singletonList(new SharedPreferencesMigration<>(getContext(), "com.appboy.override.configuration.cache", null, new ne(), 12)));
    }
}
