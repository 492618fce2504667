/*
 * Callback for a search results screen that picks its action by kind. Kind 0 turns a non-null
 * Failure into a message, shows it in a snackbar over the binding root and resets part of the view
 * model's state. Any other kind stores new search parameters on the view model and launches a
 * search job in its scope. Both paths return UnitResult.INSTANCE.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorStateHandler3 implements UnaryFunction {
    public final byte kind;
    public final SearcherResultFragment screen;

    public ErrorStateHandler3(SearcherResultFragment screen, byte kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj) {
        SearcherResultFragment searcherResultFragment = this.screen;
        switch (this.kind) {
            case 0: {
                // A null failure does nothing and simply returns.
                Failure failure = (Failure) obj;
                if (failure != null) {
                    // Network failures and server errors get their own messages; any other Failure
                    // falls back to the unknown-error string.
                    int messageRes = failure instanceof Failure.NetworkConnection ? com.daltarel.freepik.R.string.failure_network_connection
                            : failure instanceof Failure.ServerError ? com.daltarel.freepik.R.string.failure_server_error
                            : com.daltarel.freepik.R.string.failure_unknown_error;
                    FragmentBinding binding = searcherResultFragment.binding;
                    ConstraintLayout root = (ConstraintLayout) binding.root;
                    String message = searcherResultFragment.getString(messageRes);
                    SnackbarUtils.show(root, message, null, null, null, 30);
                    MutableStateFlow state = searcherResultFragment.getViewModel().state;
                    // Each attempt rebuilds the copy from the latest value, so a change made by
                    // another thread is not overwritten.
                    Object value;
                    // retry until the state update is applied
                    while (!state.compareAndSet(value = state.getValue(),
                            SearcherResultViewModel.UiState.copyDefault((SearcherResultViewModel.UiState) value, null, false, false, null, 767))) {}
                }
                return UnitResult.INSTANCE;
            }
            default: {
                SearchParams searchParams = (SearchParams) obj;
                SearcherResultViewModel viewModel = searcherResultFragment.getViewModel();
                // Stored on the view model before the job is launched.
                viewModel.searchParams = searchParams;
                CoroutineBuildersKt.launch(ReplayHelpers.getViewModelScope(viewModel), null, null, new SearchResultSearchJob(viewModel, true, null), 3);
                return UnitResult.INSTANCE;
            }
        }
    }
}
