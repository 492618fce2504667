/*
 * Runs one background executor that, every purgePeriodSeconds, purges each executor registered in
 * registeredExecutors and removes those already shut down. The static initializer reads two system
 * properties to fix purgeEnabled and purgePeriodSeconds, and installs the executor into
 * purgeExecutor only when purging is on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPurger {
    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();
    public static final ConcurrentHashMap registeredExecutors = new ConcurrentHashMap();
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        boolean hasPurge;
        int purgeSeconds = 1;
        try {
            // Purging is on when the property is absent or exactly "true"; any other value turns
            // it off, and a failure reading the property leaves it on.
            String key = System.getProperty("rx2.purge-enabled");
            if (key == null) {
                hasPurge = true;
            } else {
                hasPurge = "true".equals(key);
            }
        } catch (Throwable thr) {
            hasPurge = true;
        }
        purgeEnabled = hasPurge;
        if (hasPurge) {
            try {
                // Only read when purging is on; a non-numeric value throws NumberFormatException,
                // which is caught, leaving the period at 1 second.
                String periodKey = System.getProperty("rx2.purge-period-seconds");
                if (periodKey != null) {
                    purgeSeconds = Integer.parseInt(periodKey);
                }
            } catch (Throwable thr2) {
                // Unreadable period: keep the default.
            }
        }
        purgePeriodSeconds = purgeSeconds;
        if (purgeEnabled) {
            // Install a single shared purge executor; a losing racer shuts its own down.
            install:
            while (true) {
                AtomicReference<ScheduledExecutorService> slot = purgeExecutor;
                ScheduledExecutorService current = slot.get();
                // A non-null slot means an executor is already installed, so none is created.
                if (current != null) break;
                ScheduledExecutorService fresh = Executors.newScheduledThreadPool(1, new io.reactivex.internal.schedulers.RxThreadFactory("RxSchedulerPurge"));
                // The swap is retried while the slot still holds the value read; once it changes,
                // the fresh executor is shut down and the outer loop reads the slot again.
                do {
                    if (slot.compareAndSet(current, fresh)) {
                        // The first purge comes after one full period; a period of 0 or less makes
                        // scheduleAtFixedRate throw IllegalArgumentException.
                        fresh.scheduleAtFixedRate(new PurgeTask(), purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                        break install;
                    }
                } while (slot.get() == current);
                fresh.shutdownNow();
            }
        }
    }

    public static final class PurgeTask implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            // Walks a snapshot of the keys so removals inside the loop cannot disturb the
            // iteration.
            ArrayList<ScheduledThreadPoolExecutor> toRemove = new ArrayList<>(registeredExecutors.keySet());
            for (ScheduledThreadPoolExecutor exec : toRemove) {
                if (exec.isShutdown()) {
                    registeredExecutors.remove(exec);
                } else {
                    // purge drops cancelled tasks from a live executor's queue.
                    exec.purge();
                }
            }
        }
    }
}
