/*
 * Packs up to three captured objects and a kind byte behind one class that implements many
 * unrelated callback interfaces, and each callback casts first, second and third to the types it
 * needs before delegating to a library or app routine. Only accept and onTransactionBound branch
 * on kind; the other callbacks ignore it. The creator must therefore pass objects that match the
 * callback the instance will receive, or the casts fail with ClassCastException when the callback
 * fires. The apply path is the heaviest: it turns a cursor of dropped-event rows plus database
 * state into a ResponseModel.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.http.UrlResponseInfo;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.IInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class CallbackDispatcher4 implements CallbackExecutor.ThrowingRunnable, IWebViewClientStateListener, OnCompleteListener, Consumer, OnSuccessListener, MetricsClient.Transform, ResultCallback, TransactionScope.TransactionCallback {
    /**
     * Read only by accept, where 3 is special, and by onTransactionBound, where 8 is special;
     * every other value takes the default branch.
     */
    public final byte kind;
    /**
     * first, second and third have no fixed types, and only the casts in whichever callback runs
     * decide what they must hold.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void accept(Object obj) {
        // Kind 3 forwards to the HLS interstitials ads loader with obj as its listener, and any
        // other kind dispatches a load event with obj as the MediaSourceEventListener.
        switch (this.kind) {
            case 3:
                HlsInterstitialsAdsLoader.a((MediaItem) this.first, this.second, (AdViewProvider) this.third, (HlsInterstitialsAdsLoader.Listener) obj);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.g((MediaSourceEventListener.EventDispatcher) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (MediaSourceEventListener) obj);
                return;
        }
    }

    @Override
    public final void run() throws IOException {
        UrlRequestCallbackAdapter callbackAdapter = (UrlRequestCallbackAdapter) this.first;
        // The platform response info is wrapped into the adapter type before being passed on,
        // together with the request and buffer held by the adapter, to its callback's
        // read-completion method; an IOException from that call propagates to the caller.
        UrlResponseInfoAdapter wrap = UrlResponseInfoAdapter.wrap((UrlResponseInfo) this.second);
        callbackAdapter.callback.onReadCompleted(callbackAdapter.request, wrap, (ByteBuffer) this.third);
    }

    public CallbackDispatcher4(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onPageFinished() {
        BrazeInAppMessageManager.D((IInAppMessageViewWrapper) this.first, (BrazeInAppMessageManager) this.second, (Activity) this.third);
    }

    @Override
    public final void onTransactionBound(TrackQuery trackQuery) {
        int i = this.kind;
        Object obj = this.first;
        ScopeApi scopeApi = (ScopeApi) this.second;
        TrackQuery boundTransaction = (TrackQuery) this.third;
        // Both branches behave the same way: the stored transaction is bound only when the scope
        // has none; otherwise a debug line is logged and the scope's existing transaction is kept.
        switch (i) {
            case 8: {
                ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration) obj;
                // A null argument means the scope holds no transaction, as the log message for the
                // other case shows.
                if (trackQuery == null) {
                    scopeApi.setBreadcrumb(boundTransaction);
                } else {
                    ScopeOptions scopeOptions = integration.d_3;
                    // Under kind 8 the debug message is skipped entirely when the integration has
                    // no options yet.
                    if (scopeOptions != null) {
                        scopeOptions.getLogger().log(LogLevel2.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", boundTransaction.getName());
                    }
                }
                break;
            }
            default: {
                io.sentry.android.core.internal.gestures.e gestureListener = (io.sentry.android.core.internal.gestures.e) obj;
                if (trackQuery == null) {
                    scopeApi.setBreadcrumb(boundTransaction);
                } else {
                    gestureListener.c.getLogger().log(LogLevel2.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", boundTransaction.getName());
                }
                break;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Groups the cursor's rows by log source into second's map, turns each group into
        // LogSourceMetrics in the builder's items, then adds the time window since the last
        // upload, the current database size against the default limit, and a name before building
        // the model.
        MetricsClient metricsClient = (MetricsClient) this.first;
        HashMap map = (HashMap) this.second;
        ResponseModel.Builder builder = (ResponseModel.Builder) this.third;
        ArrayList items = builder.items;
        Cursor cursor = (Cursor) obj;
        // Each row holds the source name in column 0, a reason code in column 1 and a dropped
        // count in column 2.
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int i = cursor.getInt(1);
            DroppedEvent.Reason reason = DroppedEvent.Reason.REASON_UNKNOWN;
            // Codes that match no known reason stay REASON_UNKNOWN and only produce a debug log,
            // so an unexpected value never aborts the loop.
            if (i != reason.getNumber()) {
                // Maps the stored number back to its drop reason
                if (i == DroppedEvent.Reason.MESSAGE_TOO_OLD.getNumber()) {
                    reason = DroppedEvent.Reason.MESSAGE_TOO_OLD;
                } else if (i == DroppedEvent.Reason.CACHE_FULL.getNumber()) {
                    reason = DroppedEvent.Reason.CACHE_FULL;
                } else if (i == DroppedEvent.Reason.PAYLOAD_TOO_BIG.getNumber()) {
                    reason = DroppedEvent.Reason.PAYLOAD_TOO_BIG;
                } else if (i == DroppedEvent.Reason.MAX_RETRIES_REACHED.getNumber()) {
                    reason = DroppedEvent.Reason.MAX_RETRIES_REACHED;
                } else if (i == DroppedEvent.Reason.INVALID_PAYLOD.getNumber()) {
                    reason = DroppedEvent.Reason.INVALID_PAYLOD;
                } else if (i == DroppedEvent.Reason.SERVER_ERROR.getNumber()) {
                    reason = DroppedEvent.Reason.SERVER_ERROR;
                } else {
                    TransportLogger.debug("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(i));
                }
            }
            long eventsDropped = cursor.getLong(2);
            // Rows are appended, never summed: rows ("a", CACHE_FULL, 3), ("a", MESSAGE_TOO_OLD,
            // 1) and ("b", CACHE_FULL, 2) give a map of a→2 entries and b→1 entry.
            if (!map.containsKey(string)) {
                map.put(string, new ArrayList());
            }
            ((List) map.get(string)).add(new DroppedEvent(eventsDropped, reason));
        }
        // The map comes from second, so entries already in it before this call are emitted too,
        // and because HashMap order is unspecified, items do not follow the cursor order.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            int defaultSize = LogSourceMetrics.DEFAULT_SIZE;
            new ArrayList();
            items.add(new LogSourceMetrics((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
        }
        long time = metricsClient.clock.getTime();
        SQLiteDatabase database = metricsClient.getDatabase();
        // The query runs inside a transaction, and endTransaction always runs, while
        // setTransactionSuccessful is reached only if reading the row did not throw.
        database.beginTransaction();
        TimeWindow timeWindow;
        try {
            Cursor uploadCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
            try {
                // Expects the state table to hold at least one row, and LIMIT 1 means only the
                // first row is read.
                uploadCursor.moveToNext();
                long lastUpload = uploadCursor.getLong(0);
                timeWindow = new TimeWindow(lastUpload, time);
            } finally {
                uploadCursor.close();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builder.config = timeWindow;
        long pageCount = metricsClient.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // The size in bytes is page_size times page_count, so 4096-byte pages × 250 pages gives
        // 1,024,000.
        long currentSize = metricsClient.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        // The limit comes from the default store config, not from any per-instance setting.
        long maxSize = EventStoreConfig.DEFAULT.maxStorageSize;
        builder.meta = new Wrapper(new LongPair(currentSize, maxSize));
        builder.name = metricsClient.nameProvider.get();
        return new ResponseModel(builder.config, Collections.unmodifiableList(items), builder.meta, builder.name);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Passes the successful task's string result on, together with the captured message and
        // dismiss type.
        MetricsLoggerClient.a((MetricsLoggerClient) this.first, (InAppMessage) this.second, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.third, (String) obj);
    }

    @Override
    public final void onResult(ScopeApi scopeApi) {
        Pair2[] pairs = new Pair2[3];
        String url = (String) this.first;
        String errorMessage = (String) this.second;
        Throwable throwable = (Throwable) this.third;
        // Throws NullPointerException at once if the scope is null, before any tag is set.
        scopeApi.getClass();
        scopeApi.setTag("error_type", "json_parse_error");
        scopeApi.setTag("url", url);
        scopeApi.setContextsValue(LogLevel2.ERROR);
        pairs[0] = new Pair2("url", url);
        pairs[1] = new Pair2("error_message", errorMessage);
        pairs[2] = new Pair2("error_category", "json_deserialization");
        // The three pairs are attached as one extra named "network_request", and the exception is
        // captured only after all tags and extras are on the scope.
        scopeApi.setExtra(MapsKt.mapOf(pairs), "network_request");
        LogHub.captureException(throwable);
    }

    @Override
    public final void onComplete(Task task) {
        // Only a successful task with a non-null, non-blank token reaches function2, which is
        // called with the token and the captured argument; a failed task or a blank token is only
        // logged.
        Function2 function2 = (Function2) this.first;
        String registrationArgument = (String) this.second;
        // third must be a LoggerAdapter whose delegate is a ConfigurableItem, because its logger
        // receives every message below.
        LoggingComponent loggingComponent = (ConfigurableItem) ((LoggerAdapter) this.third).delegate;
        task.getClass();
        try {
            if (task.isSuccessful()) {
                String str = (String) task.getResult();
                if (str == null || StringUtils.isBlank(str)) {
                    loggingComponent.logger.log("Firebase returned a blank push token, skipping registration.");
                } else {
                    function2.invoke(str, registrationArgument);
                }
            } else {
                loggingComponent.logger.log("Failed to fetch Firebase push token: " + task.getException() + ".");
            }
        } catch (Throwable th) {
            HashCombiner2.logFailure("Failed to handle Firebase push token completion: ", th, '.', loggingComponent.logger);
        }
    }
}
