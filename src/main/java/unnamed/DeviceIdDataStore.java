/*
 * Supplies a DataStore whose file name joins a fixed prefix with a suffix computed from the
 * context and the given suffix. Creating the store hands over two SharedPreferences migrations, so
 * older stored values can be brought in before it is used.
 */
package unnamed;

import android.content.Context;
import androidx.datastore.core.DataStore;

public final class DeviceIdDataStore extends DataStoreBase {
    public static final bo.app.v5 serializer = new bo.app.v5();
    public final String suffix;

    public DeviceIdDataStore(Context context, String suffix) {
        super(context);
        this.suffix = suffix;
    }

    @Override
    public final DataStore getDataStore() {
        // The first migration is built for the same prefix-and-suffix name as the store's own
        // file. The second reads the preferences named com.appboy.device.
        return createOrGetDataStore(UiHelpers.listOfAll(new SharedPreferencesMigration[]{CacheSuffixProvider.create(getContext(), "com.braze.device_id" + ContextUtils.cacheFileSuffix(getContext(), null, this.suffix), CacheSuffixProvider.DEFAULT), new SharedPreferencesMigration<>(getContext(), "com.appboy.device", null, new bo.app.w5(), 12)}));
    }

    @Override
    public final String getDataStoreFileName() {
        return "com.braze.device_id" + ContextUtils.cacheFileSuffix(getContext(), null, this.suffix);
    }
}
