/*
 * Task that runs in the parent entry's context and passes a connection status and a result holder
 * to that entry's handler inside a tracing section. Before the call it may swap in the entry's
 * pending status and marks the outer owner busy. After the call, whether the handler returns or
 * throws, it calls finishTask and increments the primary counter for a connected status or the
 * secondary one otherwise.
 */
package unnamed;

public final class RunnableTask extends ContextRunnable {
    public final TaskQueue.Entry parent;
    public final ConnectionStatus request;
    public final TaskResult result;

    public RunnableTask(TaskQueue.Entry entry, ConnectionStatus status, TaskResult taskResult) {
        super(entry.outer.context);
        this.parent = entry;
        this.request = status;
        this.result = taskResult;
    }

    @Override
    public final void runTask() {
        Tracing.checkEnabled();
        TraceSection section;
        try {
            Tracing.beginSection();
            section = Tracing.NO_OP;
            section.getClass();
            runWork();
        } catch (Throwable e) {
            try {
                // Any error raised here is attached to the original throwable as suppressed and
                // does not replace it.
                Tracing.NO_OP.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        section.getClass();
    }

    public final void runWork() {
        ConnectionStatus request = this.request;
        TaskResult result = this.result;
        // A pending status on the entry overrides the status given at construction, and the
        // supplied result is replaced by a new TaskResult, so the caller's result object is not
        // filled in that case.
        ConnectionStatus pending = this.parent.pendingStatus;
        if (pending != null) {
            request = pending;
            result = new TaskResult();
        }
        // busy is set before the handler runs, and finishTask() follows on both the failure and
        // success paths below.
        this.parent.outer.busy = true;
        try {
            this.parent.handler.handle(request, result);
        } catch (Throwable e) {
            this.parent.outer.finishTask();
            CounterHolder counters = this.parent.outer.counters;
            // The counter is chosen from request after the pending-status swap, so it matches the
            // status that was actually handled.
            if (request.isConnected()) {
                ((Counter) counters.primary).increment();
            } else {
                ((Counter) counters.secondary).increment();
            }
            // The failure is rethrown after the bookkeeping and reaches runTask, which rethrows it
            // again.
            throw e;
        }
        this.parent.outer.finishTask();
        CounterHolder counters = this.parent.outer.counters;
        if (request.isConnected()) {
            ((Counter) counters.primary).increment();
        } else {
            ((Counter) counters.secondary).increment();
        }
    }
}
