package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    // An empty collection returns at once without building an awaiter.
    if (this.isEmpty()) return emptyList()
    // Starts every deferred and resumes once all complete, or on the first failure
    return DeferredAwaiter(this.toTypedArray()).await()
}

suspend fun Collection<Job>.joinAll() {
    // Joins one at a time, in iteration order. A failed job does not stop the loop, since join
    // does not rethrow the job's failure.
    this.forEach { it.join() }
}

suspend fun Array<Job>.joinAll() {
    this.forEach { it.join() }
}
