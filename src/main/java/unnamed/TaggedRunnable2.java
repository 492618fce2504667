/*
 * Runs one of four tasks chosen by the kind byte, keeping up to three arguments as untyped fields
 * that each branch casts back to the types it expects. Kind 0 starts a work item on a work
 * processor after checking the spec, the generation and existing runs. Kind 1 converts and clears
 * pending measurements under the h2.w guard, then captures them on a hub. Kind 2 calls the
 * integration's b under its guard while c is false, and any other kind, including 3 from the
 * Window constructor, installs a window callback and a draw listener.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class TaggedRunnable2 implements Runnable {
    /**
     * 0, 1 and 2 select named branches; any other value runs the window branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Sets kind to 3, so run takes the window branch with this window, callback and runnable.
     */
    public TaggedRunnable2(Window window, Window.Callback callback, Runnable runnable, io.sentry.android.core.b0 marker) {
        this.kind = 3;
        this.first = window;
        this.second = callback;
        this.third = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ProcessorHolder holder = (ProcessorHolder)this.first;
                SourceHolder5 token = (SourceHolder5)this.second;
                WorkProcessor processor = holder.processor;
                WorkId id = token.id;
                String workSpecId = id.workSpecId;
                ArrayList tags = new ArrayList<>();
                WorkStore database = processor.database;
                WorkSpecQuery query = new WorkSpecQuery(processor, tags, workSpecId);
                // Loads the work spec inside a database transaction; the same tags list passed to
                // the query is later given to the runner builder.
                WorkSpecRecord workSpec = (WorkSpecRecord)database.runInTransaction(new TaggedCallable(query, (byte)18));
                if (workSpec == null) {
                    Logger2.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id);
                    // With no spec found, a kind-7 TaggedTask is posted to the main executor and
                    // nothing is started.
                    processor.taskExecutor.mainExecutor.execute(new TaggedTask(processor, id, (byte)7));
                    return;
                }
                // The running check, the generation checks and the storing of runner and tokens
                // all happen under processor.lock, so two starts for the same id cannot both
                // create a runner; the inner block on the same lock is reentrant and does not
                // block.
                synchronized (processor.lock) {
                    boolean running;
                    synchronized (processor.lock) {
                        running = processor.findWorker(workSpecId) != null;
                    }
                    if (running) {
                        Set set = (Set)processor.runTokens.get(workSpecId);
                        // Only the first stored token's generation is compared: the same
                        // generation joins the existing run by adding this token, a different one
                        // posts the kind-7 task instead.
                        if (((SourceHolder5)set.iterator().next()).id.generation == id.generation) {
                            set.add(token);
                            Logger2.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing");
                        } else {
                            processor.taskExecutor.mainExecutor.execute(new TaggedTask(processor, id, (byte)7));
                        }
                        return;
                    }
                    // A request whose generation differs from the stored spec, for example id
                    // generation 1 against spec generation 2, is not started.
                    if (workSpec.generation != id.generation) {
                        processor.taskExecutor.mainExecutor.execute(new TaggedTask(processor, id, (byte)7));
                        return;
                    }
                    WorkRunner.Builder builder = new WorkRunner.Builder(processor.context, processor.configuration, processor.taskExecutor, processor, processor.database, workSpec, tags);
                    WorkRunner runner = new WorkRunner(builder);
                    // Runs the work on the executor's dispatcher combined with a new Job, and
                    // attaches a completion listener on the main executor before the runner is
                    // recorded.
                    FutureAdapter.SafeFuture future = FutureLauncher.launch(runner.taskExecutor.dispatcher.plus(Jobs.newJob()), new RunWorkBlock(runner, null));
                    future.addListener(new TaggedRunnable(processor, future, runner, (byte)19), processor.taskExecutor.mainExecutor);
                    processor.runners.put(workSpecId, runner);
                    // runTokens gets a fresh set that holds only this token, which later
                    // same-generation requests join.
                    HashSet tokens = new HashSet<>();
                    tokens.add(token);
                    processor.runTokens.put(workSpecId, tokens);
                }
                Logger2.get().debug(WorkProcessor.TAG, new StringBuilder(WorkProcessor.class.getSimpleName()).append(": processing ").append(id).toString());
                return;
            }
            case 1: {
                io.sentry.android.core.h h2 = (io.sentry.android.core.h)this.first;
                ScopeOptions scopeOptions = (ScopeOptions)this.second;
                EventHub hub = (EventHub)this.third;
                ArrayList arrayList = h2.m;
                // Nothing is captured while h2.p_2 is set.
                if (h2.p_2.get()) {
                    return;
                }
                ArrayList arrayList2 = new ArrayList<>(arrayList.size());
                io.sentry.util.a a2 = h2.w;
                // The pending list is converted and cleared between a2.b() and a2.close();
                // captures happen only after close, so the hub is called without a2 held.
                a2.b();
                try {
                    for (Measurement.Pending entry : (ArrayList<Measurement.Pending>)arrayList) {
                        // Each pending entry becomes a Measurement with its value boxed as a
                        // Double, its extras carried over and the same scope options.
                        Measurement measurement = new Measurement(entry.key, entry.category, entry.description, entry.timestamp, Double.valueOf(entry.value), scopeOptions);
                        measurement.extras = entry.extras;
                        arrayList2.add(measurement);
                    }
                    // Clearing within the guarded section means an entry converted here is not
                    // converted again by a later run.
                    arrayList.clear();
                }
                catch (Throwable throwable) {
                    try {
                        // On failure a2 is still closed, and a failure while closing is attached
                        // as suppressed to the original, as try-with-resources would do.
                        a2.close();
                    }
                    catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                    throw throwable;
                }
                a2.close();
                for (Measurement measurement : (ArrayList<Measurement>)arrayList2) {
                    hub.capture(measurement);
                }
                return;
            }
            case 2: {
                EnvelopeFileObserverIntegration envelopeFileObserverIntegration = (EnvelopeFileObserverIntegration)this.first;
                SentryAndroidOptions sentryOptions = (SentryAndroidOptions)this.second;
                String string4 = (String)this.third;
                io.sentry.util.a a3 = envelopeFileObserverIntegration.d_3;
                a3.b();
                try {
                    // c is read under the same guard that b runs under, so b runs only while c is
                    // false.
                    if (!envelopeFileObserverIntegration.c) {
                        envelopeFileObserverIntegration.b(sentryOptions, string4);
                    }
                }
                catch (Throwable throwable) {
                    try {
                        a3.close();
                    }
                    catch (Throwable throwable3) {
                        throwable.addSuppressed(throwable3);
                    }
                    throw throwable;
                }
                a3.close();
                return;
            }
            default: {
                Window window = (Window)this.first;
                Window.Callback callback = (Window.Callback)this.second;
                Runnable runnable = (Runnable)this.third;
                View view = window.peekDecorView();
                // Without a decor view nothing changes, not even the window callback.
                if (view == null) return;
                // The callback is installed before the draw listener, and the listener receives
                // the decor view together with the runnable.
                window.setCallback(callback);
                io.sentry.android.core.internal.util.i i2 = new io.sentry.android.core.internal.util.i(view, runnable);
                view.getViewTreeObserver().addOnDrawListener(i2);
                return;
            }
        }
    }

    /**
     * Takes any kind; the three objects are stored in order as first, second and third and cast
     * only when run executes.
     */
    public TaggedRunnable2(Object object, Object object2, Object object3, byte by) {
        this.kind = by;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }
}
