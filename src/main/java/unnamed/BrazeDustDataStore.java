/*
 * A data store whose file name and metadata store name both end in the same suffix, read from
 * dataStoreSuffix on every call. The constructor records the user id and region and wraps a
 * context-based provider in hob. getDataStore and getDataStoreFileName each rebuild their names
 * from that suffix.
 */
package unnamed;

import android.content.Context;

public final class BrazeDustDataStore extends DataStoreBase {
    public final String userId;
    public final String region;
    public final hob dataStoreSuffix;

    public BrazeDustDataStore(Context context, String str, String str2) {
        super(context);
        this.userId = str;
        this.region = str2;
        ContextValueProvider suffixProvider = new ContextValueProvider(context, this, (byte) 6);
        this.dataStoreSuffix = new hob<>(suffixProvider);
    }

    @Override
    public final m23 getDataStore() {
        // The metadata store name is a fixed prefix plus the same suffix as the file name. It is
        // built with the context and a list holding a single feature-flag key.
        return createOrGetDataStore(bod.n(nya.a(getContext(), "com.braze.managers.dust.metadata" + ((String) this.dataStoreSuffix.getValue()), eg9.r(FeatureFlagKey.MITE_KEY.getKey()))));
    }

    @Override
    public final String getDataStoreFileName() {
        return "com.braze.dust" + ((String) this.dataStoreSuffix.getValue());
    }
}
