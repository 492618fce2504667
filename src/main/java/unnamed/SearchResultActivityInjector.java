package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchResultActivity;

/**
 * Injects the fields of a SearchResultActivity.
 */
public interface SearchResultActivityInjector {
    void inject(SearchResultActivity activity);
}
