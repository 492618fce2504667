package errors

/** Another name the code uses for [unnamed.ApiError]. */
typealias AppError = unnamed.ApiError
