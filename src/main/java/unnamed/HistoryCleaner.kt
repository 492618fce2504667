package unnamed

/** Clears the search history on logout; [tag] tells the graph's wrappers apart. */
class HistoryCleaner(val repository: SearchHistoryRepository, val tag: Byte)
