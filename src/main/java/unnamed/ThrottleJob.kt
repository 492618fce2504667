package unnamed

import kotlinx.coroutines.sync.Semaphore

/** Caps how many throttled jobs run at once: each holds one of [permits] permits while it runs. */
class ThrottleJob(permits: Int) : Semaphore by Semaphore(permits)
