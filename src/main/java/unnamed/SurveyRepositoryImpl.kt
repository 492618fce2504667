package unnamed

/** Built by the dependency graph (case 215) from what it passes in. */
class SurveyRepositoryImpl(
    val remoteSource: SurveyRemoteSource,
) : SurveyRepository
