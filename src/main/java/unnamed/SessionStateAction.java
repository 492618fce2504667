package unnamed;

import kotlin.Unit;

/**
 * Confirm and cancel actions for a collection dialog: kind 0 launches an uncollect job in the view
 * model's coroutine scope and then calls onConfirmed, any other kind launches a collect job and
 * then calls onCancelled.
 */
public final class SessionStateAction implements NoArgFunction {

    public final CollectionViewModelHolder host;
    public SessionStateAction(CollectionViewModelHolder host, byte kind) { super(); this.kind = kind; this.host = host; }
    public final byte kind;

    @Override
    public final Object invoke() {
        byte p0 = this.kind;
        CollectionViewModelHolder host2 = this.host;
        switch (p0) {
            case 0:
                CollectionViewModel2 viewModel = host2.getViewModel();
                // Launch.launch returns after starting the job, so onConfirmed runs right after
                // it, with no wait for the uncollect work.
                Launch.launch(CoroutineScopes.of(viewModel), null, null, new CollectionUnCollectContinuation(viewModel, false, null), 3);
                viewModel.onConfirmed();
                return Unit.INSTANCE;
            default:
                viewModel = host2.getViewModel();
                // The cancel branch launches the collect continuation rather than leaving the
                // collection untouched, then calls onCancelled.
                Launch.launch(CoroutineScopes.of(viewModel), null, null, new CollectionCollectContinuation(viewModel, false, null), 3);
                viewModel.onCancelled();
                return Unit.INSTANCE;
        }
    }
}
