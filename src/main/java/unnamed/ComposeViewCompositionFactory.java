/*
 * Builds a paused WindowRecomposer for a view and ties it to the view's lifecycle. It picks the UI
 * coroutine context for the calling thread and adds a frame clock when a TimerContext is present,
 * plus a duration scale. It then creates the recomposer and a coroutine scope on that same
 * context. The scope, clock, recomposer and scale holder go to a lifecycle observer, and a detach
 * listener is added to the view.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import kotlin.Unit;

public final class ComposeViewCompositionFactory implements ViewNodeResolver {
    @Override
    public final WindowRecomposer resolveViewNode(final View view) {
        CoroutineContext coroutineContext;
        PausableFrameClock pausableFrameClock;
        Lifecycle lifecycle;
        ControlByteHashMap<Context, StateSource<Float>> controlByteHashMap = WindowRecomposerSupport.contextScales;
        CoroutineContext coroutineContext2 = EmptyContext.INSTANCE;
        LazyValue lazyValue = UiContexts.mainContext;
        // On the main looper the shared main context is used; any other thread must have its own
        // context in the thread-local, or the call fails with an illegal state.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            coroutineContext = (CoroutineContext) UiContexts.mainContext.getValue();
        } else {
            coroutineContext = (CoroutineContext) UiContexts.threadContext.get();
            if (coroutineContext == null) {
                WindowInsetsHandler.throwIllegalState("no AndroidUiDispatcher for this thread");
                return null;
            }
        }
        final CoroutineContext plus = coroutineContext.plus(coroutineContext2);
        TimerContext timerContext = plus.get(TimerContext.Key.INSTANCE);
        if (timerContext != null) {
            pausableFrameClock = new PausableFrameClock(timerContext);
            // The clock starts with its latch closed
            synchronized (pausableFrameClock.frameWaiters.lock) {
                pausableFrameClock.frameWaiters.open = false;
                Unit unit = Unit.INSTANCE;
            }
        } else {
            pausableFrameClock = null;
        }
        final ValueHolder6 valueHolder6 = new ValueHolder6();
        DurationScale durationScale = plus.get(DurationScale.Key.INSTANCE);
        // With no scale in the context, one backed by the application context is created and kept
        // in the holder that the lifecycle observer receives; otherwise the holder stays empty.
        if (durationScale == null) {
            durationScale = new ContextDurationScale(view.getContext().getApplicationContext());
            valueHolder6.element = durationScale;
        }
        // Without a clock, the empty context is added, which leaves the combined context
        // unchanged.
        if (pausableFrameClock != null) {
            coroutineContext2 = pausableFrameClock;
        }
        final CoroutineContext recomposerContext = plus.plus(coroutineContext2).plus(durationScale);
        final WindowRecomposer recomposer = new WindowRecomposer(recomposerContext);
        // The recomposer starts paused under its state lock; nothing in this method resumes it.
        synchronized (recomposer.stateLock) {
            recomposer.paused = true;
            Unit unit2 = Unit.INSTANCE;
        }
        final CoroutineScopeImpl coroutineScope = ScopeUtilsKt.CoroutineScope(recomposerContext);
        LifecycleProvider f = IntUtils.lifecycleOwnerOf(view);
        if (f != null) {
            lifecycle = f.getLifecycle();
        } else {
            lifecycle = null;
        }
        if (lifecycle != null) {
            view.addOnAttachStateChangeListener(new ViewDetachListener(view, recomposer));
            lifecycle.addObserver(new RecomposerLifecycleObserver(coroutineScope, pausableFrameClock, recomposer, valueHolder6));
            return recomposer;
        }
        Preconditions.throwIllegalState("ViewTreeLifecycleOwner not found from " + view);
        ObjectFactory.throwUnreachable();
        return null;
    }
}
