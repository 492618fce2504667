/*
 * Small file and executor helpers that catch any Throwable, plus helpers that turn maps into
 * key-sorted TreeMaps recursively.
 */
package unnamed

import java.io.File
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.Executor

fun deleteFileSafely(appConfig: AppConfig, file: File) {
    try {
        file.delete()
    } catch (error: Throwable) {
        appConfig.logger.log("Error deleting the file ${file.name}: $error.")
    }
}

/**
 * Any Throwable from execute, such as a rejected task, is swallowed, and the runnable then never
 * runs.
 */
fun executeSafely(runnable: Runnable, executor: Executor) {
    return try {
        executor.execute(runnable)
    } catch (ignored: Throwable) {}
}

fun fileExistsSafely(appConfig: AppConfig, file: File): Boolean {
    return try {
        file.exists()
    } catch (error: Throwable) {
        appConfig.logger.log("Error deleting the file ${file.name}: $error.")
        return false
    }
}

/**
 * Every key must be a String or the cast throws ClassCastException; each value is normalized
 * recursively.
 */
internal fun LinkedHashMap<*, *>.toSortedTreeMap(): TreeMap<String, Any?> {
    val sortedTree = TreeMap<String, Any?>()
    for ((key, value) in this) {
        sortedTree[key as String] = value.normalizeValue()
    }
    return sortedTree
}

/**
 * Maps become sorted TreeMaps and arrays and lists become lists, while other values pass
 * unchanged; e.g. {b=1, a=[{d=2, c=3}]} gives {a=[{c=3, d=2}], b=1}.
 */
internal fun Any?.normalizeValue(): Any? = when (this) {
    is Map<*, *> -> {
        // Only entries with String keys are kept
        val stringKeyed = LinkedHashMap<String, Any?>()
        for ((key, value) in this) {
            if (key is String) {
                stringKeyed[key] = value
            }
        }
        stringKeyed.toSortedTreeMap()
    }
    is List<*> -> map { it.normalizeValue() }
    is Array<*> -> map { it.normalizeValue() }
    else -> this
}
