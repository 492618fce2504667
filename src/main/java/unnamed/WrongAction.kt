package unnamed

/** Another name the code uses for [ApiError]: the error an account action was refused with. */
typealias WrongAction = ApiError
