/*
 * Reports application-not-responding events for this process. The object holds the process uid, a
 * single-thread scheduled executor, the last reported main-thread trace and a detection task.
 * checkProcessErrors reads the system's error-state list, picks entries for this uid and saves a
 * crash log holding the main thread's stack, skipping any trace identical to the previous one.
 */
package unnamed

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrReporter {

    @JvmField
    val uid: Int = Process.myUid()

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastStackTrace: String = ""

    @JvmField
    val detectionTask = AnrDetectionTask(0)

    // Reports the main thread's stack trace once per distinct trace when this process is not responding.
    @JvmStatic
    fun checkProcessErrors(activityManager: ActivityManager) {
        // Nothing is checked while CrashShield has a pending report for this class.
        if (AnrReporter::class.java !in CrashShield.pendingReports) {
            try {
                val processesInErrorState =
                    activityManager.processesInErrorState ?: return
                for (processErrorStateInfo in processesInErrorState) {
                    // Condition 2 is ProcessErrorStateInfo.NOT_RESPONDING; entries of other uids
                    // are ignored.
                    if (processErrorStateInfo.condition != 2 ||
                        processErrorStateInfo.uid != uid
                    ) continue

                    val mainThread = Looper.getMainLooper().thread
                    val jsonArray = JSONArray()
                    for (stackTraceElement in mainThread.stackTrace) {
                        jsonArray.put(stackTraceElement.toString())
                    }
                    val stackTrace = jsonArray.toString()

                    // lastStackTrace changes only after isReportable passes, so a skipped trace
                    // can be retried.
                    if (stackTrace == lastStackTrace) continue
                    if (!mainThread.isReportable()) continue

                    lastStackTrace = stackTrace
                    CrashLog.Builder
                        .create(processErrorStateInfo.shortMsg, stackTrace)
                        .save()
                }
            } catch (th: Throwable) {
                CrashShield.reportCrash(AnrReporter::class.java, th)
            }
        }
    }
}
