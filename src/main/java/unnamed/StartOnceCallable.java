/*
 * Wraps a ListenableCallable so it runs only when the shared gate moves from NOT_RUN to STARTED. A
 * call that finds the gate in any other state does not delegate and returns an ImmediateFutures
 * holder instead.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class StartOnceCallable implements ListenableCallable {
    public final StartOnceTask.Gate val$gate;
    public final ListenableCallable val$callable;

    public StartOnceCallable(StartOnceTask.Gate gate, ListenableCallable listenableCallable) {
        this.val$gate = gate;
        this.val$callable = listenableCallable;
    }

    @Override // unnamed.ListenableCallable
    public final ListenableFuture call() throws Exception {
        StartOnceTask.Gate gate = this.val$gate;
        int i = StartOnceTask.Gate.FLAGS;
        // The state test and the switch to STARTED are one compareAndSet call, so only a caller
        // that finds NOT_RUN reaches the delegate.
        if (!gate.compareAndSet(StartOnceTask.State.NOT_RUN, StartOnceTask.State.STARTED)) {
            ImmediateFutures.Holder<Object> cancelled = ImmediateFutures.Holder.INSTANCE;
            return cancelled != null ? cancelled : new ImmediateFutures.Holder<>();
        }
        return this.val$callable.call();
    }

    @Override
    public final String toString() {
        // Delegates to the wrapped callable, so log output shows the real task rather than this
        // wrapper.
        return this.val$callable.toString();
    }
}
