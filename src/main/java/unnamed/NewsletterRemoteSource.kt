package unnamed

/** A graph binding, built as NewsletterRemoteSourceImpl. */
interface NewsletterRemoteSource
