/*
 * Runs one of many deferred actions through a single Runnable: the byte type fixed at construction
 * selects a branch in run, which casts target to the class that branch expects and acts on it.
 * Each type code must be paired with a target of the matching class, or run fails with
 * ClassCastException. Codes without their own case, including negative bytes, fall to the default
 * branch. Any throwable from a branch, checked ones included, leaves run unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.decoder.Decoder;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.transformer.SurfaceAssetLoader;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.anr.AnrProfilingIntegration;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackRunnable implements Runnable {
    public final Object target;
    /**
     * Selects the branch in run: 0 to 28 have their own cases and every other value reaches
     * default.
     */
    public final byte type;

    /**
     * Shortcut constructor that fixes the type at 15, so run takes the processing-executor branch.
     */
    public CallbackRunnable(ProcessingExecutor target, Bitmap bitmap) {
        this.type = 15;
        this.target = target;
    }

    /**
     * The byte b must match the class of obj that the corresponding case in run casts to.
     */
    public CallbackRunnable(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        try {
            switch (this.type) {
                // Sets the fragment as its own listener only while it is added and its current UI
                // state is not dismissed; otherwise nothing changes.
                case 0:
                    final StatefulFragment statefulFragment = (StatefulFragment)this.target;
                    if (statefulFragment.isAdded() && !((StatefulViewModel.UiState)statefulFragment.getViewModel().uiState.stateFlow.getValue()).isDismissed) {
                        statefulFragment.listenerHolder.listener = statefulFragment;
                        return;
                    }
                    return;
                case 1:
                    // Copies release, proguard UUID, SDK version, dist, environment, tags and the
                    // replay sample rate to every options observer, then, if a persisting scope
                    // observer exists, clears the queue obtained from it and passes each listed
                    // scope file name to it.
                    final SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions)this.target;
                    for (final ScopeConfigurer scopeConfigurer : sentryAndroidOptions.getOptionsObservers()) {
                        scopeConfigurer.setRelease(sentryAndroidOptions.getRelease());
                        scopeConfigurer.setProguardUuid(sentryAndroidOptions.getProguardUuid());
                        scopeConfigurer.setSdkVersion(sentryAndroidOptions.getSdkVersion());
                        scopeConfigurer.setDist(sentryAndroidOptions.getDist());
                        scopeConfigurer.setEnvironment(sentryAndroidOptions.getEnvironment());
                        scopeConfigurer.setTags(sentryAndroidOptions.getTags());
                        scopeConfigurer.setSampleRate(sentryAndroidOptions.getSessionReplay().e);
                    }
                    final io.sentry.cache.PersistingScopeObserver scopeObserver = sentryAndroidOptions.findPersistingScopeObserver();
                    if (scopeObserver == null) {
                        return;
                    }
                    // A failure while clearing the queue is only logged, so the file-name calls
                    // below still run.
                    try {
                        final io.sentry.cache.tape.c<Breadcrumb> breadcrumbQueue = scopeObserver.b.a();
                        breadcrumbQueue.clear();
                        breadcrumbQueue.r0();
                    }
                    catch (final IOException t) {
                        scopeObserver.a.getLogger().e(LogLevel.ERROR, "Failed to clear breadcrumbs from file queue", (Throwable)t);
                    }
                    scopeObserver.a("user.json");
                    scopeObserver.a("level.json");
                    scopeObserver.a("request.json");
                    scopeObserver.a("fingerprint.json");
                    scopeObserver.a("contexts.json");
                    scopeObserver.a("extras.json");
                    scopeObserver.a("tags.json");
                    scopeObserver.a("trace.json");
                    scopeObserver.a("transaction.json");
                    return;
                case 2:
                    // Resets field b, then, if the drag helper is still settling, calls back into
                    // the tracker with its stored value; otherwise it passes that value to the
                    // owner, but only when the owner's field h equals 2.
                    final SideSheetBehavior.d settleTracker = (SideSheetBehavior.d)this.target;
                    settleTracker.b = false;
                    final DragHelper dragHelper = settleTracker.this$0.i;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        settleTracker.a(settleTracker.a);
                        return;
                    }
                    if (settleTracker.this$0.h == 2) {
                        settleTracker.this$0.x(settleTracker.a);
                        return;
                    }
                    return;
                case 3:
                    ((Decoder.Callback)this.target).onOutputBufferAvailable();
                    return;
                case 4:
                    // getClass acts as a null check on the binding holder, throwing
                    // NullPointerException if it is absent, before the container is hidden.
                    final CopyButtonHolder holder = ((FragmentInjectable)this.target).binding;
                    holder.getClass();
                    ((FrameLayout)holder.container).setVisibility(View.GONE);
                    return;
                case 5:
                    SphericalGLSurfaceView.a((SphericalGLSurfaceView)this.target);
                    return;
                case 6:
                    ((FragmentHost2)this.target).refresh();
                    return;
                case 7:
                    SubscriptionsPlansPagerFragment.setUpTabLayoutMediator((SubscriptionsPlansPagerFragment)this.target);
                    return;
                case 8:
                    SurfaceAssetLoader.c((SurfaceAssetLoader)this.target);
                    return;
                case 9:
                    ((DelayedTask.Trigger)this.target).trigger();
                    return;
                case 10: {
                    // A cancelled task is skipped, so cancelling before this runs suppresses fire.
                    final DelayedTask delayedTask = (DelayedTask)this.target;
                    if (!delayedTask.cancelled) {
                        delayedTask.fire();
                        return;
                    }
                    return;
                }
                case 11:
                    SurfaceHolderFrameWriter.q((SurfaceHolder)this.target);
                    return;
                case 12:
                    ((PostedAction)this.target).perform();
                    return;
                case 13:
                    final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)this.target;
                    final int[] colors = SwipeRefreshLayout.K;
                    swipeRefreshLayout.f();
                    return;
                case 14:
                    // The pending retry reference is cleared before scheduleNext, so it no longer
                    // points at the retry that is running now.
                    final RetryScheduler retryScheduler = (RetryScheduler)this.target;
                    retryScheduler.pendingRetry = null;
                    retryScheduler.scheduleNext();
                    return;
                case 15:
                    // While a task is current this only null-checks it and returns; processNext
                    // runs only when there is no current task.
                    final ProcessingExecutor processingExecutor = (ProcessingExecutor)this.target;
                    if (processingExecutor.getCurrentTask() != null) {
                        processingExecutor.getCurrentTask().getClass();
                        return;
                    }
                    processingExecutor.processNext();
                    return;
                case 16:
                    final TextInputLayout textInputLayout = (TextInputLayout)this.target;
                    final int[][] states = TextInputLayout.N0;
                    textInputLayout.e.requestLayout();
                    return;
                case 17: {
                    // quit stops the thread's looper, then join waits at most 1000 ms for the
                    // thread to end; an InterruptedException from join leaves run through the
                    // outer catch.
                    final HandlerThread handlerThread = (HandlerThread)this.target;
                    handlerThread.quit();
                    handlerThread.join(1000L);
                    return;
                }
                case 18:
                    ((SyncController)this.target).sync();
                    return;
                case 19: {
                    // Disables the player's controller and its auto-show, and hides the next,
                    // previous, rewind and fast-forward buttons.
                    final VideoPlayerFragment playerFragment = (VideoPlayerFragment)this.target;
                    ((PlayerView)((PlayerLayoutBinding)playerFragment.binding.playerLayout).playerView).setUseController(false);
                    ((PlayerView)((PlayerLayoutBinding)playerFragment.binding.playerLayout).playerView).setControllerAutoShow(false);
                    ((PlayerView)((PlayerLayoutBinding)playerFragment.binding.playerLayout).playerView).setShowNextButton(false);
                    ((PlayerView)((PlayerLayoutBinding)playerFragment.binding.playerLayout).playerView).setShowPreviousButton(false);
                    ((PlayerView)((PlayerLayoutBinding)playerFragment.binding.playerLayout).playerView).setShowRewindButton(false);
                    ((PlayerView)((PlayerLayoutBinding)playerFragment.binding.playerLayout).playerView).setShowFastForwardButton(false);
                    return;
                }
                case 20:
                    ((PendingResultOwner)this.target).result.complete(null);
                    return;
                case 21:
                    // Same as case 0, except that only isAdded is checked.
                    final RegisteringFragment registeringFragment = (RegisteringFragment)this.target;
                    if (registeringFragment.isAdded()) {
                        registeringFragment.listenerHolder.listener = registeringFragment;
                        return;
                    }
                    return;
                case 22:
                    ((AtomicBoolean)this.target).set(true);
                    return;
                case 23:
                    ((AnrProfilingIntegration)this.target).e_3 = SystemClock.uptimeMillis();
                    return;
                case 24:
                    ((io.sentry.android.core.internal.util.a)this.target).O(false);
                    return;
                case 25: {
                    // Does nothing once the spy's flag is set. Otherwise it reads, by reflection,
                    // the list held in a field of a lazily resolved object and writes back the
                    // list built by the replacer created from the spy. A missing object or field
                    // leaves things untouched, and any reflective failure is only logged.
                    final io.sentry.android.replay.s spy = (io.sentry.android.replay.s)this.target;
                    if (spy.a.get()) {
                        return;
                    }
                    final LazyValue lazyValue = io.sentry.android.replay.x.a_4;
                    final io.sentry.android.replay.r replaceViews = new io.sentry.android.replay.r(spy);
                    try {
                        final Object obj = io.sentry.android.replay.x.b_4.getValue();
                        if (obj != null) {
                            final Field viewsField = (Field)io.sentry.android.replay.x.c_3.getValue();
                            if (viewsField != null) {
                                final Object value = viewsField.get(obj);
                                value.getClass();
                                viewsField.set(obj, replaceViews.invoke((ArrayList)value));
                            }
                        }
                    }
                    catch (final Throwable t2) {
                        Log.w("WindowManagerSpy", t2);
                    }
                    return;
                }
                case 26: {
                    // The closed flag is checked before rendering and again before the pixel copy,
                    // since closing can happen in between. getAndSet(null) takes the picture
                    // atomically, so each picture is drawn at most once.
                    final io.sentry.android.replay.screenshot.b canvasStrategy = (io.sentry.android.replay.screenshot.b)this.target;
                    if (canvasStrategy.k.get()) {
                        canvasStrategy.c.getLogger().b(LogLevel.DEBUG, "Canvas Strategy already closed, skipping picture render");
                        return;
                    }
                    final Picture picture = canvasStrategy.f.getAndSet(null);
                    if (picture == null) {
                        return;
                    }
                    try {
                        final Canvas lockHardwareCanvas = canvasStrategy.m.lockHardwareCanvas();
                        try {
                            // In CLEAR mode the colour value has no effect: the canvas is wiped to
                            // transparent, so nothing from an earlier frame stays under the new
                            // picture.
                            lockHardwareCanvas.drawColor(-16777216, PorterDuff.Mode.CLEAR);
                            picture.draw(lockHardwareCanvas);
                        }
                        finally {
                            // Unlocking in finally posts the canvas even when drawing throws, so
                            // the surface is not left locked.
                            canvasStrategy.m.unlockCanvasAndPost(lockHardwareCanvas);
                        }
                        // Double-checked creation: the unlocked test skips the lock once the
                        // bitmap exists, and the re-test under the lock keeps concurrent callers
                        // from creating it twice.
                        if (canvasStrategy.e == null) {
                            final io.sentry.util.a lock = canvasStrategy.g;
                            lock.b();
                            try {
                                if (canvasStrategy.e == null) {
                                    final io.sentry.android.replay.v size = canvasStrategy.d;
                                    // The fields a and b of d are passed as width and height.
                                    // RGB_565 uses 2 bytes per pixel, so 1080 by 2400 needs
                                    // 5,184,000 bytes.
                                    canvasStrategy.e = Bitmap.createBitmap(size.a, size.b, Bitmap.Config.RGB_565);
                                }
                                final Unit2 unit = Unit2.INSTANCE;
                            }
                            catch (final Throwable t3) {
                                ArrayUtils.closeFinally(lock, t3);
                                throw t3;
                            }
                            ArrayUtils.closeFinally(lock, null);
                        }
                        if (canvasStrategy.k.get()) {
                            canvasStrategy.c.getLogger().b(LogLevel.DEBUG, "Canvas Strategy already closed, skipping pixel copy request");
                            return;
                        }
                        PixelCopy.request(canvasStrategy.m, canvasStrategy.e, new ScreenshotCallback(canvasStrategy, (byte) 1), canvasStrategy.a.n());
                    }
                    catch (final Throwable t5) {
                        // A failure in rendering, bitmap creation or the copy request is logged,
                        // and field i is set to false.
                        canvasStrategy.c.getLogger().e(LogLevel.ERROR, "Canvas Strategy: picture render failed", t5);
                        canvasStrategy.i.set(false);
                    }
                    return;
                }
                case 27: {
                    // Recycles the bitmap at most once: the outer check skips locking when it is
                    // already recycled, and the re-check under the bitmap's monitor stops two
                    // threads from both recycling it. j_2 is closed in every case.
                    final io.sentry.android.replay.screenshot.f screenshotStrategy = (io.sentry.android.replay.screenshot.f)this.target;
                    if (!screenshotStrategy.g_2.isRecycled()) {
                        synchronized (screenshotStrategy.g_2) {
                            if (!screenshotStrategy.g_2.isRecycled()) {
                                screenshotStrategy.g_2.recycle();
                            }
                            final Unit2 unit = Unit2.INSTANCE;
                        }
                    }
                    screenshotStrategy.j_2.close();
                    return;
                }
                case 28: {
                    // Runs the serialization task and only logs its failure. In finally, the
                    // scheduled flag is reset, and f is called again if either the map or the
                    // queue still holds entries, so they are not left waiting.
                    final io.sentry.cache.PersistingScopeObserver persistingObserver = (io.sentry.cache.PersistingScopeObserver)this.target;
                    final ConcurrentLinkedQueue pendingQueue = persistingObserver.d;
                    final ConcurrentHashMap pendingMap = persistingObserver.c_3;
                    final AtomicBoolean scheduled = persistingObserver.e;
                    try {
                        final io.sentry.android.core.d serializeTask = new io.sentry.android.core.d(persistingObserver, (byte)7);
                        try {
                            serializeTask.run();
                        }
                        catch (final Throwable t6) {
                            persistingObserver.a.getLogger().e(LogLevel.ERROR, "Serialization task failed", t6);
                        }
                    }
                    finally {
                        scheduled.set(false);
                        if (!pendingMap.isEmpty() || !pendingQueue.isEmpty()) {
                            persistingObserver.f();
                        }
                    }
                    return;
                }
                default: {
                    // Passes the options' shutdown timeout, in milliseconds, to a call on field d.
                    final io.sentry.metrics.c metrics = (io.sentry.metrics.c)this.target;
                    metrics.d.a(metrics.a_4.getShutdownTimeoutMillis());
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Errors and runtime exceptions also pass through as they are; nothing is wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from HandlerThread.join) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // declared RuntimeException return lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
