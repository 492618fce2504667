package unnamed

/** The host screen's analytics entry (injected by the graph; the screen sends its events through EventsController). */
interface AnalyticsController
