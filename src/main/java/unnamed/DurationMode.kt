package unnamed

/** Length class of a generated song: a model may offer a short and a long variant. */
enum class DurationMode { SHORT, LONG }
