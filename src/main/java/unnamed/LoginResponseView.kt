package unnamed

/**
 * Every field is nullable with a null default, so absent fields stay null.
 */
data class LoginResponseView(
    val expiresIn: Int? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val mfaMethodName: String? = null,
    val email: String? = null,
    val csrfToken: String? = null
)
