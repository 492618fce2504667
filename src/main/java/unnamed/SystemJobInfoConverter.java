/*
 * Translates a WorkSpec into a platform JobInfo aimed at SystemJobService. toJobInfo copies the
 * work's id, generation and periodic flag into extras. It then maps constraints, backoff, delay,
 * content triggers and expedited status onto the builder, choosing calls by API level. Network
 * needs take the most specific form the device supports: first a full NetworkRequest, then a
 * temporarily unmetered request, then a plain network type.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.Set;

public final class SystemJobInfoConverter {

    static {
        Logger3.tag("SystemJobInfoConverter");
    }
    public final android.content.ComponentName componentName;

    public SystemJobInfoConverter(Context context, ComposerSetters APK) {
        context = context.getApplicationContext();
        this.componentName = new ComponentName(
                context,
                SystemJobService.class);
    }

    public final JobInfo toJobInfo(WorkSpec workSpec, int jobId) {
        final Constraints constraints = workSpec.constraints;
        PersistableBundle extras = new PersistableBundle();
        extras.putString("EXTRA_WORK_SPEC_ID", workSpec.id);
        extras.putInt("EXTRA_WORK_SPEC_GENERATION", workSpec.generation);
        extras.putBoolean("EXTRA_IS_PERIODIC", workSpec.isPeriodic());
        Set<Constraints.ContentUriTrigger> contentUriTriggers = constraints.contentUriTriggers;
        final JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName)
                .setRequiresCharging(constraints.requiresCharging)
                .setRequiresDeviceIdle(constraints.requiresDeviceIdle)
                .setExtras(extras);
        NetworkRequest network = constraints.getRequiredNetworkRequest();
        // From API 28 a concrete NetworkRequest wins. Without one, the older type-based path below
        // is used even on newer devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && network != null) {
            builder.setRequiredNetwork(network);
        } else {
            NetworkType requiredNetworkType = constraints.requiredNetworkType;
            final int jobNetworkType;
            // On API 30 and above, a temporarily unmetered need becomes a request with the
            // matching capability; earlier levels map it through the ordinal switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED) {
                builder.setRequiredNetwork(new NetworkRequest.Builder().addCapability(
                        NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED).build());
            } else {
                // The switch keys on ordinal, so reordering NetworkType's constants would change
                // the mapping. Any ordinal past 4 falls back to NETWORK_TYPE_ANY.
                switch (requiredNetworkType.ordinal()) {
                    case 0:
                        jobNetworkType = JobInfo.NETWORK_TYPE_NONE;
                        break;
                    case 1:
                        jobNetworkType = JobInfo.NETWORK_TYPE_ANY;
                        break;
                    case 2:
                        jobNetworkType = JobInfo.NETWORK_TYPE_UNMETERED;
                        break;
                    case 3:
                        jobNetworkType = JobInfo.NETWORK_TYPE_NOT_ROAMING;
                        break;
                    case 4:
                        jobNetworkType = JobInfo.NETWORK_TYPE_METERED;
                        break;
                    default:
                        Logger3 logger = Logger3.get();
                        requiredNetworkType.toString();
                        logger.getClass();
                        jobNetworkType = JobInfo.NETWORK_TYPE_ANY;
                }
                builder.setRequiredNetworkType(jobNetworkType);
            }
        }

        // Backoff criteria are only set when the device is not required to be idle
        if (!constraints.requiresDeviceIdle) {
            // JobInfo.Builder.build throws when backoff criteria are set on an idle-mode job,
            // hence the guard around this block.
            int backoffPolicy;
            // Any policy other than LINEAR maps to exponential backoff.
            if (workSpec.backoffPolicy == BackoffPolicy.LINEAR) {
                backoffPolicy = JobInfo.BACKOFF_POLICY_LINEAR;
            } else {
                backoffPolicy = JobInfo.BACKOFF_POLICY_EXPONENTIAL;
            }
            builder.setBackoffCriteria(workSpec.backoffDelayDuration, backoffPolicy);
        }

        long nextRunTime = workSpec.calculateNextRunTime();
        final long currentTimeMillis = System.currentTimeMillis();
        // Delay until the next run, never negative.
        long nextRuntimeFromNow = Math.max(nextRunTime - currentTimeMillis, 0L);
        // Up to API 28 the latency is always set, even when zero. Later levels set it only for a
        // real delay: a run 5000 ms ahead gives 5000, while one 2000 ms overdue gives 0 and skips
        // the call.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            builder.setMinimumLatency(nextRuntimeFromNow);
        } else if (nextRuntimeFromNow > 0) {
            builder.setMinimumLatency(nextRuntimeFromNow);
        } else if (!workSpec.expedited) {
            builder.setImportantWhileForeground(true);
        }

        // Trigger delays are set only when at least one content URI trigger exists, and each
        // trigger also watches descendants when its flag is set.
        if (!contentUriTriggers.isEmpty()) {
            for (Constraints.ContentUriTrigger trigger : contentUriTriggers) {
                builder.addTriggerContentUri(
                        new JobInfo.TriggerContentUri(
                                trigger.uri,
                                trigger.isTriggerForDescendants
                                        ? JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS
                                        : 0));
            }
            builder.setTriggerContentUpdateDelay(constraints.contentTriggerUpdateDelayMillis);
            builder.setTriggerContentMaxDelay(constraints.contentTriggerMaxDelayMillis);
        }

        // Jobs are not kept across a device reboot.
        builder.setPersisted(false);
        builder.setRequiresBatteryNotLow(constraints.requiresBatteryNotLow);
        builder.setRequiresStorageNotLow(constraints.requiresStorageNotLow);

        // Expedited scheduling is used only on API 31 and above, for a first attempt with no
        // delay. A retry (runInAttemptCount 1) or a future run time gives a normal job.
        boolean isRescheduled = workSpec.runInAttemptCount > 0;
        boolean isDelayed = nextRuntimeFromNow > 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && workSpec.expedited
                && !isRescheduled
                && !isDelayed) {
            builder.setExpedited(true);
        }

        // The trace tag is set only on API 35 and above, and only when the work has one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && workSpec.traceTag != null) {
            builder.setTraceTag(workSpec.traceTag);
        }

        return builder.build();
    }
}
