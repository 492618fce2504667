/*
 * Holds the login reply for the view layer, copied field by field from UserDomainModel, with every
 * field nullable and defaulting to null.
 */
package unnamed

data class LoginResponseView(
    val expiresIn: Int? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val mfaMethodName: String? = null,
    val email: String? = null,
    val csrfToken: String? = null
)

/** The login reply's fields as the view layer reads them. */
fun UserDomainModel.toLoginResponseView(): LoginResponseView = LoginResponseView(
    expiresIn = expiresIn,
    accessToken = accessToken,
    refreshToken = refreshToken,
    mfaMethodName = mfaMethodName,
    email = email,
    csrfToken = csrfToken
)
