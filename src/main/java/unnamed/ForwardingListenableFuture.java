/*
 * Lets a BaseFuture subclass act as a ListenableFuture by passing listener registration to a
 * ListenableFutureImpl held by the nested DelegateFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public abstract class ForwardingListenableFuture<V> extends BaseFuture<V> implements ListenableFuture<V> {
    /**
     * The cast expects every instance to be a DelegateFuture; any other subclass would get a
     * ClassCastException here.
     */
    @Override
    public final void addListener(Runnable run, Executor executor) {
        ((DelegateFuture) this).delegate.addListener(run, executor);
    }

    public abstract static class DelegateFuture<V> extends ForwardingListenableFuture<V> {
        public final ListenableFutureImpl delegate;

        public DelegateFuture(ListenableFutureImpl delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object delegate() {
            return this.delegate;
        }
    }
}
