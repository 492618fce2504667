package unnamed

/** The kind of a shown message; it picks the colours. */
enum class MessageType { INFO, ERROR }
