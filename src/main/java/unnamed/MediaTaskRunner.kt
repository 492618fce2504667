/*
 * Declares the operations a media task runner offers; only setLoading has a default, which does
 * nothing.
 */
package unnamed

import java.util.LinkedHashSet

interface MediaTaskRunner {
		fun execute(array: Int, array1: Int, array2: Int, array4: TaskCallback): Any?
		fun setLoading(value: Boolean) {}
		fun start()
		fun close(): DeferredAction3
		fun prepare(structs: LinkedHashSet<*>, bool: Boolean): DeferredJob
		fun getStatus(): TaskStatus
}
