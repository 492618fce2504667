package unnamed

/** The application-wide services the host screen holds while it lives (injected by the graph). */
interface AppService
