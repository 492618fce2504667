/*
 * When run, stops the owner's survey manager if one is set.
 */
package unnamed

import java.util.TimerTask

class ResetTimerTask(private val owner: TimerOwner) : TimerTask() {

    override fun run() {
        owner.surveyManager?.stop()
    }
}
