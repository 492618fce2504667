package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class ViewModelFactoryProvider {
    /**
     * A null factory throws in requireNonNull before the injecting factory is built.
     */
    public static InjectingViewModelFactory createViewModelFactory(Fragment fragment, androidx.lifecycle.a0.b factory) {
        // The cast throws ClassCastException if the looked-up object is not a
        // FragmentComponentHolder.
        ComponentDependencies componentDependencies = ((FragmentComponentHolder) o72.h(FragmentComponentHolder.class, fragment)).getComponent();
        return new InjectingViewModelFactory(componentDependencies.repository, Objects.requireNonNull(factory), componentDependencies.tracker);
    }

    public interface FragmentComponentHolder {
        ComponentDependencies getComponent();
    }

    public interface ParentComponentHolder {
        ComponentDependencies getComponent();
    }

    public static final class ComponentDependencies {
        public final DataRepository repository;
        public final PreviewViews tracker;

        public ComponentDependencies(DataRepository repository, PreviewViews previewViews) {
            this.repository = repository;
            this.tracker = previewViews;
        }
    }
}
