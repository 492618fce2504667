/*
 * Wraps another ThreadFactory and names each thread it creates by formatting a shared counter into
 * a pattern. It can also force the daemon flag.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final Boolean daemon;
    public final ThreadFactory delegate;
    public final String nameFormat;
    public final AtomicLong threadCounter;

    public NamedThreadFactory(ThreadFactory threadFactory, String str, AtomicLong atomicLong, Boolean bool) {
        this.delegate = threadFactory;
        this.nameFormat = str;
        this.threadCounter = atomicLong;
        this.daemon = bool;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        // A null thread from the delegate fails here with NullPointerException instead of at the
        // setName call.
        Objects.requireNonNull(newThread);
        // getAndIncrement gives each thread a distinct number, even across factories sharing the
        // counter. With the pattern "worker-%d" and the counter at 0, threads are named worker-0,
        // then worker-1. Locale.ROOT keeps the digits locale-independent.
        newThread.setName(String.format(Locale.ROOT, this.nameFormat, Long.valueOf(this.threadCounter.getAndIncrement())));
        Boolean bool = this.daemon;
        // A null daemon setting keeps whatever flag the delegate chose.
        if (bool != null) {
            newThread.setDaemon(bool.booleanValue());
        }
        return newThread;
    }
}
