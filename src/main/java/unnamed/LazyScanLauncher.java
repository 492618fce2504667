/*
 * Runs one of two refresh actions on the collection detail view model. Each case launches a
 * coroutine in that view model's scope and then calls a refresh method directly, right after the
 * launch call returns.
 */
package unnamed;

public final class LazyScanLauncher implements Lambda0 {
    // 0 refreshes the empty state, any other value refreshes the whole content
    public final byte variant;
    public final CollectionDetailFragment fragment;

    public LazyScanLauncher(CollectionDetailFragment fragment, byte variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CollectionDetailViewModel viewModel = this.fragment.getViewModel();
                CoroutineBuilders.launch(ViewModelScopes.of(viewModel), null, null, new ScanCoroutine2(viewModel, null), 3);
                viewModel.refreshEmptyState();
                return UnitResult.INSTANCE;
            default:
                CollectionDetailViewModel viewModel3 = this.fragment.getViewModel();
                // This coroutine is built with false as an extra argument, which variant 0's
                // coroutine does not take.
                CoroutineBuilders.launch(ViewModelScopes.of(viewModel3), null, null, new ShowDeleteConfirmationCoroutine(viewModel3, false, null), 3);
                viewModel3.refreshContent();
                return UnitResult.INSTANCE;
        }
    }
}
