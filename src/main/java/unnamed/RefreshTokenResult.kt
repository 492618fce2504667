package unnamed

/** Result of a token refresh; response is null when the reply carried no data. */
data class RefreshTokenResult(
    val response: LoginResponse?,
)
