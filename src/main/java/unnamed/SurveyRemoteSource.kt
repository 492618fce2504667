package unnamed

/** A graph binding, built as SurveyRemoteSourceImpl. */
interface SurveyRemoteSource
