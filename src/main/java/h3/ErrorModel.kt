package h3

/** The UI error model is the app's [unnamed.ApiError]. */
typealias ErrorModel = unnamed.ApiError
