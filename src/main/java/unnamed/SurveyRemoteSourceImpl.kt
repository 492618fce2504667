package unnamed

/** Built by the dependency graph (case 216) from what it passes in. */
class SurveyRemoteSourceImpl(
    val apiService: FreepikApi,
) : SurveyRemoteSource
