package unnamed

/**
 * The one place that points the app's service base URLs elsewhere. With the system property
 * `app.services.base` set (for example to a local server "http://127.0.0.1:8080/"), each service
 * goes to that address plus its own prefix; without it, the code's own hosts stay in use.
 */
object ServiceHosts {
    const val PROPERTY = "app.services.base"

    @JvmStatic
    val override: String?
        get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    /** [default] when no override is set, otherwise the override followed by [prefix]. */
    @JvmStatic
    fun url(default: String, prefix: String): String {
        val base = override ?: return default
        return base.trimEnd('/') + "/" + prefix
    }
}
