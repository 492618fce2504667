/*
 * A Runnable whose id byte picks one background job. The jobs are: restoring a saved Facebook
 * app-events session into SessionTracker; persisting and resetting the events state; reloading and
 * re-querying cached purchase lists; initializing or starting the worker; and calling entry points
 * of other libraries. Jobs guarded by Analytics2.disabledClasses are skipped when their class is
 * listed there. Any Throwable they raise goes to Analytics2.handleError instead of leaving run().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.media3.effect.DefaultHardwareBufferEffectsPipeline;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.facebook.FacebookSdk;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the job run by run(). Values 0 to 7 have their own case, and any other value starts
     * the worker executor.
     */
    public final byte id;

    public BackgroundTask(byte b) {
        this.id = b;
    }

    private final void doNothing() {}

    @Override
    public final void run() {
        byte b = this.id;
        ArrayList<String> arrayList = null;
        SourceAppInfo sourceAppInfo = null;
        SessionInfo aVar = null;
        switch (b) {
            case 0:
                // Restores the last stored session only once.
                if (SessionTracker.sessionInfo == null) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
                    long j = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
                    long j2 = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    String string = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    // A session is rebuilt only when the start time, end time and id were all
                    // stored. If either time is 0 or the id is missing, aVar stays null, and
                    // SessionTracker.sessionInfo is set to null. For example, start 1000 with end
                    // 0 restores nothing.
                    if (j != 0L && j2 != 0L && string != null) {
                        aVar = new SessionInfo(j, j2);
                        aVar.interruptionCount = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
                        // Source-app details are read only when the calling-package key exists.
                        // Otherwise sourceAppInfo stays null and is stored as null on the session.
                        if (defaultSharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String callingPackage = defaultSharedPreferences2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            boolean openedByApplink = defaultSharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceAppInfo = new SourceAppInfo(callingPackage, openedByApplink);
                        }
                        aVar.sourceApplicationInfo = sourceAppInfo;
                        // The resume time is not read from storage; it is set to the current time
                        // at restore.
                        aVar.lastResumeTime = System.currentTimeMillis();
                        // UUID.fromString throws IllegalArgumentException on a malformed stored
                        // id. That exception leaves run() before sessionInfo is assigned.
                        UUID fromString = UUID.fromString(string);
                        fromString.getClass();
                        aVar.sessionId = fromString;
                    }
                    SessionTracker.sessionInfo = aVar;
                }
                return;
            case 1: {
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 2:
                if (!Analytics2.disabledClasses.contains(EventsSetup.class)) {
                    try {
                        // The current state is persisted first and replaced with a fresh
                        // EventsState only afterwards. If persisting throws, the old state stays
                        // in place.
                        EventsStateStore.persist(EventsSetup.state);
                        EventsSetup.state = new EventsState();
                    } catch (Throwable th) {
                        Analytics2.handleError(EventsSetup.class, th);
                    }
                }
                return;
            case 3:
                DefaultHardwareBufferEffectsPipeline.a();
                return;
            case 4:
                DefaultInAppMessageViewWrapper.u();
                return;
            case 5:
                // Case 5 does nothing; it only leaves the switch.
                break;
            case 6: {
                Context a = FacebookSdk.getApplicationContext();
                // The stored list is reloaded and persisted with flag false. Then the "subs" query
                // result is persisted with flag true. If the query class is disabled or the query
                // throws, arrayList is still null, and null is what gets persisted.
                ArrayList<String> loadList = InAppQuery.loadList(a, PurchaseCache.cacheKey);
                PurchaseCache.lock.getClass();
                PurchaseCache.persist(a, loadList, false);
                Object i3 = PurchaseCache.cacheKey;
                if (!Analytics2.disabledClasses.contains(InAppQuery.class)) {
                    try {
                        InAppQuery aVar2 = InAppQuery.instance;
                        arrayList = aVar2.parse(aVar2.query(a, i3, "subs"));
                    } catch (Throwable th2) {
                        Analytics2.handleError(InAppQuery.class, th2);
                    }
                }
                PurchaseCache.lock.getClass();
                PurchaseCache.persist(a, arrayList, true);
                break;
            }
            case 7:
                if (!Analytics2.disabledClasses.contains(Sync.class)) {
                    try {
                        // Worker initialization is guarded by the Sync class entry, not by Worker
                        // itself.
                        Worker.initialize();
                    } catch (Throwable th3) {
                        Analytics2.handleError(Sync.class, th3);
                    }
                }
                return;
            default:
                if (!Analytics2.disabledClasses.contains(Worker.class)) {
                    try {
                        AtomicBoolean started = Worker.started;
                        // compareAndSet lets exactly one caller move started from false to true.
                        // The executor is therefore started at most once, even when several tasks
                        // reach this case at the same time.
                        if (started.compareAndSet(false, true)) {
                            started.set(true);
                            Worker.executor.start();
                        }
                    } catch (Throwable th4) {
                        Analytics2.handleError(Worker.class, th4);
                    }
                }
                return;
        }
    }
}
