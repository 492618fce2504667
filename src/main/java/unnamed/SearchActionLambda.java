/*
 * Handles two kinds of search events for a SearcherFragment, chosen by variant, by launching a
 * coroutine in the view model's scope on the IO dispatcher. Variant 0 takes a SearchEvent and
 * starts SearchResetCoroutine; any other variant takes a SearchQueryItem and starts
 * SearchItemCoroutine with it. Both return Unit at once without waiting for the coroutine.
 */
package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearcherFragment;
import com.daltarel.freepik.features.searcher.presentation.ui.SearcherViewModel;

public final class SearchActionLambda implements OneArgFunction {
    public final byte variant;
    public final SearcherFragment fragment;

    public SearchActionLambda(SearcherFragment searcherFragment, byte b) {
        this.variant = b;
        this.fragment = searcherFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                ((SearchEvent) obj).getClass();
                SearcherViewModel viewModel = this.fragment.getViewModel();
                AppCoroutineScope scope = CoroutineScopes.viewModelScope(viewModel);
                DefaultDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
                CoroutineLaunch.launch(scope, IoDispatcher.INSTANCE, null, new SearchResetCoroutine(viewModel, null), 2);
                return UnitValue.INSTANCE;
            }
            default: {
                SearchQueryItem item = (SearchQueryItem) obj;
                // A null item throws NullPointerException here, before any coroutine is launched.
                item.getClass();
                SearcherViewModel viewModel = this.fragment.getViewModel();
                AppCoroutineScope scope = CoroutineScopes.viewModelScope(viewModel);
                DefaultDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
                CoroutineLaunch.launch(scope, IoDispatcher.INSTANCE, null, new SearchItemCoroutine(viewModel, item, null), 2);
                return UnitValue.INSTANCE;
            }
        }
    }
}
