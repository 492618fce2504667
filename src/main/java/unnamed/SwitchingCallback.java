/*
 * One object that serves as many library callbacks, built from three captured values and a kind
 * byte. Each interface method casts first, second and third to the types it needs. It then either
 * forwards them to a Braze, Media3, Play services task or Firebase routine, sometimes with the
 * callback's own argument, or does the work inline for Sentry scopes, frame metrics and event
 * storage. Only accept reads kind. A caller must build the object with values that match the
 * method that will be called, since a mismatch fails as a ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.IInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingCallback implements IWebViewClientStateListener, Continuation, ListenerSet.Event, ScopeRunner.ScopeCallback, OnCompleteListener, Consumer, OnSuccessListener, CriticalSection, FinishCallback, io.sentry.util.network.c.a {
    /**
     * Read only by accept: 5 routes to the HLS interstitials loader, and any other value to the
     * media source event dispatcher.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchingCallback(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
    public final void onPageFinished() {
        BrazeInAppMessageManager.D((IInAppMessageViewWrapper) this.first, (BrazeInAppMessageManager) this.second, (Activity) this.third);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The AnalyticsListener from the ListenerSet is passed last, after the captured event
        // time, format and decoder reuse evaluation.
        DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third, (AnalyticsListener) obj);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 5:
                // The incoming listener is the fourth argument; second is passed without a cast.
                HlsInterstitialsAdsLoader.a((MediaItem) this.first, this.second, (AdViewProvider) this.third, (HlsInterstitialsAdsLoader.Listener) obj);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.g((MediaSourceEventListener.EventDispatcher) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (MediaSourceEventListener) obj);
                return;
        }
    }

    @Override // unnamed.ScopeRunner.ScopeCallback
    public final void configure(SentryScope sentryScope) {
        Map map = (Map) this.first;
        String str = (String) this.second;
        Throwable th = (Throwable) this.third;
        sentryScope.setContexts(LogLevel2.ERROR);
        // The fixed error_type tag is set before the map's tags, so a map entry with key
        // error_type replaces it.
        sentryScope.setTag("error_type", "application_exception");
        // Every key and value must be a String, or the cast fails while the scope is being filled.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            sentryScope.setTag((String) entry.getKey(), (String) entry.getValue());
        }
        // th must be non-null, since its simple class name goes into the exception_info extra;
        // capture is called only after all tags and extras are set.
        sentryScope.setExtra(MapsKt.mapOf(new Pair("custom_message", str), new Pair("exception_type", th.getClass().getSimpleName())), "exception_info");
        ExceptionCapture.capture(th);
    }

    @Override // unnamed.FinishCallback
    public final void onFinish(FinishEvent finishEvent) {
        TransactionTracer transactionTracer = (TransactionTracer) this.first;
        FinishCallback finishCallback = (FinishCallback) this.second;
        AtomicReference atomicReference = (AtomicReference) this.third;
        // The wrapped callback, when present, runs before the frame counts are recorded and before
        // the finish hook runs.
        if (finishCallback != null) {
            finishCallback.onFinish(finishEvent);
        }
        ObjectTriple framesHook = transactionTracer.hooks.framesHook;
        if (framesHook != null) {
            ActivityLifecycleIntegration activityLifecycleIntegration = (ActivityLifecycleIntegration) framesHook.first;
            Reference reference = (WeakReference) framesHook.second;
            String str = (String) framesHook.third;
            Activity activity = (Activity) reference.get();
            // A cleared weak reference means the activity is no longer reachable; if d is set, a
            // warning naming it is logged and no frames are recorded.
            if (activity == null) {
                CacheContext cacheContext = activityLifecycleIntegration.d;
                if (cacheContext != null) {
                    cacheContext.getLogger().log(LogLevel2.WARNING, "Unable to track activity frames as the Activity %s has been destroyed.", str);
                }
            } else {
                io.sentry.android.core.e frameMetrics = activityLifecycleIntegration.r_2;
                io.sentry.protocol.u eventId = transactionTracer.getEventId();
                io.sentry.util.a lock = frameMetrics.f;
                // The object taken from f is entered with b() and closed on both the normal and
                // the throwing path; a failure in close during an exception is attached as
                // suppressed and does not replace it.
                lock.b();
                try {
                    if (frameMetrics.c()) {
                        frameMetrics.d(null, new DispatchingRunnable(frameMetrics, activity, (byte) 20));
                        io.sentry.android.core.e.a frames = null;
                        // The activity's entry is removed even when no delta can be computed, so a
                        // later finish for the same activity finds nothing.
                        io.sentry.android.core.e.a previous = (io.sentry.android.core.e.a) frameMetrics.d_3.remove(activity);
                        if (previous != null) {
                            io.sentry.android.core.e.a current = frameMetrics.b();
                            if (current != null) {
                                // Counts are the current snapshot minus the removed one: previous
                                // a=100, b=5, c=1 and current a=160, b=8, c=1 give 60, 3 and 0.
                                frames = new io.sentry.android.core.e.a(current.a - previous.a, current.b - previous.b, current.c - previous.c);
                            }
                        }
                        if (frames != null) {
                            int frozen = frames.c;
                            int slow = frames.b;
                            int total = frames.a;
                            // If all three are zero, nothing is recorded; otherwise the counts go
                            // under frames_total, frames_slow and frames_frozen, keyed by this
                            // transaction's event id.
                            if (total != 0 || slow != 0 || frozen != 0) {
                                io.sentry.protocol.l totalFrames = new io.sentry.protocol.l(total, "none");
                                io.sentry.protocol.l slowFrames = new io.sentry.protocol.l(slow, "none");
                                io.sentry.protocol.l frozenFrames = new io.sentry.protocol.l(frozen, "none");
                                HashMap hashMap = new HashMap();
                                hashMap.put("frames_total", totalFrames);
                                hashMap.put("frames_slow", slowFrames);
                                hashMap.put("frames_frozen", frozenFrames);
                                frameMetrics.c.put(eventId, hashMap);
                            }
                        }
                    }
                } catch (Throwable th) {
                    try {
                        lock.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                lock.close();
            }
        }
        TracerFinishHook finishHook = transactionTracer.finishHook;
        if (finishHook != null) {
            // The finish hook runs last, on the tracer, and its result replaces the
            // AtomicReference's value.
            atomicReference.set(finishHook.apply(transactionTracer));
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        DispatchingLambda dispatchingLambda = (DispatchingLambda) this.first;
        String str = (String) this.second;
        // third's context is cast to PushClientImpl to reach the logger that every failure path
        // uses.
        PushClient pushClient = (PushClientImpl) ((FirebaseTokenConfig) this.third).context;
        try {
            if (task.isSuccessful()) {
                String str2 = (String) task.getResult();
                // A null or blank token is logged and dropped; only a non-blank token, together
                // with the captured second string, reaches the lambda.
                if (str2 == null || StringUtils2.isBlank(str2)) {
                    pushClient.logger.log("Firebase returned a blank push token, skipping registration.");
                    return;
                } else {
                    dispatchingLambda.invoke(str2, str);
                    return;
                }
            }
            // This is reached only for an unsuccessful task; a throw from the lambda is caught
            // below and logged, so it does not escape the listener.
            pushClient.logger.log("Failed to fetch Firebase push token: " + task.getException() + ".");
        } catch (Throwable th) {
            LogFormat.logFailure("Failed to handle Firebase push token completion: ", th, '.', pushClient.logger);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The String the task succeeds with is passed after the logger client, message and error
        // reason.
        MetricsLoggerClient.b((MetricsLoggerClient) this.first, (InAppMessage) this.second, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.third, (String) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The completed task follows the two captured tasks, and the routine's return value
        // becomes this continuation's result.
        return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.first, (Task) this.second, (Task) this.third, task);
    }

    @Override // unnamed.CriticalSection
    public final Object execute() {
        EventUploader eventUploader = (EventUploader) this.first;
        EventContext eventContext = (EventContext) this.second;
        EventRecord eventRecord = (EventRecord) this.third;
        // Persisting first means the record is already stored when the scheduler is called for
        // this context.
        eventUploader.store.persist(eventContext, eventRecord);
        eventUploader.scheduler.schedule(eventContext, 1);
        return null;
    }

    @Override // io.sentry.util.network.c.a
    public final io.sentry.util.network.a extract(Object obj) {
        try {
            HttpRequest.Builder builder = (HttpRequest.Builder) this.first;
            GetCredentialRequestHolder getCredentialRequestHolder = (GetCredentialRequestHolder) this.second;
            io.sentry.okhttp.i sentryInterceptor = (io.sentry.okhttp.i) this.third;
            HttpRequest request = (HttpRequest) obj;
            RequestPayload body = request.body;
            // A request without a body yields null and leaves the builder untouched.
            if (body == null) {
                return null;
            }
            // The body is written once into a buffer and read back as bytes, so the same bytes
            // serve both the rebuilt request and the parsed result.
            SinkBuffer buffer = new SinkBuffer();
            body.writeTo(buffer);
            byte[] bArr = buffer.readByteArray(buffer.size);
            Resource bodyType = body.contentType();
            int length = bArr.length;
            BoundsChecks.checkOffsetAndCount(bArr.length, 0L, length);
            ByteArrayPayload payload = new ByteArrayPayload(bodyType, length, bArr);
            // The builder takes the held request's method together with a byte-array payload of
            // the same content type, so the outgoing request carries the buffered bytes in place
            // of the original body.
            builder.method(((HttpRequest) getCredentialRequestHolder.element).method, payload);
            Resource resource = body.contentType();
            SentryLogger logger = sentryInterceptor.a.j().getLogger();
            logger.getClass();
            try {
                String str = resource != null ? resource.mediaType : null;
                Charset charset;
                String c;
                // The charset is read from the content type with CharsetConstants.DEFAULT as
                // fallback; with no content type, or no charset, UTF-8 is passed by name.
                if (resource != null && (charset = resource.charset(CharsetConstants.DEFAULT)) != null) {
                    c = charset.name();
                } else {
                    c = null;
                }
                return io.sentry.util.network.b.a(bArr, str, c == null ? "UTF-8" : c, logger);
            } catch (Exception e) {
                // A parse failure is logged at error level and yields null, while the builder
                // keeps its buffered body.
                logger.log(LogLevel2.ERROR, "Failed to parse buffered request body: " + e.getMessage());
                return null;
            }
        } catch (Throwable th) {
            // Any other throwable is rethrown unchanged through sneakyThrow, because extract
            // declares no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is; callers write
        // throw sneakyThrow(th) so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
