package unnamed

/** A graph binding, built as SurveyRepositoryImpl. */
interface SurveyRepository
