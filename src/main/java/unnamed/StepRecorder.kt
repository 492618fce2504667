/*
 * Copies recorded steps into an event's $exception_steps entry, unless that key exists or no steps
 * are recorded.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import java.util.LinkedHashMap

class StepRecorder(gson: PosthogGsonFactory, logger: TextCallback) {

    val lock = Any()
    val steps = ArrayQueue<Step>()

    class Step

    fun putExceptionSteps(data: LinkedHashMap<String, Any?>) {
        if (data.containsKey("\$exception_steps")) return
        // Snapshot the steps while holding the lock.
        val serialized = synchronized(lock) {
            // Each step maps to an empty map, so the list only mirrors the step count.
            steps.map { step -> LinkedHashMap<String, Any?>() }
        }.takeIf(List<Any>::isNotEmpty) ?: return
        data["\$exception_steps"] = serialized
    }

    companion object {
        init {
            object : TypeToken<Map<String, Any?>>() {}
        }
    }
}
