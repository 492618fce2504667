package unnamed

/** The orders the voices modal offers: most recently used first (the server's order), or by name. */
enum class VoiceSortOrder { LAST_USED, A_Z, Z_A }
