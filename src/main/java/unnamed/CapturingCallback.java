/*
 * Packs a tag and three captured objects into one callback that serves several unrelated callers.
 * It updates a tracked session from a captured error event, writes an event record with its
 * payload and metadata into SQLite, detaches a camera preview observer, buffers and parses an HTTP
 * request body, and configures a video encoder with its input surface. It also forwards analytics,
 * ad, credential, network-read and task callbacks to other handlers. The methods share no state.
 * Each one casts owner, arg1 and arg2 to its own types, so the constructor must get the objects in
 * the order the invoked method expects. All four fields are final and set once in the constructor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.util.Base64;
import android.view.Surface;

import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import androidx.media3.transformer.VideoEncoderSettings;

// Shared callback: each interface method reads the captured objects in its own way; tag selects the branch in then().
public final class CapturingCallback implements Continuation, OnFailureListener, ListenerSet.Event, Consumer,
        org.chromium.net.impl.j.a, androidx.camera.view.c.a, HttpClientConfig.Function, SessionScope.SessionCallback,
        FutureAdapter.Resolver, io.sentry.util.network.c.a {
    /**
     * Only then() reads tag: 0 and 1 pick their own handler, and any other value falls through to
     * the FirebaseRemoteConfig branch; every other method ignores it.
     */
    public final byte tag;
    /**
     * A mismatch between these objects and the casts in the method that runs ends in a
     * ClassCastException, not a silent skip.
     */
    public final Object owner;
    public final Object arg1;
    public final Object arg2;

    /**
     * The tag comes last in the argument list but is stored first; the other three keep their
     * order as owner, arg1, arg2.
     */
    public CapturingCallback(Object obj, Object obj2, Object obj3, byte b) {
        this.tag = b;
        this.owner = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * Applies a captured event to the scope's current session. owner is the dispatcher, used only
     * for logging when there is no session; arg1 is the event and arg2 its hint.
     */
    @Override
    public final void onSession(TrackedSession session) {
        boolean equals;
        EventDispatcher dispatcher = (EventDispatcher) this.owner;
        CapturedEvent event = (CapturedEvent) this.arg1;
        EventHint hint = (EventHint) this.arg2;
        String str = null;
        if (session != null) {
            // A non-null unhandled exception marks the session Crashed; otherwise status stays
            // null at this point.
            TrackedSession.State status = event.getUnhandledException() != null ? TrackedSession.State.Crashed : null;
            // The errored flag passed to update is true when the status is Crashed or the event
            // itself reports errored.
            if (TrackedSession.State.Crashed != status && !event.isErrored()) {
                equals = false;
            } else {
                equals = true;
            }
            io.sentry.protocol.p request = event.request;
            ConcurrentHashMap headers;
            // The user agent is taken only from a request whose header map exists and holds the
            // lowercase key user-agent; otherwise null is passed.
            if (request != null && (headers = request.f) != null && headers.containsKey("user-agent")) {
                str = (String) event.request.f.get("user-agent");
            }
            String abnormalMechanism = null;
            Object typeCheckHint = hint.get("sentry:typeCheckHint");
            // A hint of this type overrides the status with Abnormal, even over Crashed, and
            // supplies the mechanism string; the errored flag keeps its earlier value.
            if (typeCheckHint instanceof io.sentry.hints.a) {
                abnormalMechanism = ((io.sentry.hints.a) typeCheckHint).h();
                status = TrackedSession.State.Abnormal;
            }
            // The session is ended with the current time only when update returns true and the
            // resulting status is not Ok; both paths then return.
            if (session.update(status, str, equals, abnormalMechanism) && session.status != TrackedSession.State.Ok) {
                session.end(new Date());
                return;
            }
            return;
        }
        // Reached only when no session is open; the event changes nothing.
        dispatcher.options.getLogger().log(LogLevel2.INFO, "Session is null on scope.withSession");
    }

    /**
     * Hands the captured ads source, object and timeline, plus the listener received, to
     * HlsInterstitialsAdsLoader.d.
     */
    @Override
    public final void accept(Object obj) {
        HlsInterstitialsAdsLoader.d((AdsMediaSource) this.owner, this.arg1, (Timeline) this.arg2, (HlsInterstitialsAdsLoader.Listener) obj);
    }

    /**
     * Persists one event record through the given database. owner supplies the database and size
     * limits, arg1 is the record and arg2 its backend context. Returns the new events row id, or
     * -1 when storage is full.
     */
    @Override
    public final Object apply(Object obj) {
        Long r;
        HttpClientConfig httpClientConfig = (HttpClientConfig) this.owner;
        EventRecord record = (EventRecord) this.arg1;
        BackendContext backendContext = (BackendContext) this.arg2;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Integer num = 0;
        // page_count times page_size is the database size in bytes, e.g. 2000 pages of 4096 bytes
        // give 8192000. These reads go through getDatabase(), not the database argument.
        long simpleQueryForLong = httpClientConfig.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long simpleQueryForLong2 = httpClientConfig.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
        AppInstance appInstance = httpClientConfig.config;
        // At or above getMaxStorageSize() nothing is written; one dropped event is recorded with
        // reason CACHE_FULL and the record's transport name.
        if (simpleQueryForLong * simpleQueryForLong2 >= appInstance.getMaxStorageSize()) {
            httpClientConfig.recordDroppedEvent(1L, ((DroppedEvent.Reason) null).CACHE_FULL, record.getTransportName());
            return -1L;
        }
        // Reuses a matching transport context row if one exists. Otherwise it inserts a new row
        // with next_request_ms 0, and with extras Base64-encoded only when present.
        Long r2 = HttpClientConfig.findTransportContextId(database, backendContext);
        if (r2 != null) {
            r = r2;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("backend_name", backendContext.backendName);
            contentValues.put("priority", Integer.valueOf(PriorityCodes.toValue(backendContext.priority)));
            contentValues.put("next_request_ms", num);
            byte[] bArr = backendContext.extras;
            if (bArr != null) {
                contentValues.put("extras", Base64.encodeToString(bArr, 0));
            }
            // The row id from this insert becomes the event's context_id.
            r = Long.valueOf(database.insert("transport_contexts", null, contentValues));
        }
        int d2 = appInstance.getMaxBlobSize();
        byte[] b = record.getEncodedPayload().bytes;
        boolean z;
        // A payload is stored inline when its length is at most getMaxBlobSize().
        if (b.length <= d2) {
            z = true;
        } else {
            z = false;
        }
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("context_id", r);
        contentValues2.put("transport_name", record.getTransportName());
        contentValues2.put("timestamp_ms", Long.valueOf(record.getEventMillis()));
        contentValues2.put("uptime_ms", Long.valueOf(record.getUptimeMillis()));
        contentValues2.put("payload_encoding", record.getEncodedPayload().encoding.name);
        contentValues2.put("code", record.getCode());
        contentValues2.put("num_attempts", num);
        contentValues2.put("inline", Boolean.valueOf(z));
        // An oversized payload leaves an empty byte array in the events row, so its bytes live
        // only in event_payloads.
        contentValues2.put("payload", z ? b : new byte[0]);
        contentValues2.put("product_id", record.getProductId());
        contentValues2.put("pseudonymous_id", record.getPseudonymousId());
        contentValues2.put("experiment_ids_clear_blob", record.getExperimentIdsClear());
        contentValues2.put("experiment_ids_encrypted_blob", record.getExperimentIdsEncrypted());
        long insert = database.insert("events", null, contentValues2);
        if (!z) {
            // Payloads larger than the blob limit are stored in numbered chunks.
            int ceil = (int) Math.ceil((double) b.length / d2);
            // Worked example: 2500 bytes with a 1000-byte limit give ceil(2.5) = 3 chunks, with
            // sequence_num 1 to 3 covering [0,1000), [1000,2000) and [2000,2500); Math.min trims
            // the last chunk.
            for (int i = 1; i <= ceil; i++) {
                byte[] copyOfRange = Arrays.copyOfRange(b, (i - 1) * d2, Math.min(i * d2, b.length));
                ContentValues contentValues3 = new ContentValues();
                // Chunks are keyed by the events row id, so the events insert has to come first.
                contentValues3.put("event_id", Long.valueOf(insert));
                contentValues3.put("sequence_num", Integer.valueOf(i));
                contentValues3.put("bytes", copyOfRange);
                database.insert("event_payloads", null, contentValues3);
            }
        }
        // Each metadata entry becomes one event_metadata row with a string name and value; an
        // empty map adds no rows.
        for (Map.Entry entry : Collections.unmodifiableMap(record.getMetadata()).entrySet()) {
            ContentValues contentValues4 = new ContentValues();
            contentValues4.put("event_id", Long.valueOf(insert));
            contentValues4.put("name", (String) entry.getKey());
            contentValues4.put("value", (String) entry.getValue());
            database.insert("event_metadata", null, contentValues4);
        }
        return Long.valueOf(insert);
    }

    /**
     * Detaches the stream observer in arg1 from the preview owner in owner and from the camera
     * state of arg2.
     */
    @Override
    public final void b() {
        PreviewView$a surfaceListener = (PreviewView$a) this.owner;
        androidx.camera.view.a streamObserver = (androidx.camera.view.a) this.arg1;
        CameraHandle camera = (CameraHandle) this.arg2;
        // Clears the shared reference and moves the observer to IDLE only while the reference
        // still holds this observer. If another observer is installed, the loop stops and leaves
        // it alone. It repeats only when the exchange fails yet the reference still reads as this
        // observer.
        while (true) {
            AtomicReference atomicReference = surfaceListener.this$0.g;
            if (atomicReference.compareAndSet(streamObserver, null)) {
                streamObserver.b(PreviewView.e.IDLE);
                break;
            } else if (atomicReference.get() != streamObserver) {
                break;
            }
        }
        // A pending future is cancelled without interrupting its thread, and the field is then
        // nulled.
        Future future = streamObserver.e_3;
        if (future != null) {
            future.cancel(false);
            streamObserver.e_3 = null;
        }
        // Removing the observer from the camera state is the last step, after the reference and
        // future are dealt with.
        camera.getCameraState().removeObserver(streamObserver);
    }

    /**
     * Copies the request body into memory and parses the bytes with io.sentry.util.network.b.a.
     * owner is a builder that receives the copy, arg1 holds the request whose method is reused,
     * and arg2 supplies the logger. Returns null when there is no body or parsing throws.
     */
    @Override
    public final io.sentry.util.network.a extract(Object obj) {
        try {
            HttpRequest.Builder builder = (HttpRequest.Builder) this.owner;
            ValueHolder6 requestHolder = (ValueHolder6) this.arg1;
            io.sentry.okhttp.h hVar = (io.sentry.okhttp.h) this.arg2;
            HttpRequest request = (HttpRequest) obj;
            request.getClass();
            RequestPayload body = request.body;
            if (body != null) {
                Buffer2 buffer = new Buffer2();
                // The body is written once into the buffer and read out whole; that byte copy is
                // then set on the builder along with the held request's method.
                body.writeTo(buffer);
                byte[] bytes = buffer.readByteArray(buffer.size);
                MediaType2 contentType = body.contentType();
                int length = bytes.length;
                // With offset 0 and count equal to the array length, this range check spans the
                // whole array.
                ByteChecks.checkOffsetAndCount(bytes.length, 0L, length);
                ByteArrayPayload payload = new ByteArrayPayload(contentType, length, bytes);
                builder.method(((HttpRequest) requestHolder.element).method, payload);
                MediaType2 bodyType = body.contentType();
                SdkLogger logger = hVar.a.i().getLogger();
                logger.getClass();
                try {
                    // The media type is null without a content type. The charset name comes from
                    // the content type with UTF-8 as fallback, and the name UTF-8 is also used
                    // when that lookup yields nothing.
                    String mediaType = bodyType != null ? bodyType.mediaType : null;
                    Charset charset;
                    String str;
                    if (bodyType != null && (charset = bodyType.charset(TextCharsets.UTF_8)) != null) {
                        str = charset.name();
                    } else {
                        str = null;
                    }
                    if (str == null) {
                        str = "UTF-8";
                    }
                    return io.sentry.util.network.b.a(bytes, mediaType, str, logger);
                } catch (Exception e) {
                    logger.log(LogLevel2.ERROR, "Failed to parse buffered request body: " + e.getMessage());
                    return null;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the video encoder for the session in owner from arg1's session type and the settings
     * in arg2. It completes the future with that encoder once its surface has been given to the
     * surface request. Every path returns the same label built from the session.
     */
    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        EncoderSession session = (EncoderSession) this.owner;
        VideoSurfaceRequest surfaceRequest = (VideoSurfaceRequest) this.arg1;
        VideoEncoderSettings settings = (VideoEncoderSettings) this.arg2;
        CodecErrorListener codecErrorListener;
        try {
            ApiCompat apiCompat = session.encoderFactory;
            Executor executor = session.executor;
            int i = surfaceRequest.sessionType;
            apiCompat.getClass();
            // The encoder is stored on the session before its input is checked, so it stays set
            // even if the check below fails.
            codecErrorListener = new CodecErrorListener(executor, settings, i);
            session.videoEncoder = codecErrorListener;
        } catch (InvalidConfigException e) {
            AppLogger.error("VideoEncoderSession", "Unable to initialize video encoder.", e);
            completer.setException(e);
            return "ConfigureVideoEncoderFuture " + session;
        }
        EncoderInputs.SurfaceOutputBase surfaceOutputBase = codecErrorListener.input;
        // The input must be a SurfaceOutput because its Surface is what gets provided; any other
        // input fails the future with an AssertionError.
        if (!(surfaceOutputBase instanceof EncoderInputs.SurfaceOutput)) {
            completer.setException(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
            return "ConfigureVideoEncoderFuture " + session;
        }
        Surface surface = ((EncoderInputs.SurfaceOutput) surfaceOutputBase).getSurface();
        session.activeSurface = surface;
        AppLogger.debug("VideoEncoderSession", "provide surface: " + surface);
        surfaceRequest.provideSurface(surface, session.sequentialExecutor, new SurfaceResultListener(session, (byte) 5));
        // READY is set, and the future completed, only after the surface has been provided.
        session.state = EncoderSession.State.READY;
        completer.set(session.videoEncoder);
        return "ConfigureVideoEncoderFuture " + session;
    }

    /**
     * Hands the captured event time, format and decoder reuse evaluation, plus the listener
     * received, to DefaultAnalyticsCollector.l.
     */
    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.l((AnalyticsListener.EventTime) this.owner, (Format) this.arg1, (DecoderReuseEvaluation) this.arg2, (AnalyticsListener) obj);
    }

    /**
     * Passes the failure on together with the captured cancellation signal, executor and
     * credential callback.
     */
    @Override
    public final void onFailure(Exception exc) {
        CredentialProviderPlayServicesImpl.$r8$lambda$Z8tlc7Lp2cNhbHTy0dCxp0FF7rQ((CancellationSignal) this.owner, (Executor) this.arg1, (CredentialManagerCallback) this.arg2, exc);
    }

    /**
     * Delivers a finished read to the callback of the request held by owner, along with the
     * captured descriptor and buffer.
     */
    @Override
    public final void run() throws Exception {
        org.chromium.net.impl.i.b callback = (org.chromium.net.impl.i.b) this.owner;
        ItemDescriptor itemDescriptor = (ItemDescriptor) this.arg1;
        ByteBuffer byteBuffer = (ByteBuffer) this.arg2;
        org.chromium.net.impl.i urlRequest = callback.this$0;
        // The request state must switch from 5 to 4 atomically. Any other value skips
        // onReadCompleted, and a second run after a successful switch finds 4 and skips as well.
        if (urlRequest.f.compareAndSet(5, 4)) {
            callback.a_4.onReadCompleted(urlRequest, itemDescriptor, byteBuffer);
        }
    }

    /**
     * Each branch passes the completed task last, after the three captured objects.
     */
    @Override
    public final Object then(Task task) {
        switch (this.tag) {
            case 0:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.owner, (Task) this.arg1, (Task) this.arg2, task);
            case 1:
                return CrashlyticsTasks.a((TaskCompletionSource) this.owner, (AtomicBoolean) this.arg1, (CancellationTokenSource) this.arg2, task);
            default:
                return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.owner, (Task) this.arg1, (Task) this.arg2, task);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
