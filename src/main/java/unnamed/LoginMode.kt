package unnamed

/** Which form the email screens show: log in or sign up. */
enum class LoginMode { LOG_IN, SIGN_UP }
