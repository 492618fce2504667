/*
 * Shared, insertion-ordered map, exposed to Java as a static field.
 */
package unnamed

import java.util.LinkedHashMap

object ResultCache {
	@JvmField
	val cache = LinkedHashMap<Any?, Any?>()
}
