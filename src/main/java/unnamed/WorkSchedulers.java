/*
 * Collects WorkManager work that is eligible for scheduling and hands it to the given schedulers.
 * The eligible specs are read and stamped with a last-enqueued time inside one transaction. After
 * the transaction ends, schedulers with limited slots get the eligible list, and the rest get the
 * result of the all-eligible state query.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkSchedulers {
    public static final String TAG = LogManager.tagWithPrefix("Schedulers");

    /**
     * Stamps each given spec with the same current wall-clock time; an empty list makes no writes.
     */
    public static void scheduleEligible(WorkSpecDao workSpecDao, WorkClock clock, List<WorkSpec> workSpecs) {
        if (workSpecs.size() > 0) {
            long now = System.currentTimeMillis();
            for (WorkSpec workSpec : workSpecs) {
                workSpecDao.setLastEnqueuedTime(now, workSpec.id);
            }
        }
    }

    public static void scheduleWork(androidx.work.a configuration, WorkDatabase workDatabase, List<WorkScheduler> schedulers) {
        // With no schedulers, nothing is read or stamped.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();

        // The reads and timestamp writes share one transaction so they commit together;
        // endTransaction in finally leaves it uncommitted if any step throws.
        workDatabase.beginTransaction();

        List eligibleWorkForScheduling;
        List allEligibleWorkSpecsInState;
        try {
            List<WorkSpec> eligibleWorkForSchedulingWithContentUris = workSpecDao.getEligibleWorkForSchedulingWithContentUris();
            scheduleEligible(workSpecDao, configuration.d, eligibleWorkForSchedulingWithContentUris);
            eligibleWorkForScheduling = workSpecDao.getEligibleWorkForScheduling();
            scheduleEligible(workSpecDao, configuration.d, eligibleWorkForScheduling);
            // Content-URI work is appended after the plain eligible list, so limited-slot
            // schedulers receive both sets in one array.
            eligibleWorkForScheduling.addAll(eligibleWorkForSchedulingWithContentUris);
            allEligibleWorkSpecsInState = workSpecDao.getAllEligibleWorkSpecsInState();
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Scheduling happens after the transaction has ended, so no scheduler runs inside it.
        if (eligibleWorkForScheduling.size() > 0) {
            WorkSpec[] workSpecArr = (WorkSpec[]) eligibleWorkForScheduling.toArray(new WorkSpec[eligibleWorkForScheduling.size()]);
            // For example, with one limited-slot scheduler and one unlimited scheduler, the first
            // gets the merged eligible array and the second gets the all-eligible array; neither
            // gets both.
            for (WorkScheduler scheduler : schedulers) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(workSpecArr);
                }
            }
        }
        if (allEligibleWorkSpecsInState.size() > 0) {
            WorkSpec[] workSpecArr2 = (WorkSpec[]) allEligibleWorkSpecsInState.toArray(new WorkSpec[allEligibleWorkSpecsInState.size()]);
            for (WorkScheduler scheduler2 : schedulers) {
                if (!scheduler2.hasLimitedSchedulingSlots()) {
                    scheduler2.schedule(workSpecArr2);
                }
            }
        }
    }
}
