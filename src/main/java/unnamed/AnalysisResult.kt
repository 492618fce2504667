package unnamed

/** Another name the code uses for [ApiError]. */
typealias AnalysisResult = ApiError
