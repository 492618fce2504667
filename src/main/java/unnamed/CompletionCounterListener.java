/*
 * Forwards each response to a delegate and counts them on a caller-supplied AtomicInteger to
 * trigger a completion task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CompletionCounterListener implements com.facebook.f.b {
    public final ResultDelegate delegate;
    public final AtomicInteger counter;
    public final CompletionTask onComplete;

    // Constructor
    public CompletionCounterListener(ResultDelegate delegate, AtomicInteger counter, CompletionTask onComplete) {
        this.delegate = delegate;
        this.counter = counter;
        this.onComplete = onComplete;
    }

    // Runs the completion task once the second response has arrived.
    @Override
    public final void a(com.facebook.j response) {
        delegate.onResponse(response);
        // incrementAndGet makes this exact: only the call that returns 2 runs the task, so a third
        // or later response never reruns it.
        if (counter.incrementAndGet() == 2) {
            onComplete.run();
        }
    }
}
