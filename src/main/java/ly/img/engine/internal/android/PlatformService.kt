/*
 * Answers engine questions about the Android host (package name, memory figures, the app-private
 * working directory and its subfolders), and prepares that directory on a background job. Every
 * path is built under filesDir/ly.img.engine, and any access without an initialised
 * ApplicationContextHolder throws. prepareInternalDir recopies bundled ICU assets and resets
 * tempRes. Callers that need those files ready can wait on prepareJob.
 */
package ly.img.engine.internal.android

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.Log
import androidx.annotation.Keep
import appcontext.ApplicationContextHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Keep
object PlatformService {
    private const val TAG = "PlatformService"
    private const val WORKING_DIRECTORY_NAME = "ly.img.engine"

    /**
     * Looked up again on each access, not cached.
     */
    private val activityManager: ActivityManager
        get() = (ApplicationContextHolder.context
            ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first."))
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @JvmStatic
    @Keep
    fun getAppPackageName(): String = ApplicationContextHolder.context?.packageName
        ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")

    @JvmStatic
    @Keep
    fun getAvailableMemoryInBytes(): Long =
        ActivityManager.MemoryInfo().let { controlAvailableInMb ->
            activityManager.getMemoryInfo(controlAvailableInMb)
            // availMem is filled in by getMemoryInfo just above, so the returned value is a fresh
            // reading.
            controlAvailableInMb.availMem
        }

    @JvmStatic
    @Keep
    fun getCurrentWorkingDirectory(): String =
        File(
            (ApplicationContextHolder.context
                ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")).filesDir,
            WORKING_DIRECTORY_NAME,
        ).path

    fun getResourcesDirectory() = File(getCurrentWorkingDirectory(), "tempRes")
    private fun getResourcesInvalidDirectory() = File(getCurrentWorkingDirectory(), "tempResInvalid")

    fun getScenesDirectory() = File(getCurrentWorkingDirectory(), "tempScenes")
    fun getVideosDirectory() = File(getCurrentWorkingDirectory(), "videos")

    @Suppress("DEPRECATION")
    @JvmStatic
    @Keep
    fun getUsedMemoryInBytes(): Long = activityManager.getProcessMemoryInfo(intArrayOf(Process.myPid()))[0].totalPss * 1024L
    /**
     * Each call to prepareInternalDir replaces this reference with the new job and does not cancel
     * an earlier one.
     */
    var prepareJob: Job? = null
    fun prepareInternalDir() {
        prepareJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val cwd = File(getCurrentWorkingDirectory())
                cwd.mkdirs()
                val icuDir = File(cwd, "ly.img.cesdk/icu")
                // The ICU folder is wiped before copying, so files no longer in the assets do not
                // stay behind.
                icuDir.deleteRecursively()
                icuDir.mkdirs()
                val assetManager =
                    ApplicationContextHolder.context?.assets
                        ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")
                // list returns names relative to the folder, and each is copied into a file of the
                // same name. A null listing copies nothing.
                assetManager.list("ly.img.cesdk/icu")?.forEach { fileName ->
                    assetManager.open("ly.img.cesdk/icu/$fileName").use { input ->
                        val icuFile = File(icuDir, fileName)
                        icuFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to prepare ICU directory", e)
            }
            // This runs in a separate try, so a failed ICU copy does not skip resetting tempRes.
            // Errors in either block do not propagate out of the job.
            try {
                getResourcesDirectory().apply {
                    deleteRecursively()
                    mkdirs()
                }
            } catch (e: Exception) {
            }
        }
    }
}
