package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

/** Creates the view models the screen's component knows, through the graph's view-model factory. */
public final class ViewModelFactoryDelegate {
    public final ViewModelComponentBuilder builder;

    public ViewModelFactoryDelegate(ViewModelComponentBuilder builder) {
        this.builder = builder;
    }

    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return builder.graph.viewModelFactory().create(modelClass, extras);
    }

    public <T extends ViewModel> T create(Class<T> modelClass) {
        return builder.graph.viewModelFactory().create(modelClass);
    }
}
