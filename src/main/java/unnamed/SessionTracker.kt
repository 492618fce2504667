package unnamed

/** Session tracking as the user repository sees it (graph case 33). */
interface SessionTracker : AppService
