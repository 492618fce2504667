/*
 * Declares the hook a component uses to inject a search by image activity.
 */
package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity;

public interface SearchByImageActivityInjector {
    void inject(SearchByImageActivity activity);
}
