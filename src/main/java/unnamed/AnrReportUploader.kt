/*
 * Loads every report file from the report directory, keeps the valid ones, sorts them and passes
 * at most five to ReportFiles.sendReports under "anr_reports". It does nothing when CrashShield
 * lists this class among pending reports or debug mode is on, and any throwable is handed to
 * CrashShield instead of being thrown.
 */
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray

object AnrReportUploader {

    @JvmField
    val uploaded = AtomicBoolean(false)

    @JvmStatic
    fun uploadAnrReports() {
        val shielded = CrashShield.pendingReports.contains(AnrReportUploader::class.java)
        try {
            if (shielded || DebugMode.isEnabled()) {
                return
            }
            val directory = ReportFiles.getReportDirectory()
            val files = directory?.listFiles(ReportFileFilter(1)) ?: emptyArray<File>()
            val reports = files
                .map { ReportData.load(it) }
                .filter { it.isValid() }
                .sortedWith(ReportComparator(0))
            val validReports = JSONArray()
            // With eight valid reports only the first five after sorting are sent, but the
            // callback still gets the whole sorted list.
            for (i in 0 until min(reports.size, 5)) {
                validReports.put(reports[i])
            }
            ReportFiles.sendReports("anr_reports", validReports, ReportsSentCallback(reports, 0))
        } catch (th: Throwable) {
            CrashShield.reportCrash(AnrReportUploader::class.java, th)
        }
    }
}
