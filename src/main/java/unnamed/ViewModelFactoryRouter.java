package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * {@link ViewModelProvider.Factory} that creates the view models whose classes are keys of {@link #factories} with
 * its own factory and hands all other classes to the delegate factory.
 */
public final class ViewModelFactoryRouter implements ViewModelProvider.Factory {

  /** Extras key for a function that creates a view model. */
  public static final CreationExtras.Key<OneArgFunction<Object, BaseViewModel>> FACTORY_TYPE =
      new CreationExtras.Key<OneArgFunction<Object, BaseViewModel>>() {};

  public final ProviderMap factories;
  public final ViewModelProvider.Factory delegate;
  public final ViewModelFactoryDelegate delegateFactory;

  public interface FactoryRegistry {
    ProviderMap getFactoryMap();
    com.google.common.collect.ImmutableMap<String, Object> getEntryPoints();
  }

  public ViewModelFactoryRouter(
      final ProviderMap factories,
      final ViewModelProvider.Factory delegate,
      final ViewModelComponentBuilder savedStateHandleCreateSupport
  ) {
    this.factories = factories;
    this.delegate = delegate;
    this.delegateFactory = new ViewModelFactoryDelegate(savedStateHandleCreateSupport);
  }

  @Override
  public final <T extends androidx.lifecycle.ViewModel> T create(final Class<T> modelClass, final CreationExtras extras) {
    // Only membership in factories picks the route; the map's values are not read here. Every
    // other class goes to delegate unchanged.
    if (this.factories.containsKey(modelClass)) {
      return this.delegateFactory.<T>create(modelClass, extras);
    }

    return this.delegate.create(modelClass, extras);
  }

  @Override
  public final <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
    if (this.factories.containsKey(modelClass)) {
      // For a class in factories this overload always ends in an exception: if
      // delegateFactory.create returns, throw null raises a NullPointerException. Such classes can
      // only be created with extras.
      this.delegateFactory.create(modelClass);
      throw null;
    } else {
      return this.delegate.create(modelClass);
    }
  }
}
