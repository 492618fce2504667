/*
 * Hands out a dispatcher while tracking the calling thread's identity. The constructor makes sure
 * the pool has a PerThreadCache: the first time, it builds one from the pid and process name under
 * the pool lock and marks the pool closed, then takes the cache from pool.scheduler().
 * getDispatcher keeps the two most recent threads in the cache, creating an entry only for a
 * thread matching neither, and returns DefaultOptions.instance.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.os.Process
import android.system.Os

class ThreadIdentityProvider : CoroutineDispatcherProvider {
    val apiHolder: FreepikApiHolder
    val threadCache: PerThreadCache

    constructor(pool: BlockingTaskPool, apiHolder: FreepikApiHolder) : super() {
        this.apiHolder = apiHolder
        this.threadCache = if (pool.closed) {
            pool.scheduler()
        } else {
            val myPid = Process.myPid()

            // Application.getProcessName needs API 28; older versions get a pid-based label.
            val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
            else "Process pid(${myPid})"

            // The flag is checked again inside the lock because another thread may have set it
            // after the unlocked check.
            synchronized(pool.lock) {
                if (!pool.closed) {
                    BlockingTaskPool.defaultScheduler = PerThreadCache(pool, myPid, processName)
                    pool.closed = true
                }
            }
            pool.scheduler()
        }
    }

    override fun getDispatcher():DispatcherChain {
        val cache:PerThreadCache = this.threadCache
        val currentThread = Thread.currentThread()

        val currentThreadId = currentThread.id

        var threadInfo2:PerThreadCache.ThreadInfo? = cache.current
        val threadInfo3:PerThreadCache.ThreadInfo? = cache.previous

        if (threadInfo2 == null || threadInfo2.threadId != currentThreadId) {

            if (threadInfo3 == null || threadInfo3.threadId != currentThreadId) {

                threadInfo2 = cache.createThreadInfo(currentThreadId, Os.gettid(), currentThread.name)
                // The old current entry moves to previous, so a thread switching back is found
                // without creating a new entry.
                cache.previous = cache.current
                cache.current = threadInfo2
            } else {
                threadInfo2 = threadInfo3
            }
        }

        val pool:BlockingTaskPool = threadInfo2.owner
        return DefaultOptions.instance
    }
}
