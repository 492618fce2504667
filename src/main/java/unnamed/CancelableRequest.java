/*
 * Declares a request that can be cancelled and checked for cancellation, plus a callback that
 * reports success or failure for each key.
 */
package unnamed;

public interface CancelableRequest {

    interface RequestCallback {
        void onFailure(CacheKey2 requestKey, Exception exception, DataFetcher<?> current, DataSource dataSource);

        void onSuccess(CacheKey2 requestKey, Object result, DataFetcher<?> current, DataSource dataSource, CacheKey2 attemptedKey);
    }

    void cancel();

    boolean isCanceled();
}
