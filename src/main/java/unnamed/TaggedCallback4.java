/*
 * Combines many unrelated callback interfaces in one class that holds three untyped objects and a
 * byte tag. Each interface method casts the fields to the types it needs and forwards them to a
 * static helper or a listener, usually together with its own argument. Only accept, onSuccess and
 * run look at the tag, and each uses it to choose between two targets. The constructor arguments
 * must match the method that will later be called, because a mismatch shows up only as a
 * ClassCastException at the casts.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.net.http.UrlResponseInfo;
import android.os.CancellationSignal;
import android.util.Size;

import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function2;

public final class TaggedCallback4
        implements CronetExceptions.ThrowingRunnable2,
        OnFailureListener,
        ListenerSet.Event,
        SqlFunctions.Function,
        DefaultTrackSelector.TrackInfo.Factory,
        org.chromium.net.impl.j.a,
        CallbackToFutureAdapter.ResultCallback,
        Consumer,
        OnSuccessListener,
        PreviewSurface.TransformationListener,
        HttpClientConfig.Action,
        ResultCallback,
        Callback6 {

    /**
     * Read only by accept, onSuccess and run; every other method ignores it.
     */
    public final byte tag;
    /**
     * The three fields hold the captured arguments. Their types depend on which interface method
     * this instance serves.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Passes the item to an optional outer callback. If the holder has a Sentry frame tracker, it
     * then stores frame counts for the holder's span. Last, it stores the track listener's result
     * in the AtomicReference.
     */
    @Override
    public void onChanged(TrackItem item) {
        CallHolder holder = (CallHolder) first;
        Callback6 external = (Callback6) second;
        AtomicReference durationRef = (AtomicReference) third;

        if (external != null) external.onChanged(item);

        io.sentry.android.core.g tracker = holder.r.i;
        // A null tracker skips all frame bookkeeping, but the track listener step below still
        // runs.
        if (tracker != null) {
            ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration) tracker.a;
            Reference activityRef = (WeakReference) tracker.b;
            String activityName = (String) tracker.c;

            // The activity is held only weakly. If it has been collected, a warning naming the
            // activity is logged instead of recording frames.
            Activity activity = (Activity) activityRef.get();
            if (activity != null) {
                io.sentry.android.core.d frameMetrics = integration.r_2;
                io.sentry.protocol.u spanId = holder.e();

                io.sentry.util.a lock = frameMetrics.f;
                // The lock is released on both paths. On an exception it is closed and the
                // original exception is rethrown, with any failure from close attached as
                // suppressed.
                lock.b();
                try {
                    if (frameMetrics.c()) {
                        io.sentry.android.core.c captureAction =
                                new io.sentry.android.core.c(frameMetrics, activity, (byte) 1);
                        frameMetrics.d(null, captureAction);

                        // The start snapshot is removed from map d, so each activity's snapshot is
                        // used for at most one diff.
                        io.sentry.android.core.d.a start =
                                (io.sentry.android.core.d.a) frameMetrics.d.remove(activity);
                        io.sentry.android.core.d.a diff = null;
                        if (start != null) {
                            io.sentry.android.core.d.a end = frameMetrics.b();
                            // Each counter is end minus start. For example, start (100, 4, 1) and
                            // end (160, 7, 1) give total 60, slow 3 and frozen 0.
                            diff = end == null ? null : new io.sentry.android.core.d.a(end.a - start.a,
                                    end.b - start.b,
                                    end.c - start.c);
                        }
                        if (diff != null) {
                            int frozen = diff.c;
                            int slow = diff.b;
                            int total = diff.a;
                            // A diff with all three counters at zero is not stored. Otherwise the
                            // map of the three measurements is stored in c under the span id,
                            // replacing any earlier entry.
                            if (total != 0 || slow != 0 || frozen != 0) {
                                io.sentry.protocol.l tot = new io.sentry.protocol.l(total, "none");
                                io.sentry.protocol.l sl = new io.sentry.protocol.l(slow, "none");
                                io.sentry.protocol.l fr = new io.sentry.protocol.l(frozen, "none");
                                Map<String, io.sentry.protocol.l> map = new HashMap<>();
                                map.put("frames_total", tot);
                                map.put("frames_slow", sl);
                                map.put("frames_frozen", fr);
                                frameMetrics.c.put(spanId, map);
                            }
                        }
                    }
                } catch (Throwable t) {
                    try {
                        lock.close();
                    } catch (Throwable t2) {
                        t.addSuppressed(t2);
                    }
                    throw t;
                }
                lock.close();
            } else {
                // If the options are null, the destroyed activity is skipped without logging.
                ScopeOptions opts = integration.d_3;
                if (opts != null) {
                    opts.getLogger().c(LogLevel.WARNING,
                            "Unable to track activity frames as the Activity %s has been destroyed.",
                            new Object[]{activityName});
                }
            }
        }

        TrackListener q = holder.trackListener;
        if (q != null) {
            // The reference is written only when a track listener exists; otherwise it keeps its
            // previous value.
            durationRef.set(q.a(holder));
        }
    }

    public TaggedCallback4(Object first, Object second, Object third, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void accept(Object arg) {
        // Tag 8 calls f, with second read as a LoadEventInfo. Any other tag calls d, with second
        // read as a MediaPeriodId.
        if (tag != 8) {
            MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) first,
                    (MediaSource.MediaPeriodId) second,
                    (MediaLoadData) third,
                    (MediaSourceEventListener) arg);
        } else {
            MediaSourceEventListener.EventDispatcher.f((MediaSourceEventListener.EventDispatcher) first,
                    (LoadEventInfo) second,
                    (MediaLoadData) third,
                    (MediaSourceEventListener) arg);
        }
    }

    @Override
    public Object apply(Object input) {
        HttpClientConfig client = (HttpClientConfig) first;
        java.util.ArrayList result = (java.util.ArrayList) second;
        TransportInfo transport = (TransportInfo) third;
        Cursor cursor = (Cursor) input;

        while (cursor.moveToNext()) {
            // Column 0 is the row id. It is also the event_id key used to find chunked payload
            // rows.
            long rowId = cursor.getLong(0);
            // A nonzero value in column 7 means the payload is read inline from column 5. Zero
            // means it is rebuilt from rows of event_payloads.
            boolean isNullData = cursor.getInt(7) != 0;

            EventRecord.Builder builder = new EventRecord.Builder();
            // A fresh map is created for every row, so rows never share it.
            builder.f = new HashMap<>();
            String transportName = cursor.getString(1);
            if (transportName == null) {
                NullChecks.requireNonNull("Null transportName");
                break;
            }
            builder.a = transportName;
            builder.d = cursor.getLong(2);
            builder.e = cursor.getLong(3);

            if (isNullData) {
                String enc = cursor.getString(4);
                // A null encoding column falls back to HttpClientConfig.f.
                PayloadEncoding encoding = enc == null ? HttpClientConfig.f : new PayloadEncoding(enc);
                byte[] blob = cursor.getBlob(5);
                builder.c = new PayloadData(encoding, blob);
            } else {
                String enc = cursor.getString(4);
                PayloadEncoding encoding = enc == null ? HttpClientConfig.f : new PayloadEncoding(enc);

                // The payload is stored in ordered chunks; join them back together.
                Cursor payloadCursor = client.q().query(
                        "event_payloads",
                        new String[]{"bytes"},
                        "event_id = ?",
                        new String[]{String.valueOf(rowId)},
                        null,
                        null,
                        "sequence_num");
                byte[] data;
                try {
                    java.util.ArrayList<byte[]> parts = new java.util.ArrayList<>();
                    int totalLen = 0;
                    // The first pass collects the chunks and their total length, so the array is
                    // allocated only once. For example, chunks of 3 and 5 bytes give an 8-byte
                    // array, with the second chunk copied at offset 3.
                    while (payloadCursor.moveToNext()) {
                        byte[] part = payloadCursor.getBlob(0);
                        parts.add(part);
                        totalLen += part.length;
                    }
                    data = new byte[totalLen];
                    int offset = 0;
                    for (int i = 0; i < parts.size(); i++) {
                        byte[] part = parts.get(i);
                        System.arraycopy(part, 0, data, offset, part.length);
                        offset += part.length;
                    }
                } finally {
                    // The chunk cursor is closed even if reading or copying throws.
                    payloadCursor.close();
                }
                builder.c = new PayloadData(encoding, data);
            }

            // Columns 6 and 8 to 11 are optional and are copied only when not null, so the builder
            // keeps its own values for missing ones.
            if (!cursor.isNull(6)) builder.b = cursor.getInt(6);
            if (!cursor.isNull(8)) builder.g = cursor.getInt(8);
            if (!cursor.isNull(9)) builder.h = cursor.getString(9);
            if (!cursor.isNull(10)) builder.i = cursor.getBlob(10);
            if (!cursor.isNull(11)) builder.j = cursor.getBlob(11);

            EventRecord model = builder.b();
            result.add(new StoredEvent(rowId, transport, model));
        }
        return null;
    }

    @Override
    public void onResult(ScopeApi scope) {
        Map tags = (Map) first;
        String customMessage = (String) third;
        Throwable error = (Throwable) second;

        scope.e(LogLevel.ERROR);
        scope.m("error_type", "application_exception");

        for (Map.Entry entry : (Set<Map.Entry>) tags.entrySet()) {
            // Keys and values are cast to String, so a non-string entry in the map throws here.
            scope.m((String) entry.getKey(), (String) entry.getValue());
        }

        Map extra = MapsKt.H(new Pair2[]{
                new Pair2<>("custom_message", customMessage),
                new Pair2<>("exception_type", error.getClass().getSimpleName())
        });
        scope.L(extra, "exception_info");
        LogHub.a(error);
    }

    @Override
    public void onTransformationInfoUpdate(PreviewSurface.TransformationInfo transformation) {
        PreviewView$a listener = (PreviewView$a) first;
        CameraHandle camera = (CameraHandle) second;
        PreviewSurface previewSurface = (PreviewSurface) third;

        PreviewView view = listener.this$0;
        AppLogger.debug("PreviewView", "Preview transformation info updated. " + transformation);

        // mirrored is true only when the camera's g().j() returns 0.
        boolean mirrored = camera.g().j() == 0;

        androidx.camera.view.b transform = view.d_3;
        Size surfaceSize = previewSurface.b;

        AppLogger.debug("PreviewTransform", "Transformation info set: " + transformation + " " + surfaceSize + " " + mirrored);
        transform.b = transformation.a();
        transform.c = transformation.b();
        transform.e = transformation.d();
        transform.a = surfaceSize;
        transform.f = mirrored;
        transform.g = transformation.e();
        transform.d_3 = transformation.c();

        // A value of -1 from d() forces e_3 to true. Otherwise e_3 is true only when the view's
        // stream manager b is an androidx.camera.view.d.
        if (transformation.d() == -1) {
            view.e_3 = true;
        } else {
            androidx.camera.view.c streamMgr = view.b;
            view.e_3 = streamMgr instanceof androidx.camera.view.d;
        }

        view.a();
    }

    @Override
    public List create(int group, TrackGroup track, int[] ordering) {
        // The fields are passed as third then second, the reverse of their field order, ahead of
        // the selector's own arguments.
        return DefaultTrackSelector.g(
                (DefaultTrackSelector.Parameters) first,
                (String) third,
                (String) second,
                group,
                track,
                ordering
        );
    }

    @Override
    public Object execute() {
        UploadScheduler managerImpl = (UploadScheduler) first;
        TransportInfo transport = (TransportInfo) second;
        ScheduledEvent job = (ScheduledEvent) third;

        // d.N is called with the transport and job before a.a is called for the transport; the
        // null return has no meaning.
        managerImpl.d.N(transport, job);
        managerImpl.a.a(transport, 1);
        return null;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CoroutineContext ctx = (CoroutineContext) first;
        StartMode lazy = (StartMode) second;
        Function2 block = (Function2) third;

        // The job is looked up in the coroutine context before launching. completer.a then
        // receives a TaskRunner2 built from it, run on DirectExecutor.
        CoroutineJob job = ctx.get(CoroutineJob.CoroutineJobKey.a);
        completer.a(new TaskRunner2(job, (byte) 28), DirectExecutor.INSTANCE);
        // Launches the block in a scope made from the same context, using the given start mode.
        // The completer goes into LaunchFutureContinuation, and the launch result is what
        // attachCompleter returns.
        return CoroutineBuildersKt.c(ScopeUtilsKt.a(ctx), null, lazy, new LaunchFutureContinuation(block, completer, null), 1);
    }

    @Override
    public void invoke(Object arg) {
        // The listener comes from the event argument; the event time, format and reuse evaluation
        // come from the fields.
        AnalyticsListener listener = (AnalyticsListener) arg;
        DefaultAnalyticsCollector.x(
                (AnalyticsListener.EventTime) first,
                (Format) second,
                (DecoderReuseEvaluation) third,
                listener
        );
    }

    @Override
    public void onFailure(Exception e) {
        // Forwards the cancellation signal, executor, callback and failure to the controller's
        // failure handler.
        CredentialProviderGetRestoreCredentialController.$r8$lambda$tO6y8ElnBXVfZNoZjI_XJpiQLZI(
                (CancellationSignal) first,
                (Executor) second,
                (CredentialManagerCallback) third,
                e
        );
    }

    @Override
    public void onSuccess(Object arg) {
        // Tag 10 reports to MetricsLoggerClient with the argument as a String. Any other tag
        // passes the argument as a ConfigContainer to the rollouts handler.
        if (tag != 10) {
            RolloutsStateSubscriptionsHandler.a(
                    (RolloutsStateSubscriptionsHandler) first,
                    (Task) second,
                    (RolloutsStateSubscriber) third,
                    (ConfigContainer) arg
            );
        } else {
            MetricsLoggerClient.b(
                    (MetricsLoggerClient) first,
                    (InAppMessage) second,
                    (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) third,
                    (String) arg
            );
        }
    }

    @Override
    public void run() throws Exception {
        // third is the string passed to onRedirectReceived in both branches. Tag 0 wraps the
        // UrlResponseInfo with ResponseInfoWrapper.c, while any other tag passes the
        // CronetResponseInfo as is.
        String next = (String) third;
        if (tag == 0) {
            RedirectForwarder callback = (RedirectForwarder) first;
            UrlResponseInfo info = (UrlResponseInfo) second;
            ResponseInfoWrapper wrapper = ResponseInfoWrapper.c(info);
            callback.a.onRedirectReceived(callback.b, wrapper, next);
        } else {
            org.chromium.net.impl.i.b state = (org.chromium.net.impl.i.b) first;
            CronetResponseInfo info = (CronetResponseInfo) second;
            state.a_4.onRedirectReceived(
                    state.this$0,
                    info,
                    next
            );
        }
    }

    /**
     * The String argument goes into third and the Serializable one into second. This is the layout
     * onResult reads, with the message in third and the Throwable in second.
     */
    public TaggedCallback4(Object first, String prefix, Serializable data, byte tag) {
        this.tag = tag;
        this.first = first;
        this.third = prefix;
        this.second = data;
    }
}
