/*
 * Supplies the file name and data store for cached SDK auth data. Both are keyed by one suffix
 * built from the context, key and base URL. The store is created with a single migration from the
 * older sdk_auth_cache name, limited to the SDK_AUTH feature-flag key.
 */
package unnamed;

import android.content.Context;

public final class BrazeSdkAuthDataStore extends DataStoreBase {
    public final String baseUrl;
    public final kotlin.Lazy lazyAuthSuffix;
    public final String key;

    public BrazeSdkAuthDataStore(Context context, String key, String baseUrl) {
        super(context);
        this.key = key;
        this.baseUrl = baseUrl;
        // The suffix is built once, on first use, and then shared by the file name and the
        // migration source name.
        this.lazyAuthSuffix = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0<Object>) () -> ContextUtils.build(context, this.key, this.baseUrl));
    }

    @Override
    public final String getDataStoreFileName() {
        return "com.braze.sdk_auth" + (String) this.lazyAuthSuffix.getValue();
    }
    @Override
    public final DataStoreHandle getDataStore() {
        StringBuilder outBuilder = new StringBuilder("com.braze.storage.sdk_auth_cache");
        outBuilder.append((String) this.lazyAuthSuffix.getValue());
        // The migration reads the old cache name, which is built from the same suffix so each key
        // and URL pair migrates its own data.
        return this.createOrGetDataStore(UiHelpers.singletonListOf(CacheSuffixProvider.createMigration(this.getContext(), outBuilder.toString(), Dispatchers.setOf(FeatureFlagKey.SDK_AUTH.getKey()))));
    }
}
