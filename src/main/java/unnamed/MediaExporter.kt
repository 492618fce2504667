package unnamed

/** A graph binding, built as MediaExporterImpl. */
interface MediaExporter
