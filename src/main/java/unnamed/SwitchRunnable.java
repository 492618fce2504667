/*
 * Runs one of many small deferred tasks, chosen by the opcode, against a target and an argument
 * captured at construction, which each case casts to the types it expects. Cases range from UI
 * work on fragments, such as moving a view above the keyboard, starting video playback or closing
 * sheets after reporting a choice, to recorder state changes, capture callbacks, listener removal
 * and guarded task execution. The instance holds no other state, so each run repeats the same
 * work, and a wrong type in either slot throws ClassCastException when run.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.camera.core.ImageCaptureException;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class SwitchRunnable implements Runnable {
    /**
     * Cases 0 to 22 each have their own code; every other byte value runs the error-logging
     * default.
     */
    public final byte opcode;
    /**
     * Usually the object acted on, but case 14 stores the video URL here and the fragment in
     * argument.
     */
    public final Object target;
    public final Object argument;

    public SwitchRunnable(Object arg1, Object arg2, byte b) {
        this.opcode = b;
        this.target = arg1;
        this.argument = arg2;
    }

    @Override
    public final void run() {
            byte b = this.opcode;
            Object object2 = this.argument;
            Object object1 = this.target;
            switch (b) {
                case 0: {
                    SearchRatingFragment fragment = (SearchRatingFragment) object1;
                    View view = (View) object2;
                    ItemBinding binding = fragment.binding;
                    binding.getClass();
                    // Nothing moves while the panel is hidden.
                    if (binding.panel.getVisibility() == View.VISIBLE) {
                        int[] location = new int[2];
                        binding.getClass();
                        binding.panel.getLocationOnScreen(location);
                        int panelTop = location[1];
                        binding.getClass();
                        int panelBottom = binding.panel.getHeight() + panelTop;
                        int screenHeight = fragment.getResources().getDisplayMetrics().heightPixels;
                        Rect rect = new Rect();
                        binding.getClass();
                        binding.root.getWindowVisibleDisplayFrame(rect);
                        binding.getClass();
                        // Bottom of the visible frame in screen coordinates: screenHeight minus
                        // the part of the root below rect.bottom. With a 2000 px screen and root
                        // and rect.bottom at 1400, visibleBottom is 1400.
                        int visibleBottom = screenHeight - (binding.root.getRootView().getHeight() - rect.bottom);
                        // shift the view up so the panel stays inside the visible area
                        if (panelBottom > visibleBottom) {
                            int[] viewLocation = new int[2];
                            view.getLocationOnScreen(viewLocation);
                            int viewTop = viewLocation[1];
                            // Lifts the view by the overlap plus 50 px but never above y = 100.
                            // Panel bottom 1500, visibleBottom 1400, viewTop 800: target is
                            // max(800 - 150, 100) = 650, so translationY is -150 over 200 ms.
                            int targetTop = Math.max(viewTop - (panelBottom - visibleBottom + 50), 100);
                            view.animate().translationY((float) targetTop - viewTop).setDuration(200L).start();
                        }
                    }
                    return;
                }
                case 1: {
                    aaa recorder = (aaa) object1;
                    qyd.a state = (qyd.a) object2;
                    qyd.a previous = recorder.w;
                    // The new state is stored before the comparison, so an unchanged state skips
                    // all further handling.
                    recorder.w = state;
                    if (previous != state) {
                        Objects.toString(state);
                        uu7.d(3, "Recorder");
                        if (state == qyd.a.INACTIVE) {
                            // On INACTIVE with q null, a pending A is marked done once, its future
                            // cancelled without interrupting and cleared, A dropped, and then p()
                            // runs.
                            if (recorder.q == null) {
                                aaa.b pending = recorder.A;
                                if (pending != null) {
                                    if (!pending.d) {
                                        pending.d = true;
                                        Future future = pending.f;
                                        if (future != null) {
                                            future.cancel(false);
                                            pending.f = null;
                                        }
                                    }
                                    recorder.A = null;
                                }
                                recorder.p();
                            }
                        } else if (state == qyd.a.ACTIVE_NON_STREAMING) {
                            Future future = recorder.x;
                            // Only a successful cancel of future x leads to aaa.n on a non-null s;
                            // if x had already finished, nothing more happens.
                            if (future != null && future.cancel(false)) {
                                va4 encoder = recorder.s;
                                if (encoder != null) {
                                    aaa.n(encoder);
                                }
                            }
                        }
                    } else {
                        Objects.toString(state);
                        uu7.d(3, "Recorder");
                    }
                    return;
                }
                // Submits the argument runnable to the target executor.
                case 2: {
                    ((Executor) object1).execute((Runnable) object2);
                    return;
                }
                case 3: {
                    ResolutionSelectorFragment fragment = (ResolutionSelectorFragment) object1;
                    String extractedVideoId = (String) object2;
                    VideoIdListener listener = fragment.listener;
                    // The id goes to the listener only if one is set, but the fragment closes
                    // either way.
                    if (listener != null) {
                        listener.onVideoId(extractedVideoId);
                    }
                    fragment.close();
                    return;
                }
                case 4: {
                    RolloutsStateSubscriptionsHandler.c((RolloutsStateSubscriber) object1, (RolloutsState) object2);
                    return;
                }
                case 5: {
                    ((hza) object1).g((RecyclerView.e0) object2);
                    return;
                }
                case 6: {
                    Fragment fragment = (TextInputFragment) object1;
                    TextInputEditText textInputEditText = (TextInputEditText) object2;
                    // Skipped once the fragment is no longer added, so the keyboard is never
                    // requested for a detached fragment.
                    if (fragment.isAdded()) {
                        UtilsKt.showKeyboard(fragment, textInputEditText);
                    }
                    return;
                }
                case 7: {
                    androidx.fragment.app.s controller = (androidx.fragment.app.s) object1;
                    androidx.fragment.app.s.b operation = (androidx.fragment.app.s.b) object2;
                    // The operation is removed from both lists, b_4 and c_3.
                    controller.b_4.remove(operation);
                    controller.c_3.remove(operation);
                    return;
                }
                case 8: {
                    SurfaceHolderFrameWriter.n((SurfaceHolderFrameWriter) object1, (IllegalStateException) object2);
                    return;
                }
                case 9: {
                    vo2 consumer = (vo2) object1;
                    Surface surface = (Surface) object2;
                    // Wraps the surface in a new gn0 with 2 as its first argument before handing
                    // it to the consumer.
                    consumer.accept(new gn0(2, surface));
                    return;
                }
                case 10: {
                    ygc request = (ygc) object1;
                    ImageCaptureException exception = (ImageCaptureException) object2;
                    // d() runs on the request first; the exception then goes to the callback from
                    // f(), and with no callback the message is passed to ho9.n instead.
                    request.d();
                    if (request.f() != null) {
                        ti6.f callback = request.f();
                        Objects.requireNonNull(callback);
                        callback.b(exception);
                    } else {
                        ho9.n("One and only one callback is allowed.");
                    }
                    return;
                }
                case 11: {
                    ygc request = (ygc) object1;
                    ti6.h input = (ti6.h) object2;
                    ti6.f callback = request.f();
                    // A null callback or a null input throws NullPointerException before a(input)
                    // is called.
                    Objects.requireNonNull(callback);
                    Objects.requireNonNull(input);
                    callback.a(input);
                    return;
                }
                case 12: {
                    erc tracker = (erc) object1;
                    tj3 task = (tj3) object2;
                    // getAndSet reads and clears the flag atomically, so a() runs on every run but
                    // b() only on the run that found the flag true.
                    boolean andSet = tracker.f.getAndSet(false);
                    tracker.a(task);
                    if (andSet) {
                        tracker.b(task);
                    }
                    return;
                }
                case 13: {
                    lad dispatcher = (lad) object1;
                    Runnable runnable = (Runnable) object2;
                    ThreadLocal<Boolean> running = dispatcher.d;
                    // The flag is set only while the runnable runs and removed in finally, so it
                    // is cleared on this thread even when the runnable throws.
                    running.set(Boolean.TRUE);
                    try {
                        runnable.run();
                    } finally {
                        running.remove();
                    }
                    return;
                }
                case 14: {
                    String videoUrl = (String) object1;
                    VideoResultFragment fragment = (VideoResultFragment) object2;
                    MediaItem mediaItem = MediaItem.fromUri(videoUrl);
                    mediaItem.getClass();
                    Player player = fragment.getPlayer();
                    // Media is set, marked to play when ready and prepared on the running thread,
                    // while the controller buttons are configured on the UI thread through
                    // runOnUiThread.
                    player.setMediaItem(mediaItem);
                    player.setPlayWhenReady(true);
                    player.prepare();
                    fragment.requireActivity().runOnUiThread(() -> {
                        PlayerView playerView = (PlayerView) ((IncludedLayoutBinding) fragment.binding.playerLayout).playerView;
                        playerView.setUseController(false);
                        playerView.setControllerAutoShow(false);
                        playerView.setShowNextButton(false);
                        playerView.setShowPreviousButton(false);
                        playerView.setShowRewindButton(false);
                        playerView.setShowFastForwardButton(false);
                    });
                    // The old fullscreen listener is cleared before a SwitchListener with opcode
                    // 23 for this fragment and URL is set.
                    VideoResultBinding binding = fragment.binding;
                    binding.getClass();
                    ((PlayerView) ((IncludedLayoutBinding) binding.playerLayout).playerView).setFullscreenButtonClickListener(null);
                    VideoResultBinding binding2 = fragment.binding;
                    binding2.getClass();
                    ((PlayerView) ((IncludedLayoutBinding) binding2.playerLayout).playerView)
                            .setFullscreenButtonClickListener(new SwitchListener(fragment, videoUrl, (byte) 23));
                    return;
                }
                case 15: {
                    StatusSheetFragment fragment = (StatusSheetFragment) object1;
                    StatusOption status = (StatusOption) object2;
                    InjectorTarget host = fragment.host;
                    // The chosen status is sent only when a host is set; the sheet closes
                    // regardless.
                    if (host != null) {
                        host.getViewModel().onEvent(new EditorContract.Event.StatusChosen(status));
                    }
                    fragment.close();
                    return;
                }
                case 16: {
                    SettingSheetFragment fragment = (SettingSheetFragment) object1;
                    SettingOption status2 = (SettingOption) object2;
                    InjectorTarget host = fragment.host;
                    // Mirrors the status case, sending a SettingChosen event instead.
                    if (host != null) {
                        host.getViewModel().onEvent(new EditorContract.Event.SettingChosen(status2));
                    }
                    fragment.close();
                    return;
                }
                case 17: {
                    VideoModifierCtvFragment fragment = (VideoModifierCtvFragment) object1;
                    String videoUrl2 = (String) object2;
                    Player player = fragment.player;
                    // Playback restarts from position 0 only while a player exists and the
                    // fragment is resumed; otherwise the URL is dropped.
                    if (player != null && fragment.isResumed()) {
                        player.setMediaItem(MediaItem.fromUri(videoUrl2));
                        player.seekTo(0L);
                        player.prepare();
                        player.setPlayWhenReady(true);
                    }
                    return;
                }
                case 18: {
                    String jsonString = (String) object1;
                    q1e facebookSignatureFetchRequest = (q1e) object2;
                    Class<q1e> cls = q1e.class;
                    // Skipped when q1e.class is in zt2.a_4; anything thrown inside is passed to
                    // zt2.a with that class instead of propagating.
                    if (!zt2.a_4.contains(cls)) {
                        try {
                            chd.a.getClass();
                            byte[] bytes = jsonString.getBytes(vv1.b);
                            bytes.getClass();
                            String hash = chd.o("MD5", bytes);
                            Date date = com.facebook.a.l;
                            com.facebook.a accessToken = ((com.facebook.a.b) null).b();
                            // Only a non-null MD5 hash equal to the request's stored d returns
                            // early; otherwise the request's b receives a newly built payload
                            // together with the hash.
                            if (hash != null && hash.equals(facebookSignatureFetchRequest.d)) {
                                return;
                            }
                            String name = q1e.e_3;
                            facebookSignatureFetchRequest.b(((q1e.a) null).a(jsonString, accessToken, com.facebook.e.b()), hash);
                        } catch (Throwable error) {
                            zt2.a(cls, error);
                        }
                    }
                    return;
                }
                case 19: {
                    bo.app.i5.a((Bitmap) object1, (ImageView) object2);
                    return;
                }
                case 20: {
                    io.sentry.android.core.e callbacks = (io.sentry.android.core.e) object1;
                    Activity activity = (Activity) object2;
                    callbacks.a.a().b(activity);
                    return;
                }
                case 21: {
                    AnrIntegration anrIntegration = (AnrIntegration) object1;
                    SentryAndroidOptions options = (SentryAndroidOptions) object2;
                    io.sentry.android.core.a watchDog = AnrIntegration.e;
                    io.sentry.util.a lock = anrIntegration.c;
                    // The lock taken with b() is closed on both paths; if the body throws, a
                    // failure to close is added as suppressed and the original error is rethrown.
                    lock.b();
                    try {
                        // b(options) runs only while b_4 is false.
                        if (!anrIntegration.b_4) {
                            anrIntegration.b(options);
                        }
                    } catch (Throwable error) {
                        try {
                            lock.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    lock.close();
                    return;
                }
                case 22: {
                    io.sentry.android.core.internal.util.o collector = (io.sentry.android.core.internal.util.o) object1;
                    Window window = (Window) object2;
                    try {
                        // The listener is removed only when the window was in b and came out of
                        // it, and only if listener j is non-null; any failure is logged at ERROR
                        // instead of thrown.
                        if (collector.b.remove(window)) {
                            io.sentry.android.core.internal.util.i windowUtil = collector.i;
                            io.sentry.android.core.internal.util.m listener = collector.j;
                            windowUtil.getClass();
                            if (listener != null) {
                                window.removeOnFrameMetricsAvailableListener(listener);
                            }
                        }
                    } catch (Throwable error) {
                        collector.c.e(wcb.ERROR, "Failed to remove frameMetricsAvailableListener", error);
                    }
                    return;
                }
                default: {
                    Runnable runnable2 = (Runnable) object1;
                    io.sentry.android.replay.util.g executor = (io.sentry.android.replay.util.g) object2;
                    try {
                        // Errors from the task are logged at ERROR, not rethrown; the message ends
                        // with a's value when the task is an h, and with nothing otherwise.
                        runnable2.run();
                    } catch (Throwable error) {
                        executor.b_4.getLogger().e(wcb.ERROR, "Failed to execute task "
                                .concat(runnable2 instanceof io.sentry.android.replay.util.h
                                ? ((io.sentry.android.replay.util.h) runnable2).a : ""), error);
                    }
                    return;
                }
            }
    }
}
