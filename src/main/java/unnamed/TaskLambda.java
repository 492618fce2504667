/*
 * Packs five unrelated one-argument callbacks into a single class, chosen by kind. Kind 0 ends a
 * comment row's loading state, kind 1 turns a camera 3A result into a focus-metering outcome, and
 * kind 2 applies layout modifiers in a placement scope. Kind 3 builds an AnchoredSheetState, and
 * any other kind records a worker stop reason and ends an async trace section. The two
 * five-argument constructors differ only in parameter order, and the four-argument one fixes kind
 * 3. Any throwable inside invoke passes through rethrow, so checked exceptions from reflection
 * escape unwrapped.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.MutableState;

import android.hardware.camera2.CaptureResult;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import androidx.work.impl.WorkerStoppedException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind selects which callback body invoke runs; first, second and third hold its captured values.
public final class TaskLambda implements Function1 {
    public final Object first;
    /**
     * Its role depends on kind. In kinds 0, 1 and the default branch it gates extra work, and in
     * kinds 2 and 3 it is passed straight on.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final byte kind;

    public TaskLambda(Object obj, boolean z, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
    }

    public TaskLambda(Object obj, Object obj2, Object obj3, boolean z, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flag = z;
    }

    /**
     * Kind 3's flag and three functions all become AnchoredSheetState constructor arguments.
     */
    public TaskLambda(boolean z, Function0 function0, Function0 function02, Function1 function1) {
        this.kind = (byte) 3;
        this.flag = z;
        this.first = function0;
        this.second = function02;
        this.third = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte kind = this.kind;
            boolean flag = this.flag;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    CommentItemDelegate.CommentViewHolder holder = (CommentItemDelegate.CommentViewHolder) first;
                    Float f = (Float) second;
                    Float f2 = (Float) third;
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    ItemCommentBinding itemCommentBinding = holder.binding;
                    itemCommentBinding.loadingView.stopAnimation();
                    itemCommentBinding.loadingView.setVisibility(View.GONE);
                    // The spinner is stopped and hidden in every case. The follow-up task runs
                    // only when the load reported true and flag is set.
                    if (booleanValue && flag) {
                        // post defers the task to the view's message queue, so it runs after this
                        // callback has returned.
                        itemCommentBinding.contentView.post(new SubscriptionTask(holder, f, f2, (byte) 9));
                    }
                    return Unit.INSTANCE;
                case 1:
                    FirstLayoutSignal firstLayoutSignal = (FirstLayoutSignal) first;
                    DeferredJob deferredJob = (DeferredJob) second;
                    FocusMeteringAction focusMeteringAction = (FocusMeteringAction) third;
                    Throwable th = (Throwable) obj;
                    // A non-null throwable means the deferred failed, and the failure is passed on
                    // unchanged to the signal.
                    if (th != null) {
                        // 5 and 3 are Android's WARN and DEBUG priorities, which match the log
                        // calls they guard.
                        if (AppLogger.isLoggable(5, "CXCP")) {
                            io.sentry.android.core.d1.f("CXCP", "propagateToFocusMeteringResultDeferred: completed exceptionally!", th);
                        }
                        firstLayoutSignal.completeExceptionally(th);
                    } else {
                        // Reached only when no throwable arrived, so the deferred's completed
                        // value is read here.
                        Result3A result3A = (Result3A) deferredJob.getCompleted();
                        if (AppLogger.isLoggable(3, "CXCP")) {
                            Log.d("CXCP", "propagateToFocusMeteringResultDeferred: result3A = " + result3A);
                        }
                        // Status 4 cancels the signal with a message, status 2 completes it with
                        // an empty result, and any other status completes it with a new result.
                        if (result3A.status == 4) {
                            MultiAdapter.cancelWith("Camera is not active.", firstLayoutSignal);
                        } else if (result3A.status == 2) {
                            firstLayoutSignal.complete(new FocusMeteringResult());
                        } else {
                            focusMeteringAction.getClass();
                            FocusMeteringResult focusMeteringResult;
                            if (result3A.status == 0) {
                                CaptureHolder captureHolder = result3A.frameMetadata;
                                Integer num = captureHolder != null ? (Integer) captureHolder.get(CaptureResult.CONTROL_AF_STATE) : null;
                                if (flag) {
                                    List list = focusMeteringAction.regions;
                                    List list2 = MeteringRegion.DEFAULTS;
                                    if (list != null) {
                                        list.contains(new MeteringRegion(1));
                                    }
                                }
                                focusMeteringResult = new FocusMeteringResult();
                            } else {
                                focusMeteringResult = new FocusMeteringResult();
                            }
                            firstLayoutSignal.complete(focusMeteringResult);
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    MutableState placeable = (MutableState) first;
                    ArrayList arrayList = (ArrayList) second;
                    List list3 = (List) third;
                    Placeable.PlacementScope placeable2 = (Placeable.PlacementScope) obj;
                    // Every applyTo call in both loops sees hasLayer as true. It is cleared only
                    // after both lists are done.
                    placeable2.hasLayer = true;
                    // arrayList's modifiers are applied first, then list3's, each in index order
                    // over the size read before its loop.
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((LayoutModifier) arrayList.get(i)).applyTo(placeable2, flag);
                    }
                    int size2 = list3.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ((LayoutModifier) list3.get(i2)).applyTo(placeable2, flag);
                    }
                    Unit unit = Unit.INSTANCE;
                    placeable2.hasLayer = false;
                    // In Compose, reading a state inside placement registers it, so a later change
                    // to this state re-runs the placement.
                    placeable.getValue();
                    return Unit.INSTANCE;
                case 3:
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) second;
                    Function1 callback = (Function1) third;
                    SheetAnchors anchors = (SheetAnchors) obj;
                    // The only branch whose result is a new object rather than Unit.
                    return new AnchoredSheetState(flag, firstAction, secondAction, anchors, callback);
                default:
                    androidx.work.d worker = (androidx.work.d) first;
                    String str = (String) second;
                    WorkRecord workRecord = (WorkRecord) third;
                    Throwable th2 = (Throwable) obj;
                    // compareAndSet stores the stop reason only while the field still holds -256,
                    // so an earlier reason is never overwritten.
                    if (th2 instanceof WorkerStoppedException) {
                        int reason = ((WorkerStoppedException) th2).getReason();
                        worker.c_3.compareAndSet(-256, reason);
                    }
                    // A trace section is ended only when flag is set and a name exists. The work
                    // id's hashCode identifies which async section ends.
                    if (flag && str != null) {
                        ImageGeneratorUtils netInfoCompat = workRecord.record.generator;
                        int hashCode = workRecord.workId.hashCode();
                        // API 29 and newer end the section directly, while older releases reach
                        // Trace.asyncTraceEnd through reflection.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Android trace names are limited to 127 characters. For example, a
                            // 200-character name keeps only its first 127.
                            String substring = str.length() > 127 ? str.substring(0, 127) : str;
                            TraceUtils.endAsync(hashCode, substring);
                        } else {
                            String substring2 = str.length() > 127 ? str.substring(0, 127) : str;
                            Method method = TraceHelper.endSectionMethod;
                            try {
                                // The Method is looked up only while the cached field is null.
                                // After one successful lookup, later calls skip reflection.
                                if (method == null) {
                                    Method asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", Long.TYPE, String.class, Integer.TYPE);
                                    TraceHelper.endSectionMethod = asyncTraceEndMethod;
                                    method = asyncTraceEndMethod;
                                }
                                if (method == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                // Static method, so the receiver is null. The arguments are the
                                // app trace tag, the shortened name and the hash code.
                                method.invoke(null, TraceHelper.appTraceTag, substring2, hashCode);
                            } catch (Exception e) {
                                // An exception thrown inside asyncTraceEnd is unwrapped: a
                                // RuntimeException cause is rethrown as is, and any other cause
                                // goes to throwRuntimeWithCause. Lookup and access failures are
                                // only logged.
                                if (e instanceof InvocationTargetException) {
                                    Throwable cause = ((InvocationTargetException) e).getCause();
                                    if (!(cause instanceof RuntimeException)) {
                                        CompatCallbacks.throwRuntimeWithCause(cause);
                                        return null;
                                    }
                                    throw ((RuntimeException) cause);
                                }
                                Log.v("Trace", "Unable to call asyncTraceEnd via reflection", e);
                            }
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * T is erased at run time, so the cast does nothing and the original throwable is thrown
     * without a checked-exception declaration.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
