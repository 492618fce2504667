/*
 * Wraps one of several tasks as a Callable. A type byte picks the task, and it runs on the single
 * data object given at construction. Most types pass data to a method of the class it is cast to.
 * Type 4 refreshes a cached canonical hostname, type 5 hands out and advances a stored job
 * scheduler id, and the default branch moves an enqueued work spec to running. data must be of the
 * class the type expects, or call throws ClassCastException.
 */
package unnamed;

import androidx.media3.effect.DefaultGlFrameProcessor;
import androidx.work.impl.WorkDatabase;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class TypedCallable implements Callable {
    public final byte type;
    public final Object data;

    public TypedCallable(Object data, byte type) {
        this.type = type;
        this.data = data;
    }

    // The type chosen at construction selects the task run on data.
    @Override
    public final Object call() throws UnknownHostException {
        switch (this.type) {
            case 0:
                return CampaignCacheClient.a((CampaignCacheClient) this.data);
            case 1:
                return DefaultGlFrameProcessor.P((DefaultGlFrameProcessor) this.data);
            case 2:
                return DefaultHeartBeatController.a((DefaultHeartBeatController) this.data);
            case 3:
                return FirebaseInstallations.a((FirebaseInstallations) this.data);
            case 4:
                HostnameResolver hostnameResolver = (HostnameResolver) this.data;
                // inProgress is cleared in finally even if the lookup throws, so a later refresh
                // can start; on failure the old hostname and expiry are kept.
                try {
                    hostnameResolver.lock.getClass();
                    hostnameResolver.hostname = InetAddress.getLocalHost().getCanonicalHostName();
                    // For example, with ttlMillis 60000 the new name expires one minute after this
                    // lookup.
                    hostnameResolver.expiresAt = System.currentTimeMillis() + hostnameResolver.ttlMillis;
                } finally {
                    hostnameResolver.inProgress.set(false);
                }
                return null;
            case 5:
                WorkDatabase workDatabase = (WorkDatabase) ((CacheManager) this.data).database;
                Long storedId = workDatabase.s().a("next_job_scheduler_id");
                // A missing row counts as id 0. The next id wraps from Integer.MAX_VALUE to 0,
                // e.g. a stored 5 returns 5 and stores 6.
                int currentId = storedId != null ? (int) storedId.longValue() : 0;
                workDatabase.s().b(new m59("next_job_scheduler_id", currentId == Integer.MAX_VALUE ? 0L : currentId + 1));
                // Only a negative id, possible when the stored long does not fit in an int,
                // reaches the reset below, which returns 0 and stores 1 as the next id.
                if (currentId >= 0 && currentId <= Integer.MAX_VALUE) {
                    return currentId;
                }
                workDatabase.s().b(new m59("next_job_scheduler_id", 1L));
                return 0;
            case 6:
                return new JsReplyProxyWrapper((JsReplyProxyBoundaryInterface) this.data);
            case 7:
                return ((RemoteConfigComponent) this.data).getDefault();
            case 8:
                return (Integer) ((AtomicReference) this.data).get();
            default:
                WorkRecord workRecord = (WorkRecord) this.data;
                ood workSpecDao = workRecord.workSpecDao;
                String str = workRecord.workSpecId;
                boolean started = false;
                WorkInfoState currentState = workSpecDao.i(str);
                WorkInfoState workInfoState = WorkInfoState.ENQUEUED;
                // Only an ENQUEUED spec is started: it is set to RUNNING, x is called on its id,
                // and its stop reason is set to -256. Any other state returns false and changes
                // nothing.
                if (currentState == workInfoState) {
                    workSpecDao.e(WorkInfoState.RUNNING, str);
                    workSpecDao.x(str);
                    workSpecDao.setStopReason(str, -256);
                    started = true;
                }
                return Boolean.valueOf(started);
        }
    }
}
