/*
 * Sets up a data store whose file name and migration source name end with the same suffix. The
 * suffix is held lazily and read again each time a name is built.
 */
package unnamed;

import android.content.Context;
import androidx.datastore.core.DataStore;

public final class EventDataStore extends DataStoreBase {
    public static final bo.app.c8 eventSerializer = new bo.app.c8();
    public final SynchronizedLazy fileNameSupplier;

    public EventDataStore(Context context, String str, String str2) {
        super(context);
        DispatchFunction4 dispatchFunction4 = new DispatchFunction4(context, str, str2, (byte) 13);
        // The suffix supplier is built from the context and both strings and then wrapped, so the
        // two overrides below read one shared holder.
        this.fileNameSupplier = new SynchronizedLazy<>(dispatchFunction4);
    }

    @Override
    public final DataStore getDataStore() {
        // Builds a one-element migration list whose source name is a fixed prefix plus the
        // file-name suffix, so changing the suffix logic changes both names.
        return createOrGetDataStore(UiHelpers.singletonListOf(new SharedPreferencesMigration<>(getContext(), "com.appboy.storage.appboy_event_storage" + ((String) this.fileNameSupplier.getValue()), null, new bo.app.d8(), 12)));
    }

    @Override
    public final String getDataStoreFileName() {
        return "com.braze.events" + ((String) this.fileNameSupplier.getValue());
    }
}
