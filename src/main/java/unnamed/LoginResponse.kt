package unnamed

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class LoginResponse(

    /**
     * Token type.
     */
    val tokenType: String?,

    /**
     * Token expiration time.
     */
    val expiresIn: Int?,

    /**
     * Access token.
     */
    val accessToken: String?,

    /**
     * Refresh token.
     */
    val refreshToken: String?
)
