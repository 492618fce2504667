/*
 * Routes a fragment result Bundle to the MyCreationsFragment view model, using the kind byte fixed
 * at construction to decide how the bundle is read.
 */
package unnamed;

import android.os.Bundle;

public final class BundleResultListener implements InvocableAction {

    public final byte kind;
    public final MyCreationsFragment  fragment;

    public BundleResultListener(MyCreationsFragment  fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Bundle result, String requestKey) {
        // Kind 0 reads a date-range mutator from the bundle, and every other kind reads the
        // group-by-date flag.
        switch (kind) {
            case 0 -> {
                // getClass() throws NullPointerException on a null result, so a null bundle fails
                // here before anything is dispatched.
                result.getClass();
                MyCreationsViewModel.UiState.Mutator mutator = CreationsArgs.fromBundle(result);
                MyCreationsViewModel viewModel = fragment.getViewModel();
                viewModel.onEvent(new MyCreationsViewModel.UiEvent.DateRangeSelected(mutator));
            }
            default -> {
                result.getClass();
                boolean groupByDate = result.getBoolean("freepik:creationsGroupByDate");
                // Compares the incoming flag with the grouping in the view model's current state
                // value, and only a real change sets searchPending. That flag is set before
                // GroupByDateChanged is sent.
                boolean shouldUpdate = groupByDate != ((MyCreationsViewModel.UiState) fragment.getViewModel().uiState.flow.getValue()).groupByDate;
                if (shouldUpdate) {
                    fragment.searchPending = true;
                }
                MyCreationsViewModel viewModel = fragment.getViewModel();
                viewModel.onEvent(new MyCreationsViewModel.UiEvent.GroupByDateChanged(groupByDate));
            }
        }
    }

}
