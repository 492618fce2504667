/*
 * Wraps one payload with a kind code, and invoke runs the action that code selects. Kind 0 checks
 * a WorkManager continuation for cycles, writes it to the work database and schedules it when
 * needed; kind 1 builds a ParentSizeElement from a ParentSize; kinds 2 to 15 pass the payload to a
 * static helper in bo.app; any other kind treats the payload as an Integer. Each branch casts the
 * payload to its own type, so a non-null payload that does not fit the kind throws
 * ClassCastException.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.HashSet;
import java.util.Iterator;
import kotlin.Unit;

public final class SwitchSupplier implements NoArgFunction {
    public final Object payload;
    public final byte kind;

    public SwitchSupplier(Object componentSwitch, byte b) {
        this.kind = b;
        this.payload = componentSwitch;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        byte b = this.kind;
        Object objReceived = this.payload;
        switch (b) {
            case 0:
                WorkContinuationImpl workContinuation = (WorkContinuationImpl) objReceived;
                String tag = ContinuationEnqueuer.TAG;
                Object objInvoke = null;
                WorkManagerImpl workManagerImpl = workContinuation.workManager;
                HashSet hashSet = new HashSet();
                // Example: ids {A} with prerequisites {B, A} hits A and sets z, so the
                // continuation is rejected; with prerequisites {B}, the loop finishes and nothing
                // is flagged.
                hashSet.addAll(workContinuation.ids);
                HashSet hashSetD = WorkContinuationImpl.prerequisitesOf(workContinuation);
                Iterator it = hashSet.iterator();
                boolean z = false;
                // A continuation whose own ids appear among its prerequisites has a cycle
                while (true) {
                    if (!it.hasNext()) {
                        hashSet.removeAll(workContinuation.ids);
                        break;
                    }
                    if (hashSetD.contains((String) it.next())) {
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    WorkDatabase workDatabase = workManagerImpl.workDatabase;
                    androidx.work.a aVar = workManagerImpl.configuration;
                    // checkLimits and addToDatabase run between workDatabase.b() and p(); l() sits
                    // in finally so it runs even when either of them throws, and p() is skipped in
                    // that case.
                    workDatabase.b();
                    boolean needsScheduling;
                    try {
                        CliTool.checkLimits(workDatabase, aVar, workContinuation);
                        needsScheduling = ContinuationEnqueuer.addToDatabase(workContinuation);
                        workDatabase.p();
                    } finally {
                        workDatabase.l();
                    }
                    // Scheduling happens only after l() has run, and only when addToDatabase
                    // reported that the work needs it.
                    if (needsScheduling) {
                        SchedulerRunner.schedule(aVar, workManagerImpl.workDatabase, workManagerImpl.schedulers);
                    }
                    objInvoke = Unit.INSTANCE;
                } else {
                    // On a cycle, nothing is written to the database or scheduled.
                    StringBuilderUtils.throwWithMessage(workContinuation, "WorkContinuation has cycles (", ")");
                }
                return objInvoke;
            case 1:
                ParentSize parentSize = (ParentSize) objReceived;
                // Passes 1.0f together with the size's width and height states.
                return new ParentSizeElement(1.0f, parentSize.widthState, parentSize.heightState);
            case 2:
                return bo.app.b.a((bo.app.b) objReceived);
            case 3:
                return bo.app.bf.a((bo.app.na) objReceived);
            case 4:
                return bo.app.c5.b((bo.app.c5) objReceived);
            case 5:
                return bo.app.d3.d((bo.app.d3) objReceived);
            case 6:
                return bo.app.h.a((bo.app.h) objReceived);
            case 7:
                return bo.app.h0.a((BrazeEventHolder) objReceived);
            case 8:
                // The payload is cast to bo.app.m8 and then to bo.app.ha before the call.
                return bo.app.j8.a((bo.app.ha) (bo.app.m8) objReceived);
            case 9:
                return bo.app.l0.a((bo.app.l0) objReceived);
            case 10:
                return bo.app.m5.a((BrazeSessionHolder) objReceived);
            case 11:
                return bo.app.n7.a((bo.app.y9) objReceived);
            case 12:
                return bo.app.qh.c((bo.app.sa) objReceived);
            case 13:
                return bo.app.r2.g((bo.app.r2) objReceived);
            case 14:
                return bo.app.tg.a((bo.app.tg) objReceived);
            case 15:
                return bo.app.wf.a((bo.app.wf) objReceived);
            default:
                // Any kind outside 0 to 15, including negative bytes, lands here and requires an
                // Integer payload.
                return bo.app.y6.b((Integer) objReceived);
        }
    }
}
