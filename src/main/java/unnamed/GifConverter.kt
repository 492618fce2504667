package unnamed

/** A graph binding, built as GifConverterImpl. */
interface GifConverter
