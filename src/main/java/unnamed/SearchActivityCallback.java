/*
 * Callback that receives the SearchActivity being attached.
 */
package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;

public interface SearchActivityCallback {
    void attach(SearchActivity attaching);
}
