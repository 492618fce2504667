package unnamed

/**
 * Tokens and two-factor hints of one login reply (see OauthLoginResponseScheme.asDomainModel).
 * Fields are read directly from Java callers, hence @JvmField.
 */
data class UserDomainModel(
    @JvmField val expiresIn: Int? = null,
    @JvmField val accessToken: String? = null,
    @JvmField val refreshToken: String? = null,
    @JvmField val mfaMethodName: String? = null,
    @JvmField val email: String? = null,
    @JvmField val csrfToken: String? = null,
)
