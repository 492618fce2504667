package errors

/** The UI error model is the app's [unnamed.ApiError]. */
typealias ErrorModel = unnamed.ApiError
