package unnamed

/** The JSON writer the hand-written adapters take: Moshi's own. */
typealias JsonWriter2 = com.squareup.moshi.JsonWriter
