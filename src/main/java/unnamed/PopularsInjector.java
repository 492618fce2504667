package unnamed;

import com.daltarel.freepik.features.collections.presentation.ui.PopularsCollectionsActivity;

/** Implemented by the component that injects the fields of PopularsCollectionsActivity (BasePopularsActivity). */
public interface PopularsInjector {
    void injectPopularsActivity(PopularsCollectionsActivity activity);
}
