/*
 * Contract for loading one value of type T for a given priority and reporting it through
 * DataFetcherCallback, as either the data or an exception.
 */
package unnamed;

public interface DataFetcher<T> {
    void cancel();
    void cleanup();
    Class<T> getDataClass();
    DataSourceKind getDataSource();
    void loadData(LoadPriority priority, DataFetcherCallback<? super T> callback);

    public interface DataFetcherCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception exception);
    }
}
