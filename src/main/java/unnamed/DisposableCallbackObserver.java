/*
 * Observer that stores its upstream Disposable in itself as an AtomicReference, so dispose cancels
 * the subscription. On completion or error it only marks itself disposed with lazySet; errors are
 * also wrapped in OnErrorNotImplementedException and handed to ErrorReporter.
 */
package unnamed;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableCallbackObserver extends AtomicReference<Disposable> implements SimpleObserver, Disposable
{
    private static final long serialVersionUID = -7545121636549663526L;

    @Override
    public final void onSubscribe(final Disposable disposable) {
        DisposableHelper.set(this, disposable);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete() {
        this.lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(final Throwable t) {
        this.lazySet(DisposableHelper.DISPOSED);
        ErrorReporter.report(new OnErrorNotImplementedException(t));
    }
}
