package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class ViewModelFactories {
    /**
     * Looks up the entry point from the activity and wraps the given factory with its delegate and
     * owner.
     */
    public static ViewModelFactoryRouter createActivityViewModel(ActivityOwner activity, androidx.lifecycle.a0.b factory) {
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
        public final PopupMenuViews factoryOwner;

        public ViewModelComponent(ProviderMap delegate, PopupMenuViews factoryOwner) {
            this.delegate = delegate;
            this.factoryOwner = factoryOwner;
        }
    }

    /**
     * Same as the activity variant but resolves the entry point through the fragment.
     */
    public static ViewModelFactoryRouter createFragmentViewModel(Fragment fragment, androidx.lifecycle.a0.b factory) {
        ViewModelComponent entryPoint = ((FragmentComponentProvider) EntryPointLookup.get(FragmentComponentProvider.class, fragment)).getEntryPoint();
        return new ViewModelFactoryRouter(entryPoint.delegate, Objects.requireNonNull(factory), entryPoint.factoryOwner);
    }
}
