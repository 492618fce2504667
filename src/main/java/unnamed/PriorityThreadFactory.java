/*
 * Creates threads through a NamedThreadFactory, wrapping each runnable with the priority value and
 * turning that value into a Java thread priority via the MediaExecutors.delays thresholds.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final NamedThreadFactory delegateFactory;

    public PriorityThreadFactory(int priority, NamedThreadFactory delegateFactory) {
        this.priority = priority;
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // thread priority is one above the index of the first threshold reached, 10 if none is
        int threadPriority = 10;
        for (int i = 0; i < 10; i++) {
            // Only the first matching index counts, so the result always lies between 1 and 10,
            // the range Thread.setPriority accepts.
            if (priority >= MediaExecutors.delays[i]) {
                threadPriority = i + 1;
                break;
            }
        }
        // Wrapped before the delegate sees it, so the created thread runs the SwitchRunnable2.
        runnable = new SwitchRunnable2(priority, runnable);
        Thread thread = delegateFactory.newThread(runnable);
        thread.setPriority(threadPriority);
        return thread;
    }
}
