package unnamed

/** A graph binding, built as NewsletterRepositoryImpl. */
interface NewsletterRepository
