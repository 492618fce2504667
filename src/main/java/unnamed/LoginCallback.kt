package unnamed

/** Result of the login callback; response is null when the reply carried no data. */
data class LoginCallback(
    val response: LoginResponse?,
)
