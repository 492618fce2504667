/*
 * Keyed store whose file name is fixed. Its data store is built from a single-element list made
 * around an older store name.
 */
package unnamed;

import android.content.Context;

public final class EndpointMetadataStore extends DataStoreBase {
  public static final bo.app.o7 Companion = new bo.app.o7();
  private static final String DATASTORE_NAME = "persistent.com.braze.endpoint_metadata";
  private static final String OLD_STORE_NAME = "persistent.com.braze.requests.metadata.last_req_at";
  /**
   * A fresh instance is created with each store object.
   */
  public final c58 cache;

  public EndpointMetadataStore(Context context) {
    super(context);
    this.cache = new c58();
  }

  @Override
  public final StoreHandle getDataStore() {
    // The list holds a single kya entry built from the context, the older store name, a new
    // bo.app.p7 and the value 12.
    return this.createOrGetDataStore(UiHelpers.singletonListOf(new kya<>(this.getContext(), OLD_STORE_NAME, null, new bo.app.p7(), 12)));
  }

  @Override
  public final String getDataStoreFileName() {
    return DATASTORE_NAME;
  }
}
