/*
 * Runs each submitted runnable immediately on the thread that calls execute, with no queueing.
 */
package unnamed

import java.util.concurrent.Executor

class CallerThreadExecutor : Executor {

    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
