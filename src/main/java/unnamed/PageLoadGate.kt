/*
 * Reports more only when fetchNotifications exceeds 1, running waiter.execute before returning
 * true.
 */
package unnamed

class PageLoadGate(val counter: UserInfoRepository, val waiter: EndUserSessionUseCase) {
    suspend fun checkHasMore(): Boolean {
        if (counter.fetchNotifications() <= 1) return false
        waiter.execute()
        return true
    }
}
