/*
 * Creates named, non-daemon, maximum-priority threads for an executor. Each factory takes a pool
 * number from a counter shared by the whole process when it is constructed. Each thread it makes
 * then takes the next number from that factory's own counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    /**
     * Static, so every factory instance draws from it; starting at 1 makes the first factory pool
     * 1.
     */
    public static final AtomicInteger poolCounter = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public LottieThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        // Threads join the security manager's group when one is installed, otherwise the group of
        // the thread that built the factory.
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = "lottie-" + poolCounter.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // For example, the third thread from the second factory built is named
        // "lottie-2-thread-3"; a stack size of 0 leaves the stack size to the JVM.
        Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadCounter.getAndIncrement(), 0);
        // Non-daemon threads keep the JVM running until their work ends.
        thread.setDaemon(false);
        thread.setPriority(10);
        return thread;
    }
}
