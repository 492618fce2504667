/*
 * Adds a suspending helper on Room's InvalidationTracker that calls incrementAndGet on e.
 */
package unnamed

import androidx.room.InvalidationTracker

internal suspend fun InvalidationTracker.startInvalidationFlow() {
    e.incrementAndGet()
}
