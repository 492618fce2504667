package unnamed

/** The lang value the identity service's sign-up, login and two-factor calls send. */
object AuthConfig {
    fun resolve(language: String?): String = if (language.isNullOrBlank()) "en" else language
}
