/*
 * Builds the view model for any requested class by looking up an entry point on the held
 * component. It wraps that entry point's source in a SourceRepository and pairs it with the
 * creation extras.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ContextHolder2 component;

    public ViewModelFactory(ContextHolder2 contextHolder2) {
        this.component = contextHolder2;
    }

    @Override
    public final <T extends androidx.lifecycle.ViewModel> T create(Class<T> cls, CreationExtras creationExtras) {
        ExtrasHandle extrasHandle = new ExtrasHandle((CreationExtrasImpl) creationExtras);
        ComponentHolder holder = ((ActivityComponentManager.ViewModelEntryPoint) ComponentLookup.getEntryPoint(this.component, ActivityComponentManager.ViewModelEntryPoint.class)).component();
        SourceRepository repository = new SourceRepository((LocalSource) holder.source);
        return (T) new ActivityComponentManager.ViewModelHolder(repository, extrasHandle);
    }
}
