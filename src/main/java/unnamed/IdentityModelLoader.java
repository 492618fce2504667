/*
 * Passes the model object through unchanged as the loaded data. handles accepts any model.
 * buildLoadData keys the result with an ObjectKey of the model and wraps the model in a fetcher
 * that returns it at once. The factory hands out the one shared loader through an unchecked cast,
 * which works because the loader keeps no state.
 */
package unnamed;

public final class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {

  public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

  @Override
  public boolean handles(Model model) {
    return true;
  }

  @Override
  public LoadResult<Model> buildLoadData(Model model, int width, int height, Options options) {
    return new LoadResult<>(new ObjectKey(model), new IdentityDataFetcher<>(model));
  }

  public static final class IdentityDataFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public IdentityDataFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(
        LoadPriority priority, DataCallback<? super Model> callback) {
        // Delivers the model synchronously on the calling thread, with no I/O, so cleanup and
        // cancel have nothing to undo.
        callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<Model> getDataClass() {
      @SuppressWarnings("unchecked")
      Class<Model> clazz = (Class<Model>) model.getClass();
      return clazz;
    }

    @Override
    public LoadSource getDataSource() {
      // The data never leaves memory, so it is reported as a local source.
      return LoadSource.LOCAL;
    }
  }

  public static final class IdentityLoaderFactory<Model>
      implements Transformer6<Model, Model> {

    public static final IdentityLoaderFactory<?> INSTANCE = new IdentityLoaderFactory<>();

    @SuppressWarnings("unchecked")
    @Override
    public ModelLoader<Model, Model> build(LoaderRegistry multiFactory) {
      return (ModelLoader<Model, Model>) IdentityModelLoader.INSTANCE;
    }
  }
}
