package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public final class ViewModelFactories {
    /**
     * The factory a fragment's view models come from: the application graph's view-model factory
     * when the graph builds view models, else the fragment's default factory.
     */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory factory) {
        Object graph = ((GeneratedComponentManager<?>) fragment.requireActivity().getApplication()).generatedComponent();
        return graph instanceof ViewModelComponentOwner ? ((ViewModelComponentOwner) graph).viewModelFactory() : factory;
    }

    /**
     * Looks up the entry point from the activity and wraps the given factory with its delegate and
     * owner.
     */
    public static ViewModelFactoryRouter createActivityViewModel(Object activity, ViewModelProvider.Factory factory) {
        ViewModelComponent entryPoint = ((ComponentProvider) EntryPointLookup.get(ComponentProvider.class, activity)).getEntryPoint();
        // requireNonNull throws NullPointerException at once on a null factory, not later at
        // creation.
        return new ViewModelFactoryRouter(entryPoint.delegate, Objects.requireNonNull(factory), entryPoint.factoryOwner);
    }

    public interface ComponentProvider {
        ViewModelComponent getEntryPoint();
    }

    public interface FragmentComponentProvider {
        ViewModelComponent getEntryPoint();
    }

    public static final class ViewModelComponent {
        public final ProviderMap delegate;
        public final ViewModelComponentBuilder factoryOwner;

        public ViewModelComponent(ProviderMap delegate, ViewModelComponentBuilder factoryOwner) {
            this.delegate = delegate;
            this.factoryOwner = factoryOwner;
        }
    }

    /**
     * Same as the activity variant but resolves the entry point through the fragment.
     */
    public static ViewModelProvider.Factory createFragmentViewModel(Fragment fragment, ViewModelProvider.Factory factory) {
        // The component's view-model keys are class names of another build, so a lookup by class
        // finds none of this build's view models: the graph's factory makes them.
        ViewModelProvider.Factory graphFactory = getFragmentFactory(fragment, null);
        if (graphFactory != null) {
            return graphFactory;
        }
        ViewModelComponent entryPoint = ((FragmentComponentProvider) EntryPointLookup.get(FragmentComponentProvider.class, fragment)).getEntryPoint();
        return new ViewModelFactoryRouter(entryPoint.delegate, Objects.requireNonNull(factory), entryPoint.factoryOwner);
    }
}
