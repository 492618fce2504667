package unnamed

/** A graph binding, built as TemplateRemoteSourceImpl. */
interface TemplateRemoteSource
