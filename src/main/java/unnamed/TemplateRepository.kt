package unnamed

/** A graph binding. */
interface TemplateRepository
