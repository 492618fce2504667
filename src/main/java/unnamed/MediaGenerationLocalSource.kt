package unnamed

/** A graph binding, built as MediaGenerationLocalSourceImpl. */
interface MediaGenerationLocalSource
