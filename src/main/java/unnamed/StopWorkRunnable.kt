/*
 * Stops one work run by removing its worker from the processor under the processor's lock, then
 * interrupting it with stopReason outside the lock. Foreground stops remove the worker
 * unconditionally. Other stops skip work listed in foregroundWork, and work whose recorded runs
 * don't include this workId.
 */
package unnamed

class StopWorkRunnable(
    val processor: FrameHolder,
    val workId: i1c,
    val isForeground: Boolean,
    val stopReason: Int,
) : Runnable {

    override fun run() {
        if (isForeground) {
            val id = workId.a.a
            val worker = synchronized(processor.lock) {
                processor.removeWorker(id)
            }
            FrameHolder.interrupt(worker, stopReason)
        } else {
            val id = workId.a.a
            run stop@{
                val worker = synchronized(processor.lock) {
                    // Work running in the foreground is left alone here.
                    if (processor.foregroundWork[id] != null) {
                        LogFacade.instance()
                        return@stop
                    }
                    val runs = processor.workRuns[id]
                    if (runs == null || !runs.contains(workId)) {
                        return@stop
                    }
                    processor.removeWorker(id)
                }
                FrameHolder.interrupt(worker, stopReason)
            }
        }
        val logger = LogFacade.instance()
        LogFacade.tag("StopWorkRunnable")
        val workSpecId = workId.a.a
    }
}
