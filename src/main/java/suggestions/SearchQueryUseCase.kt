package suggestions

/** A graph binding: the use case that keeps the search queries typed. */
interface SearchQueryUseCase
