package unnamed

/**
 * Overrides nothing; all behavior is inherited from AbstractRowEncoder.
 */
class SearchHistoryDeleteAdapter(type: Byte) : AbstractRowEncoder<HistorySearchQuery2>(type)
