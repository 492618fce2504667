/*
 * Tries the cache keys in order and looks each one up in the disk cache, combined with the
 * helper's signature. For a cached file, it walks the model loaders registered for that file's
 * type until one yields load data whose data class has a load path. It starts that fetcher with
 * this object as the callback. Results and failures go to the ready callback, marked as data disk
 * cache, with the current key in both key slots. Key and loader positions live in fields, so each
 * startNext call resumes where the last one stopped.
 */
package unnamed;

import java.io.File;
import java.util.List;

/** Generates {@link DataFetcherNext} loads from cache files containing original source data. */
public final class DataCacheGenerator implements DataFetcherGenerator, DataFetcherNext.FetcherCallback<Object> {

  public final FetchHelper<?> helper;
  public final DataFetcherGenerator.FetcherReadyCallback callback;
  /**
   * Starts at -1 so the first increment in startNext selects key 0.
   */
  public int sourceIdIndex = -1;
  public List<ModelLoader<File, ?>> modelLoaders;
  public int modelLoaderIndex;
  /**
   * cancel reads this once into a local, so the null check and the cancel call see the same
   * object.
   */
  public volatile ModelLoader.LoadData<?> loadData;
  public File cacheFile;
  public Key currentKey;
  public final List<Key> cacheKeys;

  /**
   * Constructs a new DataCacheGenerator over the given cache keys; results are reported to the
   * callback.
   */
  public DataCacheGenerator(
      List<Key> cacheKeys, FetchHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
    this.cacheKeys = cacheKeys;
    this.helper = helper;
    this.callback = callback;
  }

  @SuppressWarnings("PMD.CollapsibleIfStatements")
  @Override
  public boolean startNext() {
    Key sourceId;

    while (true) {
      // A key with no cached file leaves modelLoaders null or exhausted, so the loop moves on to
      // the next key. It returns false after the last key, e.g. after indices 0 and 1 of a two-key
      // list.
      if (modelLoaders == null || !hasNextModelLoader()) {
        sourceIdIndex++;
        if (sourceIdIndex >= cacheKeys.size()) return false;

        sourceId = cacheKeys.get(sourceIdIndex);
        CacheFileKey originalKey = new CacheFileKey(sourceId, helper.signature);
        File file =
            ((LoadEngine.DiskCacheProvider) helper.diskCacheProvider).getDiskCache().get(originalKey);
        cacheFile = file;
        if (cacheFile != null) {
          currentKey = sourceId;
          modelLoaders = helper.context.getRegistry().getModelLoaders(cacheFile);
          modelLoaderIndex = 0;
        }
      } else break;
    }

    while (true) {
      // If every remaining loader for this file fails to start, this check returns false instead
      // of moving to another key.
      if (!hasNextModelLoader()) return false;

      loadData = null;
      boolean started = false;
      while (!started && hasNextModelLoader()) {
        ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
        loadData =
            modelLoader.buildLoadData(
                cacheFile, helper.width, helper.height, helper.options);
        // modelLoaderIndex has already advanced, so a rejected loader (null load data, or no load
        // path for its data class) is not retried.
        if (loadData != null && helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
          loadData.fetcher.loadData(helper.priority, this);
          started = true;
        }
      }
      if (started) return true;
    }
  }

  private boolean hasNextModelLoader() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    // Reports the fetcher of the load data most recently assigned in startNext.
    callback.onDataFetcherReady(currentKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, currentKey);
  }

  @Override
  public void onLoadFailed(Exception e) {
    callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
  }
}
