/*
 * Manages a lazily bound connection to the remote service named by the supplied intent, so callers
 * can submit requests before the binding exists. bindAndRun either runs a request at once, queues
 * it while a bind is in flight, or starts a bind and queues it; if bindService refuses, every
 * queued request is failed and the queue is emptied. Follow-up work runs on a background Handler
 * kept in a static map keyed by tag, and because the tag is fixed, all instances share one thread.
 * pendingSources tracks outstanding TaskCompletionSources: removeSource drops one and posts work,
 * and notifyBinderDied fails all remaining ones.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class IntegrityServiceConnector {
    public BinderConnection connection;
    public final Context context;
    public final DeathRecipient deathRecipient;
    public final Intent intent;
    public boolean isBinding;
    public final Logger logger;
    public final MiscViewUtils observer;
    public final String tag;
    /**
     * Requests that arrived while a bind was in progress; they are either drained by the
     * connection or failed and cleared if binding fails.
     */
    public final ArrayList pendingRequests = new ArrayList();
    /**
     * Outstanding task sources, guarded by lock in removeSource.
     */
    public final HashSet pendingSources = new HashSet();
    public final Object lock = new Object();
    public final AtomicInteger requestCounter = new AtomicInteger(0);
    public final WeakReference appSpecificInfoBinder = new WeakReference(null);
    public RemoteCallbackService service = null;
    /**
     * Shared across all instances, so each tag gets exactly one HandlerThread for the life of the
     * process.
     */
    public static final HashMap handlers = new HashMap();

    public IntegrityServiceConnector(Context context, Logger logger, Intent intent, MiscViewUtils miscViewUtils) {
        this.deathRecipient = new DeathRecipient(this);
        this.context = context;
        this.logger = logger;
        this.tag = "ExpressIntegrityService";
        this.intent = intent;
        this.observer = miscViewUtils;
    }

    public static void bindAndRun(IntegrityServiceConnector integrityServiceConnector, Request request) {
        RemoteCallbackService remoteCallbackService = integrityServiceConnector.service;
        Logger logger = integrityServiceConnector.logger;
        ArrayList arrayList = integrityServiceConnector.pendingRequests;
        // Three states: bound and idle runs immediately, binding queues, and neither starts a new
        // bind.
        if (remoteCallbackService != null || integrityServiceConnector.isBinding) {
            if (integrityServiceConnector.isBinding) {
                logger.log("Waiting to bind to the service.");
                arrayList.add(request);
                return;
            } else {
                request.run();
                return;
            }
        }
        logger.log("Initiate binding to the service.");
        // The request is queued before bindService, so it is already there when the connection is
        // set up or when the failure path below fails it.
        arrayList.add(request);
        BinderConnection binderConnection = new BinderConnection(integrityServiceConnector, (byte) 0);
        integrityServiceConnector.connection = binderConnection;
        integrityServiceConnector.isBinding = true;
        if (integrityServiceConnector.context.bindService(integrityServiceConnector.intent, binderConnection, 1)) {
            return;
        }
        // bindService returned false, so no connection callback will come; clearing isBinding lets
        // the next call try binding again.
        logger.log("Failed to bind to the service.");
        integrityServiceConnector.isBinding = false;
        for (PendingTask pendingTask : (ArrayList<PendingTask>) arrayList) {
            pendingTask.fail(new com.google.android.play.integrity.internal.af());
        }
        arrayList.clear();
    }

    public final Handler getHandler() {
        Handler handler;
        HashMap map = handlers;
        synchronized (map) {
            // Created lazily under the map lock so two callers cannot start two threads for the
            // same tag.
            if (!map.containsKey(this.tag)) {
                HandlerThread handlerThread = new HandlerThread(this.tag, 10);
                handlerThread.start();
                map.put(this.tag, new Handler(handlerThread.getLooper()));
            }
            handler = (Handler) map.get(this.tag);
        }
        return handler;
    }

    public final void removeSource(TaskCompletionSource taskCompletionSource) {
        synchronized (this.lock) {
            this.pendingSources.remove(taskCompletionSource);
        }
        // Removal happens under lock first, so the posted runnable sees the updated set.
        SourceRunnable sourceRunnable = new SourceRunnable(this, (byte) 1);
        getHandler().post(sourceRunnable);
    }

    // Fails every pending source because the remote binder died.
    public final void notifyBinderDied() {
        HashSet sources = this.pendingSources;
        // trySetException leaves sources that were already completed untouched instead of
        // throwing, and the set is cleared afterwards so none is failed twice.
        for (TaskCompletionSource source : (HashSet<TaskCompletionSource>) sources) {
            String s = String.valueOf(this.tag);
            source.trySetException(new RemoteException(s.concat(" : Binder has died.")));
        }
        sources.clear();
    }
}
